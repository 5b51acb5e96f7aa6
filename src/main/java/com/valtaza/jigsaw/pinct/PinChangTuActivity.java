/*
 * Builds a long picture from the file paths in the intent's "path" list: in a background callback
 * each picture is loaded, scaled to the screen width and drawn below the previous one, and the
 * result is kept in mLongBitmap and shown in ivPinct. A title bar is inserted at the top of
 * llPinct with its right text set to save, and its clicks go to a MultiAdListener. save() writes
 * the stitched bitmap to the album as PNG in a background callback and closes the screen on
 * success.
 */
package com.valtaza.jigsaw.pinct;

import app.ad.listener.MultiAdListener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.valtaza.jigsaw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Long picture: stitches the pictures under the intent's "path" list top to bottom at the screen's
 * width and shows it; the title bar's right button saves it to the album.
 */
public class PinChangTuActivity extends AppCompatActivity {
    private Bitmap mLongBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigsaw_pinct);
        // Its left (back) and right (save) clicks are answered by the listener set on it.
        TitleBar titleBar = new TitleBar(this);
        titleBar.e.setText(R.string.save);
        titleBar.c(new MultiAdListener(this, 17));
        ((LinearLayout) findViewById(R.id.llPinct)).addView(titleBar, 0,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<String> paths = getIntent().getStringArrayListExtra("path");
        // The screen width fixes the long picture's width; every piece is scaled to it.
        int width = DensityUtil.getWith(this);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The stitched bitmap is emitted from the background callback and handed on to
                // accept, which stores it for save() and shows it.
                emitter.onNext(stitch(paths, width));
            }

            @Override
            public void accept(Bitmap bitmap) {
                mLongBitmap = bitmap;
                ((ImageView) findViewById(R.id.ivPinct)).setImageBitmap(bitmap);
            }
        });
    }

    /** Saves the long picture to the album, then leaves; does nothing before it is stitched. */
    public void save() {
        // Until stitching has delivered a bitmap, mLongBitmap is null and save does nothing.
        if (mLongBitmap == null) {
            return;
        }
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                File file = ImageUtils.save2Album(mLongBitmap, Bitmap.CompressFormat.PNG);
                // save2Album returns the written file, and a null result is counted as a failure.
                emitter.onNext(file != null);
            }

            @Override
            public void accept(Boolean saved) {
                ToastUtils.showShort(saved ? R.string.save_success : R.string.save_failure);
                // The screen closes only after a successful save, so after a failure it stays open
                // for another try.
                if (saved) {
                    finish();
                }
            }
        });
    }

    private static Bitmap stitch(List<String> paths, int width) {
        List<Bitmap> pictures = new ArrayList<>();
        int height = 0;
        for (String path : paths) {
            // Each file is decoded with the target width as its maximum width and no height limit.
            Bitmap picture = ImageUtils.getBitmap(path, width, Integer.MAX_VALUE);
            pictures.add(picture);
            // Each picture's height at the target width is height * width / own width in integer
            // arithmetic; a 2000 x 3000 picture at width 1080 adds 3000 * 1080 / 2000 = 1620 px.
            // The loop below uses the same formula, so the pieces fill the canvas with no gap.
            height += picture.getHeight() * width / picture.getWidth();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (Bitmap picture : pictures) {
            int bottom = top + picture.getHeight() * width / picture.getWidth();
            // Drawing into the destination rect scales each picture to the full width and its
            // computed height, stacking them top to bottom.
            canvas.drawBitmap(picture, null, new Rect(0, top, width, bottom), null);
            top = bottom;
        }
        return result;
    }
}
