package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/**
 * Binding of the home fragment's views; the layout has no expressions.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    public final Banner banner;
    public final TextView tvBannerText;
    public final TextView tvSideBySide;
    public final TextView tvTopToBottom;
    public final TextView tvCrop;
    public final TextView tvSticker;
    public final TextView tvDoodle;
    public final TextView tvFilter;
    public final TextView tvMosaic;
    public final TextView tvRotate;
    public final TextView tvPoster;
    public final TextView tvCollage;
    public final TextView tvSetting;

    public FragmentHomeBinding(DataBindingComponent component, View root, Banner banner, TextView tvBannerText,
                               TextView tvSideBySide, TextView tvTopToBottom, TextView tvCrop, TextView tvSticker,
                               TextView tvDoodle, TextView tvFilter, TextView tvMosaic, TextView tvRotate,
                               TextView tvPoster, TextView tvCollage, TextView tvSetting) {
        super(component, root, 0);
        this.banner = banner;
        this.tvBannerText = tvBannerText;
        this.tvSideBySide = tvSideBySide;
        this.tvTopToBottom = tvTopToBottom;
        this.tvCrop = tvCrop;
        this.tvSticker = tvSticker;
        this.tvDoodle = tvDoodle;
        this.tvFilter = tvFilter;
        this.tvMosaic = tvMosaic;
        this.tvRotate = tvRotate;
        this.tvPoster = tvPoster;
        this.tvCollage = tvCollage;
        this.tvSetting = tvSetting;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
