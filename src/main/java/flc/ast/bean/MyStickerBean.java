package flc.ast.bean;

/**
 * A sticker in the sticker screen's list.
 */
public class MyStickerBean {
    private int img;

    /** Stickers are never shown as chosen, so select is not kept. */
    public MyStickerBean(int img, boolean select) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
