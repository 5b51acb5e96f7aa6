/*
 * Type 0 keeps every loaded item, and setting a preview callback makes its grid show each item's
 * view mark.
 */
package com.valtaza.picselect.fragment;

import app.ad.listener.MultiAdListener;

import flc.ast.activity.BackPressClickListener;

/**
 * The picker's list of all media.
 */
public class SelectAllFragment extends BaseSelectFragment {
    public SelectAllFragment() {
        super(0);
        mRefreshListener = new BackPressClickListener(this, 11);
        mPreviewCallback = new MultiAdListener(this, 20);
    }
}
