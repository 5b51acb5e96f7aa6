package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application: initialises the libraries that a merged manifest would start by itself.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
