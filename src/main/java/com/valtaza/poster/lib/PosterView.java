package com.valtaza.poster.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the model view, centred, and a menu shown under the selected layer.
 */
public class PosterView extends FrameLayout {
    private final ModelView mModelView;
    private View mMenu;

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mModelView = new ModelView(context);
        addView(mModelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ModelView getModelView() {
        return mModelView;
    }

    /** Shows a new poster; the menu of the old one's layer goes. */
    public void setModel(Model model) {
        mModelView.setModel(model);
        dismissMenu();
    }

    /** Adds the (hidden) menu at the given size. */
    public void addMenuInit(View menu, int width, int height) {
        mMenu = menu;
        menu.setVisibility(GONE);
        addView(menu, new LayoutParams(width, height, Gravity.CENTER_HORIZONTAL));
    }

    /** Shows the menu just under the layer's area, kept inside this view. */
    public void showMenu(Layer layer) {
        float bottom = mModelView.getTop() + mModelView.mapLayerRect(layer).bottom;
        mMenu.setY(Math.max(0, Math.min(bottom, getHeight() - mMenu.getLayoutParams().height)));
        mMenu.setVisibility(VISIBLE);
    }

    public void dismissMenu() {
        if (mMenu != null) {
            mMenu.setVisibility(GONE);
        }
    }
}
