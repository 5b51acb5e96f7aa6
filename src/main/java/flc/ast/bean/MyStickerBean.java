package flc.ast.bean;

/**
 * A sticker in the sticker screen's list.
 */
public class MyStickerBean {
    private int img;
    private boolean select;

    public MyStickerBean(int img, boolean select) {
        this.img = img;
        this.select = select;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }
}
