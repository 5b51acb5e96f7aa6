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

    /** The path of name in the private copy folder. */
    public static String generateFilePathByNameInCopyDir(String name, boolean deleteOld) {
        File dir = new File(Utils.getApp().getFilesDir(), "copy");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
