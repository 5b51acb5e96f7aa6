package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/**
 * Plain stand-in for the ad and statistics service that fills a screen's event container: it
 * shows no ad and leaves the container empty.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }
}
