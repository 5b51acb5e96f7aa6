/*
 * Pen colour entry: the colour string is fixed at construction, and only the selection flag can
 * change afterwards.
 */
package flc.ast.bean;

/**
 * A pen colour in the doodle screen's list.
 */
public class MyColorBean {
    private String color;
    private boolean select;

    public MyColorBean(String color, boolean select) {
        this.color = color;
        this.select = select;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
