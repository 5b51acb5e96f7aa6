/*
 * Stand-in for the crash SDK's battery receiver (renamed package "crashassembly"), which no
 * registry serves.
 */
package crashassembly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import battery.BatteryState;

/** Fills a BatteryState from the battery broadcast. */
public final class BatteryReceiver extends BroadcastReceiver {
    private final BatteryState state;

    public BatteryReceiver(BatteryState state) {
        this.state = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        state.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / Math.max(scale, 1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        state.charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
