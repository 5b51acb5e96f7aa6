/*
 * Base for the app's screens that sends View clicks and adapter item clicks, whenever this object
 * is registered as the listener, to overridable callbacks that do nothing by default.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: clicks and list item clicks registered with {@code this} arrive in
 * onClickCallback and onItemClickCallback.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends BaseNoModelActivity<B>
        implements View.OnClickListener, OnItemClickListener {

    @Override
    public void onClick(View v) {
        // Subclasses override the callback rather than onClick, so every registered click passes
        // through here.
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        // Builds a plain explicit Intent with no extras, which is why SelPicActivity writes the
        // target screen's static fields before starting it.
        startActivity(new Intent(this, cls));
    }
}
