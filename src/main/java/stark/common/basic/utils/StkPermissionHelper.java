package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks runtime permissions and reports the answer to an {@link ACallback}; permissions already
 * granted are reported at once.
 */
public class StkPermissionHelper {
    public interface Callback {
        /** @param deniedForever true when the user asked not to be asked again */
        void onDenied(boolean deniedForever);
    }

    public abstract static class ACallback implements Callback {
        public abstract void onGranted();
    }

    public static void reqPermission(ACallback callback, String... permissions) {
        PermissionUtils.permission(permissions).callback((isAllGranted, granted, deniedForever, denied) -> {
            if (isAllGranted) {
                callback.onGranted();
            } else {
                callback.onDenied(!deniedForever.isEmpty());
            }
        }).request();
    }
}
