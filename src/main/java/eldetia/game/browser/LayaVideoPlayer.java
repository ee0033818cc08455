package eldetia.game.browser;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one video source through its own MediaPlayer, which VideoPlaybackHelper configures.
 */
public class LayaVideoPlayer {
    private final MediaPlayer mediaPlayer;
    // 0 to 1
    private double volume = 1;

    /**
     * Opens and prepares the source, so the player can start at once.
     */
    public LayaVideoPlayer(String source) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(source);
        mediaPlayer.prepare();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public double getVolume() {
        return volume;
    }

    public void Play() {
        mediaPlayer.start();
    }
}
