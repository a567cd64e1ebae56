/*
 * Shows one product. onCreate reads the goods id from the intent extra "id" and hands it to a
 * presenter that loads the detail and the cart count; the results come back through
 * onGoodsDetailLoaded and onGoodsMessage. The list stacks a banner adapter above an image adapter
 * in one MergeAdapter, and a StateViewHelper switches it among empty, loading, error and content
 * states. Adding to the cart needs a logged-in user and plays a short animation of an image flying
 * from the add button toward the cart icon, placed using widths measured when the window gains
 * focus.
 */
package com.synolio.anxin.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.GoodsBannerAdapter;
import com.synolio.anxin.adapter.GoodsImageAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.GoodsDetail;
import com.synolio.anxin.model.GoodsImgData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.view.GoodsDetailView;
import com.synolio.anxin.widget.StateViewHelper;
import com.synolio.anxin.presenter.GoodsDetailPresenter;

import java.util.List;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;
import me.pelsatix.android.view.adapter.MergeAdapter;

/**
 * 商品详情
 *
 */

public class GoodsDetailActivity extends BaseToolBarActivity implements GoodsDetailView,StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_bottom_item_view)
    View mBottomView;
    @Bind(R.id.id_cart_count_textView)
    TextView mCartCountTextView;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_add_cart_textView)
    TextView mAddCartTextView;
    @Bind(R.id.id_goods_cart_itemView)
    FrameLayout mGoodsCartView;

    private StateViewHelper stateView;
    private ImageView flyImage;

    private String goodsId;

    private GoodsDetailPresenter presenter;
    private GoodsImageAdapter imageAdapter;
    private GoodsBannerAdapter bannerAdapter;

    /**
     * Both widths stay 0 until updateFlyImagePosition first runs on window focus. Until then
     * startAddToCartAnimation computes a horizontal travel of 0.
     */
    private int cartViewWidth;
    private int addCartViewWidth;

    /**
     * Adds a hidden 50 dp square image directly to the window's decor view, so the animation can
     * move it over any part of the layout. The FrameLayout params created here are what
     * updateFlyImagePosition later casts back.
     */
    private ImageView createFlyImage() {
        int addImageWidth = (int) DisplayUtils.dpToPx(this, 50);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.ic_launcher);
        imageView.setVisibility(View.GONE);

        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        viewGroup.addView(imageView, new FrameLayout.LayoutParams(addImageWidth, addImageWidth));
        return imageView;
    }

    /**
     * The adapters and the fly image must exist before loadGoodsDetail is called, because
     * onGoodsDetailLoaded writes into all three.
     */
    private void setupViews() {
        flyImage = createFlyImage();
        stateView = new StateViewHelper();
        stateView.attachTo(mRecyclerView);
        stateView.setStateClickListener(this);
        stateView.showEmpty();

        imageAdapter = new GoodsImageAdapter(this);
        bannerAdapter = new GoodsBannerAdapter(this, getSupportFragmentManager());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        MergeAdapter mergeAdapter = new MergeAdapter();
        // Banner rows come first and detail images after them, in the order the adapters are
        // added.
        mergeAdapter.addAdapter(bannerAdapter);
        mergeAdapter.addAdapter(imageAdapter);
        mRecyclerView.setAdapter(mergeAdapter);

        presenter = new GoodsDetailPresenter(this, this);
        presenter.setGoodsId(goodsId);
        presenter.loadGoodsDetail();
        presenter.loadCartCount();
    }

    /**
     * Views report a width of 0 before layout, which is why this runs from onWindowFocusChanged
     * and not from onCreate.
     */
    private void updateFlyImagePosition() {
        cartViewWidth = mGoodsCartView.getWidth();
        addCartViewWidth = mAddCartTextView.getWidth();

        // update fly image position
        int[] location = new int[2];
        mAddCartTextView.getLocationInWindow(location);
        if (flyImage != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flyImage.getLayoutParams();
            // Puts the image's top-left corner at the add button's top edge and horizontal centre,
            // in window coordinates. For example, a 200 px button at x=600 gives a left margin of
            // 700.
            layoutParams.topMargin = location[1];
            layoutParams.leftMargin = location[0] + addCartViewWidth / 2;
            flyImage.setLayoutParams(layoutParams);
        }
    }

    private void startAddToCartAnimation() {
        // Horizontal travel is half of each width: a 160 px cart view and a 200 px add button give
        // 180 px to the left, passing -45 and -90 on the way. Meanwhile the image rises 100 dp,
        // holds, and drops back, shrinks to 20% and fades from 0.8 to 0.7, all over 400 ms.
        int movePosX = (cartViewWidth / 2 + addCartViewWidth / 2);
        int movePosY = (int) DisplayUtils.dpToPx(this, 100);

        ObjectAnimator translationX = ObjectAnimator.ofFloat(flyImage, "translationX", 0, -movePosX / 4, -movePosX / 2, -movePosX);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(flyImage, "translationY", 0, -movePosY, -movePosY, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flyImage, "scaleX", 1f, 0.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flyImage, "scaleY", 1f, 0.2f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(flyImage, "alpha", 0.8f, 0.7f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationX, translationY, scaleX, scaleY, alpha);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flyImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                flyImage.setVisibility(View.VISIBLE);
            }
        });
        set.setDuration(400);
        set.start();
    }

    @Override
    public void onGoodsCleared() {
        // After the cart is cleared, the count is reloaded and a "cartCount" event is posted for
        // any other listeners.
        presenter.loadCartCount();
        EventBus.getInstance().postEvent("cartCount");
    }

    @Override
    public void onStateClick(View v, int viewState) {
        // A retry from a state view resets to the empty state and reloads only the detail; the
        // cart count is not fetched again.
        stateView.showEmpty();
        presenter.loadGoodsDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);

        // goodsId is null if the extra is missing, and it is passed to the presenter unchanged.
        goodsId = getIntent().getStringExtra("id");
        setupViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so coming back from another screen measures the widths and
        // places the fly image again.
        if (hasFocus) {
            updateFlyImagePosition();
        }
    }

    @Override
    public void onGoodsDetailLoaded(GoodsDetail goodsDetail) {
        // A null detail shows the loading state, not the error state.
        if (goodsDetail == null) {
            stateView.showLoading();
        } else {
            // The checks run in this order and only the first failing one disables the button and
            // sets its label. If none fails, the button keeps whatever enabled state and text it
            // already had.
            if (goodsDetail.is_rest()) {
                mAddCartTextView.setEnabled(false);
                mAddCartTextView.setText(R.string.string_goods_detail_reset_depot_text);
            } else if (!goodsDetail.is_on_sale()) {
                mAddCartTextView.setEnabled(false);
                mAddCartTextView.setText(R.string.string_gooos_detail_sold_out_text);
            } else if (!goodsDetail.isGoods_is_sell()) {
                mAddCartTextView.setEnabled(false);
                mAddCartTextView.setText(goodsDetail.getSpecial_tips());
            } else if (goodsDetail.getStock() <= 0) {
                mAddCartTextView.setEnabled(false);
                mAddCartTextView.setText(R.string.string_gooos_detail_sell_out_text);
            }

            // bind detail data
            bannerAdapter.setGoodsDetail(goodsDetail);
            bannerAdapter.notifyDataSetChanged();

            imageAdapter.setItems(goodsDetail.getDetail());
            imageAdapter.notifyDataSetChanged();

            List<GoodsImgData> imgList = goodsDetail.getCovers();
            // The first cover becomes the fly image. If the list is null or empty, the launcher
            // icon set in createFlyImage stays.
            if (imgList != null && imgList.size() > 0) {
                GoodsImgData imgData = imgList.get(0);
                GlideHelper.loadImageView(Glide.with(this), imgData.getUrl(), R.mipmap.ic_launcher, flyImage);
            }

            stateView.showContent();
            mBottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        stateView.showError();
    }

    @Override
    public void onGoodsMessage(String message) {
        // The count arrives as text, and parseInt throws NumberFormatException if the text is not
        // a number. 100 or more shows "99+", 99 shows "99", and zero or less hides the badge.
        int count = Integer.parseInt(message);
        if (count > 0) {
            if (count >= 100) {
                mCartCountTextView.setText("99+");
            } else {
                mCartCountTextView.setText(message);
            }
            mCartCountTextView.setVisibility(View.VISIBLE);
        } else {
            mCartCountTextView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.id_add_cart_textView, R.id.id_goods_cart_itemView})
    public void onClick(View view) {
        // A logged-out user is sent to mobile login from either view, and nothing else happens.
        if (!UserSession.getInstance().isLoggedIn()) {
            Navigator.openMobileLogin(this);
            return;
        }

        switch (view.getId()) {
            case R.id.id_add_cart_textView:   // Add Cart
                // The animation starts before the presenter update and does not wait for its
                // result.
                startAddToCartAnimation();
                presenter.updateGoodsNum();
                Analytics.getInstance().onEvent(this, "click_Store_addcart");
                break;
            case R.id.id_goods_cart_itemView:   // Cart List
                Navigator.openCartList(this);
                break;
        }
    }
}
