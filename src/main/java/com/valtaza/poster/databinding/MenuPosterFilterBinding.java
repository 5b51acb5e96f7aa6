/*
 * Exposes the filter list of the menu layout and inflates that layout through DataBindingUtil,
 * which returns the binding generated for it.
 */
package com.valtaza.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.poster.R2;

/**
 * Views of menu_poster_filter, the layer filter menu.
 */
public abstract class MenuPosterFilterBinding extends ViewDataBinding {
    public final RecyclerView rvFilter;

    protected MenuPosterFilterBinding(DataBindingComponent component, View root, RecyclerView rvFilter) {
        super(component, root, 0);
        this.rvFilter = rvFilter;
    }

    public static MenuPosterFilterBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the caller places the root view itself and no parent
        // layout params are applied.
        return DataBindingUtil.inflate(inflater, R2.layout.menu_poster_filter, null, false);
    }
}
