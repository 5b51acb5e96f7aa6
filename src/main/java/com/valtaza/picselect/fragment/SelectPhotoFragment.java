/*
 * Type 1 keeps only non-video items; with no preview callback its grid shows no view mark.
 */
package com.valtaza.picselect.fragment;

import flc.ast.activity.BackPressClickListener;

/**
 * The picker's list of pictures.
 */
public class SelectPhotoFragment extends BaseSelectFragment {
    public SelectPhotoFragment() {
        super(1);
        mRefreshListener = new BackPressClickListener(this, 12);
    }
}
