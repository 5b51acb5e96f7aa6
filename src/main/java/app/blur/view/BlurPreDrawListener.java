/*
 * Before each frame, draws the decor view behind a ShapeBlurView into a downsampled bitmap, blurs
 * that through the view's BlurEngine and wraps the result in a BitmapShader on the view. The
 * bitmaps, canvas and engine are kept on the view and reused across frames. They are reallocated,
 * and the engine re-prepared, only when the scaled size changes. onPreDraw returns true on every
 * path, so a failed capture never cancels the frame.
 */
package app.blur.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewTreeObserver;

import app.imgedit.blur.BlurEngine;

import net.center.blurview.ShapeBlurView;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ShapeBlurView view;

    public BlurPreDrawListener(ShapeBlurView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        int[] locations = new int[2];
        Bitmap oldBmp = this.view.f;
        View decor = this.view.k;
        // Nothing is captured while the decor is null or the view is not shown.
        if (decor != null && this.view.isShown()) {
            float requestedBlurRadius = this.view.c;
            // A zero radius skips blurring entirely and calls b() instead.
            if (requestedBlurRadius == 0.0f) {
                this.view.b();
            } else {
                float downsampleFactor = this.view.a;
                float blurRadius = requestedBlurRadius / downsampleFactor;
                // Cap the blur radius at 25 and downsample further instead
                if (blurRadius > 25.0f) {
                    downsampleFactor = downsampleFactor * blurRadius / 25.0f;
                    blurRadius = 25.0f;
                }
                int measuredWidth = this.view.getWidth();
                int measuredHeight = this.view.getHeight();
                // Sizes never drop below 1 because createBitmap rejects zero; e.g. a 1080-pixel
                // width at factor 8 gives 135.
                int scaledWidth = Math.max(1, (int) (measuredWidth / downsampleFactor));
                int scaledHeight = Math.max(1, (int) (measuredHeight / downsampleFactor));
                BlurEngine blurEngine = this.view.d;
                // Reallocate only when no canvas or output bitmap exists or the scaled size
                // changed, so steady frames reuse memory.
                if (this.view.g == null || this.view.f == null || this.view.f.getWidth() != scaledWidth || this.view.f.getHeight() != scaledHeight) {
                    this.view.c();
                    // Any allocation failure, including errors caught as Throwable, calls b() and
                    // abandons this frame.
                    try {
                        this.view.e = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                        if (this.view.e == null) {
                            this.view.b();
                            return true;
                        }
                        this.view.g = new Canvas(this.view.e);
                        this.view.f = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                        if (this.view.f == null) {
                            this.view.b();
                            return true;
                        }
                    } catch (Throwable th) {
                        this.view.b();
                        return true;
                    }
                    // If the engine cannot prepare, nothing is captured this frame.
                    if (!blurEngine.prepare(this.view.getContext(), this.view.e, blurRadius)) {
                        return true;
                    }
                }
                // True when a new output bitmap was just allocated, which forces the invalidate
                // below.
                boolean dirty = this.view.f != oldBmp;
                decor.getLocationOnScreen(locations);
                // x and y become the view's offset inside the decor: the view's screen position
                // minus the decor's.
                int offsetX = -locations[0];
                int offsetY = -locations[1];
                this.view.getLocationOnScreen(locations);
                int x = offsetX + locations[0];
                int y = offsetY + locations[1];
                // Masking with 0xFFFFFF keeps the RGB of b but zeroes alpha, so each capture
                // starts fully transparent.
                this.view.e.eraseColor(this.view.b & 16777215);
                int saveCount = this.view.g.save();
                // h and the static counter B are raised only while the decor draws into the
                // capture canvas; every exit path below lowers them and restores the canvas.
                this.view.h = true;
                ShapeBlurView.B++;
                try {
                    // Scaling by bitmap size over view size shrinks view-sized drawing into the
                    // downsampled bitmap, and translating by -x,-y puts the decor area under the
                    // view at the origin.
                    this.view.g.scale((float) this.view.e.getWidth() / this.view.getWidth(), (float) this.view.e.getHeight() / this.view.getHeight());
                    this.view.g.translate(-x, -y);
                    if (decor.getBackground() != null) {
                        decor.getBackground().draw(this.view.g);
                    }
                    decor.draw(this.view.g);
                } catch (BlurException e) {
                } catch (Throwable th) {
                    // A BlurException is swallowed and falls through to the normal cleanup; any
                    // other throwable gets the same cleanup and is rethrown.
                    this.view.h = false;
                    ShapeBlurView.B--;
                    this.view.g.restoreToCount(saveCount);
                    throw th;
                }
                this.view.h = false;
                ShapeBlurView.B--;
                this.view.g.restoreToCount(saveCount);
                Bitmap bitmap = this.view.e;
                Bitmap blurred = this.view.f;
                // The shader wraps the output bitmap, which blur fills right after.
                this.view.z = new BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                blurEngine.blur(bitmap, blurred);
                // The view is invalidated here only when its bitmaps were replaced or its l flag
                // is set.
                if (dirty || this.view.l) {
                    this.view.invalidate();
                }
            }
        }
        return true;
    }
}
