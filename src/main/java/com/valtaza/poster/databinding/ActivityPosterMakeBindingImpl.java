/*
 * Looks up the four views by id in the inflated root and passes them to the abstract binding; as
 * the layout binds no variables, every binding hook is empty or reports nothing to do.
 */
package com.valtaza.poster.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtaza.poster.R2;

/**
 * Binding of activity_poster_make, which has no variables.
 */
public class ActivityPosterMakeBindingImpl extends ActivityPosterMakeBinding {
    public ActivityPosterMakeBindingImpl(DataBindingComponent component, View root) {
        // findViewById returns null for an id the layout lacks, so such a field would stay null
        // without error.
        super(component, root, root.findViewById(R2.id.fl_tb_container), root.findViewById(R2.id.pv_poster),
                root.findViewById(R2.id.rlEv1Container), root.findViewById(R2.id.rv_style));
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

    /**
     * Returning false tells the caller that no variable with this id exists.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
