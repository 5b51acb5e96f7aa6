/*
 * Routes a click to one of several screens or picker fragments, chosen by the integer kind given
 * at construction. Kinds 0 to 10 cast the target to an editing screen and call its onBackPressed.
 * Kinds 11, 12 and any other value cast it to a picker fragment and call refreshAllPosition on its
 * PictureSelectActivity host. A screen passes itself with its own kind, for example 6 for
 * PicRotateActivity and 7 for PlacardActivity.
 */
package flc.ast.activity;

import android.view.View;

import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.picselect.fragment.SelectPhotoFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;

public final class BackPressClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch, so it must match the runtime type of target or the cast in
     * onClick throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BackPressClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The cast happens only at click time, so a wrong pairing fails on the first tap and not at
     * construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((OriActivity) obj).onBackPressed();
                break;
            case 1:
                ((PicCutActivity) obj).onBackPressed();
                break;
            case 2:
                ((PicDecalActivity) obj).onBackPressed();
                break;
            case 3:
                ((PicDoodleActivity) obj).onBackPressed();
                break;
            case 4:
                ((PicFilterActivity) obj).onBackPressed();
                break;
            case 5:
                ((PicMosaicActivity) obj).onBackPressed();
                break;
            case 6:
                ((PicRotateActivity) obj).onBackPressed();
                break;
            case 7:
                ((PlacardActivity) obj).onBackPressed();
                break;
            case 8:
                ((PuzzleActivity) obj).onBackPressed();
                break;
            case 9:
                ((SelPicActivity) obj).onBackPressed();
                break;
            case 10:
                ((SettingActivity) obj).onBackPressed();
                break;
            case 11:
                ((PictureSelectActivity) ((SelectAllFragment) obj).getActivity()).refreshAllPosition();
                break;
            case 12:
                ((PictureSelectActivity) ((SelectPhotoFragment) obj).getActivity()).refreshAllPosition();
                break;
            // Any kind outside 0 to 12 ends here, so such a target must be a SelectVideoFragment.
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) obj).getActivity()).refreshAllPosition();
                break;
        }
    }
}
