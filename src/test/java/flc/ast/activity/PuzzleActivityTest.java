/*
 * Checks the collage screen, which takes its picture paths, title and default layout from static
 * fields, against the layout catalogue from PuzzleUtils. A start helper fills those statics with a
 * 300×200 red picture and a 200×300 blue one and waits until red shows. Tests then read colours
 * from screenshots of the puzzle view at fractions of its size to tell which layout and which
 * picture order are drawn. Saving disables the button until the home screen is started, then
 * leaves a toast and the collage in the album.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.HomeActivity;
import flc.ast.R;

/** Collage: from the screen's start with two pictures made here, then its rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {
    /** Starts with a red picture and a blue one; returns once they fill the default layout. */
    private PuzzleActivity start(String title, int defaultSel) throws IOException {
        // A fresh list is built on each call because the statics outlive each activity.
        PuzzleActivity.listPath = new ArrayList<>(Arrays.asList(picture("red", 300, 200, 1, RED),
                picture("blue", 200, 300, 1, BLUE)));
        PuzzleActivity.title = title;
        // defaultSel 0 starts on straight columns, and 1 starts on the first picture above the
        // second.
        PuzzleActivity.defaultSel = defaultSel;
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        // Point 0.2, 0.2 lies in the first picture for both defaults used, so red there means the
        // pictures have loaded and been placed.
        idleUntil(() -> at(shot(activity.mDataBinding.puzzleView), 0.2, 0.2) == RED);
        return activity;
    }

    @Test
    public void savesTheCollageToTheAlbumAndGoesHome() throws IOException {
        // media() is called because this test reads the saved collage back from the album.
        media();
        PuzzleActivity activity = start("Collage", 1);
        assertEquals("Collage", activity.mDataBinding.tvTitle.getText().toString());
        activity.mDataBinding.ivPuzzleSave.performClick();
        // The save button is disabled while saving and is enabled again by the time home is
        // started.
        assertFalse(activity.mDataBinding.ivPuzzleSave.isEnabled());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.mDataBinding.ivPuzzleSave.isEnabled());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The toast text is built from the title.
        assertEquals("Collage saved to the album", toastText());
        // Straight theme 1 (defaultSel): the first picture above, the second below.
        Bitmap saved = album();
        // Heights 0.25 and 0.75 fall in the top and bottom halves of the saved collage.
        assertEquals(RED, at(saved, 0.5, 0.25));
        assertEquals(BLUE, at(saved, 0.5, 0.75));
    }

    /** A picture that can't be read is left out; the others fill the layout in order. */
    @Test
    public void leavesOutAPictureThatCannotBeRead() throws IOException {
        PuzzleActivity.listPath = new ArrayList<>(Arrays.asList(unreadable(), picture("blue", 200, 300, 1, BLUE)));
        PuzzleActivity.defaultSel = 1;
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        // With the unreadable entry left out, blue takes the first slot and fills the top half.
        idleUntil(() -> at(shot(activity.mDataBinding.puzzleView), 0.5, 0.25) == BLUE);
    }

    @Test
    public void offersSlantThenStraightLayoutsForTheCount() {
        // One picture offers one straight layout. Two pictures offer four, slant ones first, with
        // slant theme 1 at index 1 and straight theme 1 at index 3. Three pictures offer five, and
        // the last has three areas.
        assertEquals(1, PuzzleUtils.getPuzzleLayouts(1).size());
        assertTrue(PuzzleUtils.getPuzzleLayouts(1).get(0) instanceof NumberStraightLayout);
        List<PuzzleLayout> two = PuzzleUtils.getPuzzleLayouts(2);
        assertEquals(4, two.size());
        assertTrue(two.get(1) instanceof NumberSlantLayout && two.get(1).getTheme() == 1);
        assertTrue(two.get(3) instanceof NumberStraightLayout && two.get(3).getTheme() == 1);
        assertEquals(5, PuzzleUtils.getPuzzleLayouts(3).size());
        assertEquals(3, PuzzleUtils.getPuzzleLayouts(3).get(4).getAreas().size());
    }

    @Test
    public void choosingALayoutRebuildsItsKindWithItsTheme() throws IOException {
        PuzzleActivity activity = start("Collage", 0);
        View puzzleView = activity.mDataBinding.puzzleView;
        RecyclerView list = activity.mDataBinding.rvPuzzleLayout;
        // The layout list shows the four layouts for two pictures.
        assertEquals(4, list.getAdapter().getItemCount());
        // Straight columns: right of the middle is the second picture.
        assertEquals(BLUE, at(shot(puzzleView), 0.55, 0.05));
        // Slant columns: the divider leans right at the top, left at the bottom.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The slant divider at the top lies right of 0.55, so that point is still red, while at
        // the bottom 0.45 is already blue.
        assertEquals(RED, at(shot(puzzleView), 0.55, 0.05));
        assertEquals(BLUE, at(shot(puzzleView), 0.45, 0.95));
        // Slant rows: the divider falls to the right.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Near the left edge, just above the middle is already the lower blue picture, while near
        // the right edge just below the middle is still red.
        assertEquals(BLUE, at(shot(puzzleView), 0.05, 0.45));
        assertEquals(RED, at(shot(puzzleView), 0.95, 0.55));
        // Straight rows.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The straight divider runs level at half height, so 0.45 is red and 0.55 is blue at
        // either edge.
        assertEquals(RED, at(shot(puzzleView), 0.05, 0.45));
        assertEquals(BLUE, at(shot(puzzleView), 0.95, 0.55));
    }

    @Test
    public void showsTheCombineHintOnlyForCombinePictures() throws IOException {
        String combine = RuntimeEnvironment.getApplication().getString(R.string.combine_pic);
        // The hint is shown only when the title equals the combine_pic string; each start call
        // builds a new activity.
        assertEquals(View.VISIBLE, start(combine, 0).mDataBinding.combineHint.getVisibility());
        assertEquals(View.GONE, start("Collage", 0).mDataBinding.combineHint.getVisibility());
    }
}
