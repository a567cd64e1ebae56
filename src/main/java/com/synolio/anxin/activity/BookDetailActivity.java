/*
 * Shows the details of one booking. onCreate reads the booking id, puts the state helper over the
 * scroll view in its empty state and asks BookDetailPresenter to load. The presenter answers
 * through onBookLoaded, which fills the labels from the BookDetail and shows the content. A tap on
 * a state view runs the load again.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.BookDetail;
import com.synolio.anxin.presenter.BookDetailPresenter;
import com.synolio.anxin.view.BookDetailView;
import com.synolio.anxin.widget.StateViewHelper;

public class BookDetailActivity extends BaseToolBarActivity implements BookDetailView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_bottom_item_view)
    View mBottomView;
    @Bind(R.id.id_item_view)
    ScrollView mScrollView;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;
    @Bind(R.id.id_room_address_textView)
    TextView mRoomAddressTextView;
    @Bind(R.id.id_room_time_textView)
    TextView mRoomTimeTextView;
    @Bind(R.id.id_room_type_textView)
    TextView mRoomTypeTextView;
    @Bind(R.id.id_room_price_textView)
    TextView mRoomPriceTextView;
    @Bind(R.id.id_room_count_textView)
    TextView mRoomCountTextView;
    @Bind(R.id.id_room_nickname_textView)
    TextView mRoomNicknameTextView;
    @Bind(R.id.id_room_mobile_textView)
    TextView mRoomMobileTextView;
    @Bind(R.id.id_room_arrive_textView)
    TextView mRoomArriveTextView;
    @Bind(R.id.id_room_content_textView)
    TextView mRoomContentTextView;

    /**
     * Taken from the "id" extra, 0 when the extra is missing, and reused on every retry.
     */
    private int bookId;
    private StateViewHelper stateHelper;
    private BookDetailPresenter presenter;

    @Override
    public void onStateClick(View view, int state) {
        stateHelper.showEmpty();
        presenter.loadBookDetail(bookId);
    }

    @Override
    public void onBookLoaded(BookDetail bookDetail) {
        // A null result shows the empty state, from which a tap retries the load.
        if (bookDetail == null) {
            stateHelper.showLoading();
        } else {
            mRoomAddressTextView.setText(getString(R.string.string_book_detail_room_address_text, bookDetail.getStore_name()));
            // Start day, end day and the number of check-in days fill one formatted string.
            mRoomTimeTextView.setText(getString(R.string.string_book_detail_room_time_text, bookDetail.getStart_day(),
                                bookDetail.getEnd_day(), bookDetail.getCheckin_days()));
            mRoomTypeTextView.setText(getString(R.string.string_book_detail_room_type_text, bookDetail.getRoom_type_name()));
            mRoomPriceTextView.setText(getString(R.string.string_book_detail_room_price_text, bookDetail.getStore_price()));
            mRoomCountTextView.setText(getString(R.string.string_book_detail_room_count_text, bookDetail.getReserve_bed_count()));
            mRoomNicknameTextView.setText(getString(R.string.string_book_detail_room_nickname_text, bookDetail.getRenter()));
            mRoomMobileTextView.setText(getString(R.string.string_book_detail_room_mobile_text, bookDetail.getPhone()));
            mRoomArriveTextView.setText(getString(R.string.string_book_detail_room_arrive_text, bookDetail.getLatest_time()));
            // The remark is shown as is, without a string template.
            mRoomContentTextView.setText(bookDetail.getReserve_remark());
            // The total is unit price times check-in days with two decimals; for example, 128.5 ×
            // 3 gives "￥385.50". The format needs a floating-point product.
            mTotalFeeTextView.setText(String.format("￥%.2f", bookDetail.getStore_price() * bookDetail.getCheckin_days()));
            stateHelper.showContent();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        ButterKnife.bind(this);
        bookId = getIntent().getIntExtra("id", 0);
        stateHelper = new StateViewHelper();
        // The helper must be attached and given its listener before showEmpty and the first load,
        // since onBookLoaded and onStateClick both use it.
        stateHelper.attachTo(mScrollView);
        stateHelper.setStateClickListener(this);
        stateHelper.showEmpty();
        presenter = new BookDetailPresenter(this, this);
        presenter.loadBookDetail(bookId);
    }
}
