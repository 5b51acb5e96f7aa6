package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Files in the app's private work folder.
 */
public class WorkPathUtil {
    public static String generateJpgFilePath() {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }
}
