/*
 * Applies a chosen color filter to the poster's selected layer. A color matrix produces a filtered
 * bitmap from the layer, which is set as its filter layer; a null matrix clears the filter. The
 * model view is then redrawn.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.valtaza.poster.ColorFilter;
import com.valtaza.poster.FilterAdapter;

public final class PlacardFilterSelectListener implements FilterAdapter.OnItemSelectListener {
    public final PlacardActivity activity;

    public PlacardFilterSelectListener(PlacardActivity placardActivity) {
        this.activity = placardActivity;
    }

    @Override // com.valtaza.poster.FilterAdapter.OnItemSelectListener
    public final void selected(float[] colorMatrix) {
        PlacardActivity placardActivity = this.activity;
        // With no layer selected, the choice is ignored and nothing is redrawn.
        if (PlacardActivity.getSelectedLayer(placardActivity) != null) {
            // A null matrix clears any filter instead of building a new one.
            if (colorMatrix != null) {
                Bitmap bitmap = ColorFilter.setColorMatrix(PlacardActivity.getSelectedLayer(placardActivity).getLayer(), colorMatrix, false);
                PlacardActivity.getSelectedLayer(placardActivity).setFilterLayer(bitmap);
            } else {
                PlacardActivity.getSelectedLayer(placardActivity).clearFilter();
            }
            placardActivity.mDataBinding.posterView.getModelView().invalidate();
        }
    }
}
