package com.valtaza.picselect.fragment;

import flc.ast.activity.BackPressClickListener;

/**
 * The picker's list of all media.
 */
public class SelectAllFragment extends BaseSelectFragment {
    public SelectAllFragment() {
        super(0);
        mRefreshListener = new BackPressClickListener(this, 11);
    }
}
