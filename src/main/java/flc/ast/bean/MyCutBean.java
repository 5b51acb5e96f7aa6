/*
 * Crop choice entry: name, both image ids and the ratio are fixed at construction, and only select
 * can change. The ratio is a float, so the free choice is the value -1f and must be checked before
 * the ratio is used.
 */
package flc.ast.bean;

/**
 * A crop ratio in the crop screen's list; ratio -1 is free.
 */
public class MyCutBean {
    private String name;
    private int img;
    private int selImg;
    private float ratio;
    private boolean select;

    public MyCutBean(String name, int img, int selImg, float ratio, boolean select) {
        this.name = name;
        this.img = img;
        this.selImg = selImg;
        this.ratio = ratio;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getSelImg() {
        return selImg;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
