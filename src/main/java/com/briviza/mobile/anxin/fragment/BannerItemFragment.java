/*
 * Shows one banner image that opens its link in a web page when tapped. The BannerData travels
 * through the fragment arguments: newInstance stores it, onCreate reads it back into bannerData,
 * and onActivityCreated and the click handler then use it. The fragment must therefore be created
 * through newInstance. Because the framework restores arguments, the banner survives re-creation
 * of the fragment.
 */
package com.briviza.mobile.anxin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.briviza.mobile.anxin.model.BannerData;
import com.briviza.mobile.anxin.util.ImageLoader;
import com.briviza.mobile.anxin.util.Navigator;

/**
 * BannerItemFragment
 */
public class BannerItemFragment extends BaseFragment {

    private BannerData bannerData;

    public static BannerItemFragment newInstance(BannerData bannerData) {
        Bundle args = new Bundle();
        args.putParcelable("bannerData", bannerData);
        BannerItemFragment bannerItemFragment = new BannerItemFragment();
        bannerItemFragment.setArguments(args);
        return bannerItemFragment;
    }

    @Bind(R.id.id_imageView)
    ImageView mImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.id_imageView)
    public void onItemClickEvent(View view) {
        Navigator.openWebPage(getActivity(), bannerData.getHref(), "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mImageView is already bound. Glide.with(this) ties the
        // load to this fragment's lifecycle.
        ImageLoader.loadImage(Glide.with(this), bannerData.getBanner(), R.drawable.color_placeholder_drawable, true, mImageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerData = getArguments().getParcelable("bannerData");
    }
}
