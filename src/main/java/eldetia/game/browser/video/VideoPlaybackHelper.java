/*
 * Applies the mute, autoplay and looping settings held in public flags to a LayaVideoPlayer's
 * MediaPlayer. Each method fetches the player's current MediaPlayer and returns false without
 * acting while it is null, otherwise true.
 */
package eldetia.game.browser.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import eldetia.game.browser.LayaVideoPlayer;

public final class VideoPlaybackHelper {
    private LayaVideoPlayer player;
    private Context context;
    /**
     * These flags only take effect when the matching method below runs.
     */
    public boolean muted = false;
    public boolean autoPlay = false;
    public boolean looping = false;

    public VideoPlaybackHelper(Context context, LayaVideoPlayer player) {
        this.player = player;
        this.context = context;
    }

    public final boolean updateVolume() {
        MediaPlayer mediaPlayer = this.player.getMediaPlayer();
        if (mediaPlayer == null)
            return false;

        double vol = muted ? 0.0 : this.player.getVolume();
        AudioManager audioManager = (AudioManager) this.context
                .getSystemService(Context.AUDIO_SERVICE);
        // Held as double so the ratio below is not integer division, which would give 0 for any
        // level under the maximum.
        double streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scaled by the music stream volume's share of its maximum, giving a gain from 0 to 1
        float volume = (float) (streamVolume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * vol);
        // Same gain on both channels; e.g. stream level 5 of 15 with player volume 0.6 gives 0.2.
        mediaPlayer.setVolume(volume, volume);
        return true;
    }

    public final boolean applyAutoplay() {
        if (this.player.getMediaPlayer() == null)
            return false;

        // The true return means only that a MediaPlayer exists, whether or not playback was
        // started.
        if (autoPlay) {
            Log.i("LayaVideo", "[Debug][Video]applyAutoplay: call me");
            this.player.Play();
        }
        return true;

    }

    public final boolean applyLooping() {
        MediaPlayer mediaPlayer = this.player.getMediaPlayer();
        if (mediaPlayer == null)
            return false;

        mediaPlayer.setLooping(this.looping);
        return true;
    }
}
