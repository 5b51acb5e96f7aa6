/*
 * Walks from the settings screen to the more screen and into its about list: tapping tvMore starts
 * MoreInfoActivity, whose captured intent is then used to build that screen so it gets the same
 * extras, and tapping its one entry fills the about list with the app name and version.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.more.MoreInfoActivity;
import com.valtaza.more.MoreItemAdapter;

import flc.ast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings lead to the more list, whose about entry lists the app's name and version.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void settingsOpenMoreWhoseAboutEntryListsTheApp() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.mDataBinding.tvMore.performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MoreInfoActivity.class.getName(), next.getComponent().getClassName());
        // Back only finishes the settings screen; the started MoreInfoActivity is built separately
        // below.
        setting.mDataBinding.ivBack.performClick();
        assertTrue(setting.isFinishing());

        MoreInfoActivity more = Robolectric.buildActivity(MoreInfoActivity.class, next).setup().get();
        MoreItemAdapter adapter = (MoreItemAdapter) ((RecyclerView) more.findViewById(R.id.rvMore)).getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("About", adapter.getItem(0).getTitle());
        // The list's click listener (MultiTaskHandler) runs the tapped entry's action.
        ((RecyclerView) more.findViewById(R.id.rvMore)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Draining the main looper runs whatever the entry's action posted, so the about list is
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView about = more.findViewById(R.id.rvAbout);
        assertEquals(2, about.getChildCount());
        View first = about.getChildAt(0);
        View last = about.getChildAt(1);
        assertEquals("Photo Edit", ((TextView) first.findViewById(R.id.tvAboutTitle)).getText().toString());
        assertEquals("Version 1.0", ((TextView) last.findViewById(R.id.tvAboutTitle)).getText().toString());
        // Each about row carries a divider; the last hides it as INVISIBLE, keeping its space,
        // rather than GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.vAboutDivider).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.vAboutDivider).getVisibility());
    }
}
