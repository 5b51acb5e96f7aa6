/*
 * Filter entry with a fixed name and colour string plus a selection flag that is the only field
 * that can change.
 */
package flc.ast.bean;

/**
 * A colour filter in the filter screen's list.
 */
public class MyPictureFilterBean {
    private String name;
    private String color;
    private boolean select;

    public MyPictureFilterBean(String name, String color, boolean select) {
        this.name = name;
        this.color = color;
        this.select = select;
    }

    public String getName() {
        return name;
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
