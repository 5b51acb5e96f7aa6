/*
 * Maps each of this app's layout ids to a factory that builds its binding from the inflated root
 * view. getDataBinder looks the id up and returns null for any layout not registered here, and
 * collectDependencies supplies the library modules' mappers so their layouts can be resolved as
 * well. Each factory locates the views by id and passes them by position to the binding
 * constructor, which stores them in its fields in that order.
 */
package flc.ast;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import flc.ast.databinding.ActivityOriBindingImpl;
import flc.ast.databinding.ActivityPuzzleBindingImpl;
import flc.ast.databinding.ActivitySelPicBindingImpl;
import flc.ast.databinding.ActivitySettingBinding;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.databinding.ActivityPlacardBindingImpl;
import flc.ast.databinding.ActivityPicCutBindingImpl;
import flc.ast.databinding.ActivityPicDecalBindingImpl;
import flc.ast.databinding.ActivityPicDoodleBindingImpl;
import flc.ast.databinding.ActivityPicFilterBindingImpl;
import flc.ast.databinding.ActivityPicMosaicBindingImpl;
import flc.ast.databinding.ActivityPicRotateBindingImpl;

/**
 * Maps the app's layouts to their bindings: finds each layout's views by id and hands them to the
 * binding's constructor. The modules' layouts are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds one binding from the component and the layout's root view.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Keyed by layout resource id; filled once in the static block when the class loads and only
     * read afterwards.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();

    static {
        // Argument order must match the constructor's parameters exactly: the bindings assign by
        // position, so swapping two ids of the same view type still compiles but binds the wrong
        // views. An id absent from the inflated layout gives null from findViewById.
        FACTORIES.put(R.layout.activity_ori, (c, v) -> new ActivityOriBindingImpl(c, v,
                v.findViewById(R.id.ivLeft), v.findViewById(R.id.ivRight), v.findViewById(R.id.imgPreview),
                v.findViewById(R.id.tvTitle)));
        FACTORIES.put(R.layout.activity_puzzle, (c, v) -> new ActivityPuzzleBindingImpl(c, v,
                v.findViewById(R.id.container), v.findViewById(R.id.ivPuzzleBack), v.findViewById(R.id.iv_puzzle_save),
                v.findViewById(R.id.puzzleView), v.findViewById(R.id.rlCombineHint), v.findViewById(R.id.rvPuzzleLayout),
                v.findViewById(R.id.tvPuzzleTitle)));
        FACTORIES.put(R.layout.activity_sel_pic, (c, v) -> new ActivitySelPicBindingImpl(c, v,
                v.findViewById(R.id.container), v.findViewById(R.id.ivSelPicBack), v.findViewById(R.id.rvPics),
                v.findViewById(R.id.tvEmpty), v.findViewById(R.id.tvConfirm)));
        FACTORIES.put(R.layout.fragment_home, (c, v) -> new FragmentHomeBinding(c, v, v.findViewById(R.id.banner),
                v.findViewById(R.id.tvBannerText), v.findViewById(R.id.tvSideBySide), v.findViewById(R.id.tvTopToBottom),
                v.findViewById(R.id.tvCrop), v.findViewById(R.id.tvSticker), v.findViewById(R.id.tvDoodle),
                v.findViewById(R.id.tvFilter), v.findViewById(R.id.tvMosaic), v.findViewById(R.id.tvRotate),
                v.findViewById(R.id.tvPoster), v.findViewById(R.id.tvCollage), v.findViewById(R.id.tvSetting)));
        FACTORIES.put(R.layout.activity_setting, (c, v) -> new ActivitySettingBinding(c, v,
                v.findViewById(R.id.ivSettingBack), v.findViewById(R.id.tvMore)));
        FACTORIES.put(R.layout.activity_placard, (c, v) -> new ActivityPlacardBindingImpl(c, v,
                v.findViewById(R.id.ivPlacardBack), v.findViewById(R.id.btn_save), v.findViewById(R.id.pv_poster),
                v.findViewById(R.id.rvPlacard)));
        // ivCutSave and ivCutBack arrive as the binding's ivSave and ivBack fields; the field name
        // need not match the id it is found by.
        FACTORIES.put(R.layout.activity_pic_cut, (c, v) -> new ActivityPicCutBindingImpl(c, v,
                v.findViewById(R.id.cropView), v.findViewById(R.id.container), v.findViewById(R.id.ivImage),
                v.findViewById(R.id.ivCutSave), v.findViewById(R.id.ivCutBack), v.findViewById(R.id.rvCut)));
        // The view with id rlDecal becomes the binding's decalView field.
        FACTORIES.put(R.layout.activity_pic_decal, (c, v) -> new ActivityPicDecalBindingImpl(c, v,
                v.findViewById(R.id.ivImage), v.findViewById(R.id.ivDecalSave), v.findViewById(R.id.ivDecalBack),
                v.findViewById(R.id.stickerView), v.findViewById(R.id.rlDecal), v.findViewById(R.id.rvSticker)));
        FACTORIES.put(R.layout.activity_pic_rotate, (c, v) -> new ActivityPicRotateBindingImpl(c, v,
                v.findViewById(R.id.ivImage), v.findViewById(R.id.ivRotateBack), v.findViewById(R.id.iv_right),
                v.findViewById(R.id.rotateImageView), v.findViewById(R.id.seekBar), v.findViewById(R.id.btn_left),
                v.findViewById(R.id.btn_right), v.findViewById(R.id.btn_vertical)));
        FACTORIES.put(R.layout.activity_pic_doodle, (c, v) -> new ActivityPicDoodleBindingImpl(c, v,
                v.findViewById(R.id.ivImage), v.findViewById(R.id.tvEraser), v.findViewById(R.id.tvPaint),
                v.findViewById(R.id.tvSave), v.findViewById(R.id.ivDoodleBack), v.findViewById(R.id.drawingView),
                v.findViewById(R.id.rlDoodle), v.findViewById(R.id.rvColor), v.findViewById(R.id.sbDb),
                v.findViewById(R.id.sbHb)));
        FACTORIES.put(R.layout.activity_pic_filter, (c, v) -> new ActivityPicFilterBindingImpl(c, v,
                v.findViewById(R.id.ivFilterBack), v.findViewById(R.id.ivSave), v.findViewById(R.id.ivImg),
                v.findViewById(R.id.rvFilter)));
        FACTORIES.put(R.layout.activity_pic_mosaic, (c, v) -> new ActivityPicMosaicBindingImpl(c, v,
                v.findViewById(R.id.ivImage), v.findViewById(R.id.ivMosaicBack), v.findViewById(R.id.ivMosaicEraser),
                v.findViewById(R.id.ivMosaicPaint), v.findViewById(R.id.ivMosaicSave), v.findViewById(R.id.mosaicView),
                v.findViewById(R.id.rvMosaic), v.findViewById(R.id.sbDb), v.findViewById(R.id.sbHb)));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseArray.get returns null for an absent key, so an unregistered layout gives null
        // instead of an exception, leaving it to another mapper.
        Factory factory = FACTORIES.get(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first root view is used; a null or empty array gives null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Tag lookups are not supported: every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name here; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list holding fresh mapper instances is built on each call.
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new stark.common.basic.DataBinderMapperImpl());
        result.add(new com.valtaza.jigsaw.DataBinderMapperImpl());
        result.add(new com.valtaza.poster.DataBinderMapperImpl());
        result.add(new com.valtaza.imgedit.DataBinderMapperImpl());
        return result;
    }
}
