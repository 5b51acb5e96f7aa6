package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the settings screen's views; the layout has no expressions.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvMore;

    public ActivitySettingBinding(DataBindingComponent component, View root, ImageView ivBack, TextView tvMore) {
        super(component, root, 0);
        this.ivBack = ivBack;
        this.tvMore = tvMore;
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
