package flc.ast.bean;

/**
 * A page of the home banner: its picture and the text shown under it.
 */
public class MyBannerBean {
    private int img;
    private String text;

    public MyBannerBean(int img, String text) {
        this.img = img;
        this.text = text;
    }

    public int getImg() {
        return img;
    }

    public String getText() {
        return text;
    }
}
