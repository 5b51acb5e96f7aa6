/*
 * Integer resource constants grouped by kind (drawable, id, layout, string, style), which the
 * other files use in place of literal ids. Each group is a final class with a private constructor,
 * so nothing is instantiated and only the static fields are read.
 */
package com.valtaza.poster;

public final class R2 {
  private R2() {
  }

  public static final class drawable {
    public static final int bg_poster_item_style = 2131231002;

    public static final int ic_poster_filter_human = 2131231266;

    private drawable() {
    }
  }

  public static final class id {
    public static final int fl_tb_container = 2131362069;

    public static final int img = 2131362202;

    public static final int iv = 2131362211;

    public static final int pv_poster = 2131363141;

    public static final int rlEv1Container = 2131363168;

    public static final int rv_filter = 2131363192;

    public static final int rv_style = 2131363198;

    private id() {
    }
  }

  public static final class layout {
    /**
     * DataBinderMapperImpl keys both of its lookup tables on these layout fields, so changing a
     * value here changes which id getDataBinder recognises.
     */
    public static final int activity_poster_make = 2131558463;

    public static final int fragment_poster_make = 2131558515;

    /**
     * FilterAdapter inflates this layout for each row, and its holder finds the thumbnail through
     * id.img.
     */
    public static final int item_poster_filter = 2131558707;

    public static final int item_poster_style = 2131558708;

    public static final int menu_poster_filter = 2131558927;

    private layout() {
    }
  }

  public static final class string {
    public static final int poster_concat = 2131821132;

    private string() {
    }
  }

  public static final class style {
    public static final int PosterCommonTheme = 2131886435;

    private style() {
    }
  }
}
