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

/**
 * Maps the app's layouts to their bindings: finds each layout's views by id and hands them to the
 * binding's constructor. The modules' layouts are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();

    static {
        FACTORIES.put(R.layout.activity_ori, (c, v) -> new ActivityOriBindingImpl(c, v,
                v.findViewById(R.id.ivLeft), v.findViewById(R.id.ivRight), v.findViewById(R.id.imgPreview),
                v.findViewById(R.id.tvTitle)));
        FACTORIES.put(R.layout.activity_puzzle, (c, v) -> new ActivityPuzzleBindingImpl(c, v,
                v.findViewById(R.id.container), v.findViewById(R.id.ivPuzzleBack), v.findViewById(R.id.iv_puzzle_save),
                v.findViewById(R.id.puzzleView), v.findViewById(R.id.rlCombineHint), v.findViewById(R.id.rvPuzzleLayout),
                v.findViewById(R.id.tvPuzzleTitle)));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = FACTORIES.get(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new stark.common.basic.DataBinderMapperImpl());
        result.add(new com.valtaza.jigsaw.DataBinderMapperImpl());
        return result;
    }
}
