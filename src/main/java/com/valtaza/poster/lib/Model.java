package com.valtaza.poster.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * A poster: the background (its pixels are the poster's coordinates), the layers, and an optional
 * mask stretched over the background between the layers under it and those above it.
 */
public class Model {
    private final Bitmap mBackground;
    private final ArrayList<Layer> mLayers;
    private final Bitmap mCover;

    public Model(Bitmap background, ArrayList<Layer> layers, Bitmap cover) {
        mBackground = background;
        mLayers = layers;
        mCover = cover;
    }

    int getWidth() {
        return mBackground.getWidth();
    }

    int getHeight() {
        return mBackground.getHeight();
    }

    void draw(Canvas canvas) {
        canvas.drawBitmap(mBackground, 0, 0, null);
        drawLayers(canvas, false);
        if (mCover != null) {
            canvas.drawBitmap(mCover, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        drawLayers(canvas, true);
    }

    private void drawLayers(Canvas canvas, boolean aboveMask) {
        for (Layer layer : mLayers) {
            if (layer.isAboveMask() == aboveMask) {
                layer.draw(canvas);
            }
        }
    }

    /** The topmost layer whose area holds the point, or null. */
    Layer findLayer(float x, float y) {
        Layer found = null;
        for (Layer layer : mLayers) {
            if (layer.contains(x, y) && (found == null || layer.isAboveMask() || !found.isAboveMask())) {
                found = layer;
            }
        }
        return found;
    }
}
