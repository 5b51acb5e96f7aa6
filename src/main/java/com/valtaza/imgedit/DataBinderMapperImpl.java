package com.valtaza.imgedit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.databinding.ActivityIeImgEditBindingImpl;

import app.imgedit.ids.ImgEditLayoutIdMap;

/**
 * Mapper of the image editor module: builds the editor screen's binding; its layouts' tags are
 * looked up in ImgEditLayoutIdMap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View v, int layoutId) {
        if (layoutId != R.layout.activity_ie_img_edit) {
            return null;
        }
        return new ActivityIeImgEditBindingImpl(component, v, v.findViewById(R.id.fl_tb_container),
                v.findViewById(R.id.img_view), v.findViewById(R.id.mosaic_view), v.findViewById(R.id.paint_view),
                v.findViewById(R.id.sticker_view), v.findViewById(R.id.crop_view), v.findViewById(R.id.ll_menu),
                v.findViewById(R.id.ll_toolbar), v.findViewById(R.id.tv_back), v.findViewById(R.id.tv_apply));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : (Integer) ImgEditLayoutIdMap.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
