/*
 * One device picture: its path is fixed, and SelPicActivity flips select on each tap and reads it
 * on confirm.
 */
package flc.ast.bean;

/**
 * A device picture in the picture choice.
 */
public class MyPicBean {
    private String path;
    private boolean select;

    public MyPicBean(String path, boolean select) {
        this.path = path;
        this.select = select;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
