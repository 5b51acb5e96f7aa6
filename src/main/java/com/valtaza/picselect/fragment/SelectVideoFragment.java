/*
 * Type 2 keeps only video items, and setting a preview callback makes its grid show each item's
 * view mark.
 */
package com.valtaza.picselect.fragment;

import app.ad.listener.MultiAdListener;

import flc.ast.activity.BackPressClickListener;

/**
 * The picker's list of videos.
 */
public class SelectVideoFragment extends BaseSelectFragment {
    public SelectVideoFragment() {
        super(2);
        mRefreshListener = new BackPressClickListener(this, 13);
        mPreviewCallback = new MultiAdListener(this, 21);
    }
}
