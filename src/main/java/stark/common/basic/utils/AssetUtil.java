package stark.common.basic.utils;

/**
 * Paths of files shipped in the app's assets, in the form image loaders open.
 */
public class AssetUtil {
    public static String getFilePath(String dir, String fileName) {
        return "file:///android_asset/" + dir + "/" + fileName;
    }
}
