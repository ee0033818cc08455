/*
 * Checks that VideoPlaybackHelper pushes its volume, mute, looping and autoplay settings into the
 * MediaPlayer of a LayaVideoPlayer, using Robolectric's shadow player and audio manager.
 */
package eldetia.game.browser.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import demo.AppTestCase;
import demo.CustomApplication;
import eldetia.game.browser.LayaVideoPlayer;

public class VideoPlaybackHelperTest extends AppTestCase {

    @Test
    public void appliesVolumeLoopingAndAutoplayToThePlayer() throws Exception {
        // Robolectric's shadow player needs media info registered for a source before it can play
        // it; here a 5000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("intro.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        LayaVideoPlayer player = new LayaVideoPlayer("intro.mp4");
        MediaPlayer mediaPlayer = player.getMediaPlayer();
        AudioManager audio = CustomApplication.app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        VideoPlaybackHelper helper = new VideoPlaybackHelper(CustomApplication.app, player);

        assertTrue(helper.updateVolume());
        // With the music stream at 1, the expected player volume is 1 divided by the stream
        // maximum, for example about 0.067 if that maximum were 15.
        assertEquals(1f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), shadowOf(mediaPlayer).getLeftVolume(), 1e-6f);
        helper.muted = true;
        helper.updateVolume();
        assertEquals(0f, shadowOf(mediaPlayer).getLeftVolume(), 0f);

        helper.looping = true;
        assertTrue(helper.applyLooping());
        assertTrue(mediaPlayer.isLooping());

        // applyAutoplay reports true yet leaves the player stopped while autoPlay is false;
        // playback starts only after the flag is set.
        assertTrue(helper.applyAutoplay());
        assertFalse(mediaPlayer.isPlaying());
        helper.autoPlay = true;
        helper.applyAutoplay();
        assertTrue(mediaPlayer.isPlaying());
    }
}
