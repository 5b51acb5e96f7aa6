/*
 * Binds the rows of several option lists, chosen by the type number given at construction: 0
 * colour swatches, 1 cut shapes, 2 mosaic styles, 3 picture filters, 4 pictures loaded with Glide,
 * and any other value stickers. getLayoutId picks the row layout for the same type. convert casts
 * each item to that type's bean, so the list shown with this provider must hold only that bean. A
 * selected item is marked by a visible line or icon, or, for cuts, by a swapped image, a
 * background and darker text.
 */
package app.ui.provider;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyColorBean;
import flc.ast.bean.MyCutBean;
import flc.ast.bean.MyMosaicBean;
import flc.ast.bean.MyPicBean;
import flc.ast.bean.MyPictureFilterBean;
import flc.ast.bean.MyStickerBean;

public final class StyleItemProvider extends BaseItemProvider {

    /**
     * Picks the bean class, the layout and the binding branch; negative values and values above 4
     * fall to the sticker case.
     */
    public final int type;

    public StyleItemProvider(int type) {
        this.type = type;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.type) {
            case 0:
                MyColorBean myColorBean = (MyColorBean) obj;
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
                // bean must hold a form such as "#RRGGBB".
                baseViewHolder.setBackgroundColor(R.id.v_color_bg, Color.parseColor(myColorBean.getColor()));
                // The comparison is exact and case-sensitive, so only the text "#FFFFFF" shows
                // v_color_white; "#ffffff" would not, though it parses to the same colour.
                if (myColorBean.getColor().equals("#FFFFFF")) {
                    baseViewHolder.getView(R.id.v_color_white).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.v_color_white).setVisibility(View.GONE);
                }
                if (myColorBean.isSelect()) {
                    baseViewHolder.getView(R.id.iv_color_select).setVisibility(View.VISIBLE);
                    return;
                } else {
                    // INVISIBLE keeps the space of iv_color_select in the layout, so the row's
                    // size does not change with selection.
                    baseViewHolder.getView(R.id.iv_color_select).setVisibility(View.INVISIBLE);
                    return;
                }
            case 1:
                MyCutBean myCutBean = (MyCutBean) obj;
                baseViewHolder.setText(R.id.tv_name, myCutBean.getName());
                if (myCutBean.isSelect()) {
                    baseViewHolder.setImageResource(R.id.iv_cut_image, myCutBean.getSelImg());
                    // Selected text uses alpha B3, which is 179 of 255, about 70%.
                    baseViewHolder.setBackgroundResource(R.id.ll_name, R.drawable.cut_name_shape);
                    baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#B31F1F1F"));
                    return;
                }
                // Unselected rows use the normal image, have their background removed by passing
                // resource 0, and use text alpha 4D, which is 77 of 255, about 30%.
                baseViewHolder.setImageResource(R.id.iv_cut_image, myCutBean.getImg());
                baseViewHolder.setBackgroundResource(R.id.ll_name, 0);
                baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#4D1F1F1F"));
                return;
            case 2:
                MyMosaicBean myMosaicBean = (MyMosaicBean) obj;
                baseViewHolder.setImageResource(R.id.iv_mosaic_image, myMosaicBean.getImg());
                if (myMosaicBean.isSelect()) {
                    baseViewHolder.getView(R.id.v_mosaic_line).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.v_mosaic_line).setVisibility(View.GONE);
                    return;
                }
            case 3:
                // The filter colour tints the preview with PorterDuff LIGHTEN, which keeps the
                // lighter of each channel pair, so a dark filter colour barely changes a bright
                // image.
                MyPictureFilterBean myPictureFilterBean = (MyPictureFilterBean) obj;
                baseViewHolder.setText(R.id.tv_filter_name, myPictureFilterBean.getName());
                ((ImageFilterView) baseViewHolder.getView(R.id.if_filter_image)).setColorFilter(Color.parseColor(myPictureFilterBean.getColor()), PorterDuff.Mode.LIGHTEN);
                // Both branches set the name to opaque white, so only v_filter_line shows the
                // selection.
                if (myPictureFilterBean.isSelect()) {
                    baseViewHolder.getView(R.id.v_filter_line).setVisibility(View.VISIBLE);
                    baseViewHolder.setTextColor(R.id.tv_filter_name, Color.parseColor("#FFFFFFFF"));
                    return;
                }
                baseViewHolder.getView(R.id.v_filter_line).setVisibility(View.INVISIBLE);
                baseViewHolder.setTextColor(R.id.tv_filter_name, Color.parseColor("#FFFFFFFF"));
                return;
            case 4:
                MyPicBean myPicBean = (MyPicBean) obj;
                // Glide loads the path asynchronously into the view, and a new request on a
                // recycled row replaces the one the view held before.
                Glide.with(getContext()).load(myPicBean.getPath()).into((ImageView) baseViewHolder.getView(R.id.iv_pic_image));
                if (myPicBean.isSelect()) {
                    baseViewHolder.getView(R.id.v_pic_line).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.v_pic_line).setVisibility(View.GONE);
                    return;
                }
            default:
                // Any type other than 0 to 4 treats the item as a MyStickerBean, and this case has
                // no selected state.
                baseViewHolder.setImageResource(R.id.iv_sticker_image, ((MyStickerBean) obj).getImg());
                return;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        switch (this.type) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            default:
                return 1;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        // The numbering matches convert, so, for example, type 3 inflates item_picture_filter and
        // binds a MyPictureFilterBean. The two switches must be changed together.
        switch (this.type) {
            case 0:
                return R.layout.item_color;
            case 1:
                return R.layout.item_cut;
            case 2:
                return R.layout.item_mosaic;
            case 3:
                return R.layout.item_picture_filter;
            case 4:
                return R.layout.item_pic;
            default:
                return R.layout.item_sticker;
        }
    }
}
