/*
 * Wraps the inflated root alone with no view fields; every binding hook does nothing, and
 * setVariable returns false for any id since the layout declares none.
 */
package com.valtaza.poster.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_poster_make, which has no views to bind and no variables.
 */
public class FragmentPosterMakeBindingImpl extends ViewDataBinding {
    public FragmentPosterMakeBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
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
        // requestRebind only schedules a pass, which runs the empty executeBindings.
        requestRebind();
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
