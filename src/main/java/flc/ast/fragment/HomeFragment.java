package flc.ast.fragment;

import app.ad.listener.MultiAdListener;
import app.ui.MultiTaskHandler;

import android.content.Intent;
import android.view.View;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import flc.ast.R;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.bean.MyBannerBean;
import flc.ast.databinding.FragmentHomeBinding;

import java.util.ArrayList;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Home: a banner of the stitching and collage features, one entry per feature and the settings.
 * A feature opens the picture choice, which opens the feature with the chosen pictures.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {
    /** The banner's pages, in the order of the keys that openSplit takes. */
    private final ArrayList<MyBannerBean> mBannerList = new ArrayList<>();

    /** Opens the feature of a banner page's key through the picture choice. */
    public static void openSplit(HomeFragment fragment, String key) {
        switch (key) {
            case "Split_Zy_Fx":
                fragment.selPic(SelPicActivity.STITCH_H);
                break;
            case "Split_Zy_Sx":
                fragment.selPic(SelPicActivity.STITCH_V);
                break;
            case "Split_Zy_Zy":
                fragment.selPic(SelPicActivity.PUZZLE);
                break;
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        mBannerList.add(new MyBannerBean(R.drawable.banner_side_by_side, getString(R.string.stitch_horizontal)));
        mBannerList.add(new MyBannerBean(R.drawable.banner_top_to_bottom, getString(R.string.stitch_vertical)));
        mBannerList.add(new MyBannerBean(R.drawable.banner_collage, getString(R.string.combine_pic)));
        mDataBinding.banner.setAdapter(new BannerImageAdapter<MyBannerBean>(mBannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, MyBannerBean data, int position, int size) {
                holder.imageView.setImageResource(data.getImg());
            }
        });
        mDataBinding.banner.addOnPageChangeListener(new MultiTaskHandler(0, this, mBannerList));
        mDataBinding.banner.setOnBannerListener(new MultiAdListener(this, 0));
        bindEntry(mDataBinding.tvSideBySide, SelPicActivity.STITCH_H);
        bindEntry(mDataBinding.tvTopToBottom, SelPicActivity.STITCH_V);
        bindEntry(mDataBinding.tvCrop, SelPicActivity.CUT);
        bindEntry(mDataBinding.tvSticker, SelPicActivity.DECAL);
        bindEntry(mDataBinding.tvDoodle, SelPicActivity.DOODLE);
        bindEntry(mDataBinding.tvFilter, SelPicActivity.FILTER);
        bindEntry(mDataBinding.tvMosaic, SelPicActivity.MOSAIC);
        bindEntry(mDataBinding.tvRotate, SelPicActivity.ROTATE);
        bindEntry(mDataBinding.tvPoster, SelPicActivity.PLACARD);
        bindEntry(mDataBinding.tvCollage, SelPicActivity.PUZZLE);
        mDataBinding.tvSetting.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingActivity.class)));
    }

    @Override
    protected void initData() {
    }

    private void bindEntry(View entry, int type) {
        entry.setOnClickListener(v -> selPic(type));
    }

    private void selPic(int type) {
        SelPicActivity.type = type;
        startActivity(new Intent(getContext(), SelPicActivity.class));
    }
}
