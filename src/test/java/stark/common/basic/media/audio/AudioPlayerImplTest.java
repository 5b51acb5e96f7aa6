/*
 * Checks that an EventForwarder made from a file path loads that path into a MediaPlayer as its
 * data source, leaving the player initialized but not prepared.
 */
package stark.common.basic.media.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.valtaza.poster.EventForwarder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerImplTest {
    @Test
    public void sourceLoaderSetsThePathAsDataSource() {
        String path = "/sdcard/Music/a.mp3";
        // ShadowMediaPlayer needs media info registered for a data source; this gives it 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        new EventForwarder(path).onLoadSource(player);
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.INITIALIZED, shadowOf(player).getState());
    }
}
