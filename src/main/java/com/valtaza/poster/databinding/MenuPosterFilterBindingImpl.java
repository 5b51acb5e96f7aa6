/*
 * Finds the filter list by id in the inflated root and hands it to the abstract binding; no
 * variables exist, so executeBindings is empty and no field change or variable is accepted.
 */
package com.valtaza.poster.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtaza.poster.R2;

/**
 * Binding of menu_poster_filter, which has no variables.
 */
public class MenuPosterFilterBindingImpl extends MenuPosterFilterBinding {
    public MenuPosterFilterBindingImpl(DataBindingComponent component, View root) {
        // The lookup runs once at construction, so the field keeps the view found then.
        super(component, root, root.findViewById(R2.id.rv_filter));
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
