/*
 * Holds the four views of the poster-making screen as final fields set once by a subclass
 * constructor, and declares no bound variables.
 */
package com.valtaza.poster.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.poster.lib.PosterView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_poster_make.
 */
public abstract class ActivityPosterMakeBinding extends ViewDataBinding {
    public final FrameLayout flTbContainer;
    public final PosterView pvPoster;
    public final StkEvent1Container rlEv1Container;
    public final RecyclerView rvStyle;

    /**
     * Takes views the subclass has already found; 0 tells the base binding there are no observable
     * fields to track.
     */
    protected ActivityPosterMakeBinding(DataBindingComponent component, View root, FrameLayout flTbContainer,
                                        PosterView pvPoster, StkEvent1Container rlEv1Container, RecyclerView rvStyle) {
        super(component, root, 0);
        this.flTbContainer = flTbContainer;
        this.pvPoster = pvPoster;
        this.rlEv1Container = rlEv1Container;
        this.rvStyle = rvStyle;
    }
}
