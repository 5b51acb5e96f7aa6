/*
 * Mosaic pattern entry holding both a Bitmap and an int image id, fixed at construction, plus a
 * mutable selection flag.
 */
package flc.ast.bean;

import android.graphics.Bitmap;

/**
 * A mosaic pattern in the mosaic screen's list.
 */
public class MyMosaicBean {
    /**
     * Stored by reference as given; the bean neither copies nor recycles it.
     */
    private Bitmap bitmap;
    private int img;
    private boolean select;

    public MyMosaicBean(Bitmap bitmap, int img, boolean select) {
        this.bitmap = bitmap;
        this.img = img;
        this.select = select;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
