/*
 * Plain data holder for one poster style: its type, its preview, mask and background image
 * strings, a size, and lists of image slots and text fields. Every value is stored exactly as set,
 * with no checks or defaults, and the nested beans only group fields. Sizes, rectangles, font
 * sizes and colours are all held as strings, so any parsing into numbers falls to the code that
 * reads them.
 */
package com.valtaza.poster;

import java.util.List;

/**
 * Every field starts null until it is set, so readers must expect null for anything absent.
 */
public class PosterStyle {
    private String type;
    /**
     * Image slots and text fields are kept in the two separate lists held by this bean.
     */
    private SubViewInfoBean subViewInfo;
    private SuperViewInfoBean superViewInfo;
    private String showImage;
    private String maskImage;
    private String backgroundImage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SubViewInfoBean getSubViewInfo() {
        return subViewInfo;
    }

    public void setSubViewInfo(SubViewInfoBean subViewInfo) {
        this.subViewInfo = subViewInfo;
    }

    public SuperViewInfoBean getSuperViewInfo() {
        return superViewInfo;
    }

    public void setSuperViewInfo(SuperViewInfoBean superViewInfo) {
        this.superViewInfo = superViewInfo;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public static class SubViewInfoBean {
        /**
         * These two fields keep their capital first letter and the TextFiled spelling, so anything
         * that matches properties by name depends on these exact names.
         */
        private List<ImageViewInfoBean> ImageViewInfo;
        private List<TextFiledInfoBean> TextFiledInfo;

        public List<ImageViewInfoBean> getImageViewInfo() {
            return ImageViewInfo;
        }

        public void setImageViewInfo(List<ImageViewInfoBean> ImageViewInfo) {
            this.ImageViewInfo = ImageViewInfo;
        }

        public List<TextFiledInfoBean> getTextFiledInfo() {
            return TextFiledInfo;
        }

        public void setTextFiledInfo(List<TextFiledInfoBean> TextFiledInfo) {
            this.TextFiledInfo = TextFiledInfo;
        }

        public static class ImageViewInfoBean {
            /**
             * Each point is stored as a string, and its format is never parsed here.
             */
            private List<String> pointArray;
            /**
             * This is a plain int with no range check; the getter returns whatever was set, or 0
             * by default.
             */
            private int aboveMask;

            public List<String> getPointArray() {
                return pointArray;
            }

            public void setPointArray(List<String> pointArray) {
                this.pointArray = pointArray;
            }

            public int getAboveMask() {
                return aboveMask;
            }

            public void setAboveMask(int aboveMask) {
                this.aboveMask = aboveMask;
            }
        }

        /**
         * Every property is a string, including those named for sizes, positions and colours.
         */
        public static class TextFiledInfoBean {
            private String textAlignment;
            private String Text;
            private String fontSize;
            private String rect;
            private String fontColor;

            public String getTextAlignment() {
                return textAlignment;
            }

            public void setTextAlignment(String textAlignment) {
                this.textAlignment = textAlignment;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getFontSize() {
                return fontSize;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public String getRect() {
                return rect;
            }

            public void setRect(String rect) {
                this.rect = rect;
            }

            public String getFontColor() {
                return fontColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }
        }
    }

    public static class SuperViewInfoBean {
        /**
         * A single string; splitting it into parts, if needed, is left to callers.
         */
        private String size;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }

}
