package stark.common.basic.media.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Audio playback helpers.
 */
public class AudioPlayerImpl {

    /**
     * Puts a source into the player, when it is asked for one.
     */
    public interface ISourceLoader {
        void onLoadSource(MediaPlayer mediaPlayer);
    }

    /**
     * Sets the file or URL at path as the player's data source.
     */
    public static void loadSource(String path, MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
