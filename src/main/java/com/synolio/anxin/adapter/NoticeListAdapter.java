/*
 * Shows notices on the home page as a vlayout delegate section: a title row, one row per notice,
 * and a footer row that opens the full notice list. getItemCount adds the two extra rows only when
 * there are notices, and getItemViewType works out each row's kind from its position;
 * createViewHolder and bindViewHolder then switch on that kind. Notice rows store their NoticeData
 * as the row tag. A tap reads it back, performs the notice's jump and, if a HomeView listener is
 * set, reports the notice id to it.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolio.anxin.R;
import com.synolio.anxin.model.NoticeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.HomeView;

import me.pelsatix.android.util.DisplayUtils;

public class NoticeListAdapter extends BaseDelegateAdapter {
    /**
     * Cover edge in pixels, worked out once from 45 dp for this context and used to size each
     * cover load as a square.
     */
    private int coverSize;
    /**
     * Optional; when it is null, tapping a notice still jumps but nothing is reported.
     */
    private HomeView listener;
    private String title;

    @Override
    public Object getItem(int offsetPosition) {
        return getNotice(offsetPosition);
    }

    public NoticeListAdapter(Context context) {
        super(context);
        coverSize = (int) DisplayUtils.dpToPx(context, 45.0F);
    }

    public void setListener(HomeView listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Type 0 gets the title layout, 2 the footer layout, and any other value the notice
        // layout.
        if (viewType == 0) {
            View rootView = layoutInflater.inflate(R.layout.adapter_homepage_title_item_view, parent, false);
            return new TitleHolder(rootView);
        } else if (viewType == 2) {
            View rootView = layoutInflater.inflate(R.layout.adapter_homepage_footer_item_view, parent, false);
            return new FooterHolder(rootView);
        } else {
            View rootView = layoutInflater.inflate(R.layout.adapter_notice_list_item_view, parent, false);
            return new ViewHolder(rootView);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int offsetPosition, int viewType) {
        if (viewType == 1) {
            ViewHolder item = (ViewHolder) holder;
            NoticeData noticeData = getNotice(offsetPosition);

            // Both click paths read the NoticeData from this tag, so it is set on every bind to
            // follow the recycled row's current notice.
            item.itemView.setTag(noticeData);
            // Unlike the holder's own onClickEvent, this listener also reports the notice id to
            // the HomeView listener after jumping.
            item.itemView.setOnClickListener(onItemClickListener);

            item.mNoticeTextView.setText(noticeData.getBrief());
            item.mAuthorTextView.setText(noticeData.getTitle());
            item.mTimeTextView.setText(noticeData.getTime());
            // The selected state carries the read flag, so a state-based style on the text view
            // can show read and unread notices differently.
            item.mNoticeTextView.setSelected(noticeData.is_read());

            // RESULT caches the resized image on disk, the same drawable is shown while loading
            // and on failure, and override fixes the request size to coverSize by coverSize
            // pixels.
            Glide.with(context).load(noticeData.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.bg_notice_blue)
                    .placeholder(R.drawable.bg_notice_blue)
                    .override(coverSize, coverSize).into(item.mCoverImageView);
        } else if (viewType == 0) {
            TitleHolder item = (TitleHolder) holder;
            item.mTitleTextView.setText(title);
        } else if (viewType == 2) {
            FooterHolder item = (FooterHolder) holder;
            item.mMoreTextView.setText(R.string.string_index_notice_more_text);
        }
    }

    // Position 0 is the title row, so data items are shifted by one.
    public NoticeData getNotice(int offsetPosition) {
        // Example with 3 notices: the count is 5, positions 1 to 3 read backing items 0 to 2, and
        // positions 0 and 4 return null.
        if (getItemViewType(offsetPosition) == 1) {
            return (NoticeData) super.getItem(offsetPosition - 1);
        }
        return null;
    }

    // Title and footer rows are only shown when there is data.
    @Override
    public int getItemCount() {
        // With no notices the count stays 0, so neither the title row nor the footer row is
        // created.
        int count = super.getItemCount();
        return (count > 0) ? (count + 2) : count;
    }

    // 0 = title, 1 = item, 2 = footer
    @Override
    public int getItemViewType(int position) {
        // The count is either 0 or at least 3, so the title position and the footer position never
        // coincide.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // 5 dp top margin, converted to pixels for this context and truncated to int.
        helper.setMarginTop((int) DisplayUtils.dpToPx(context, 5.0F));
        return helper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_notice_textView)
        TextView mNoticeTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;
        @Bind(R.id.id_author_textView)
        TextView mAuthorTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the same row tag as the adapter's listener but only jumps; it cannot reach the
         * adapter's HomeView listener.
         */
        @OnClick(R.id.id_item_view)
        public void onClickEvent(View view) {
            NoticeData noticeData = (NoticeData) view.getTag();
            Navigator.handleJump(view.getContext(), noticeData.getJump(), false);
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_more_textView)
        TextView mMoreTextView;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Opens the full notice list no matter which notices are shown.
         */
        @OnClick(R.id.id_more_textView)
        public void onClickEvent(View view) {
            Navigator.openNoticeList(view.getContext());
        }
    }

    /**
     * Makes the same handleJump call as the holder's onClickEvent, then tells the listener, when
     * one is set, which notice was opened by its id.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NoticeData notice = (NoticeData) v.getTag();
            Navigator.handleJump(v.getContext(), notice.getJump(), false);
            if (listener != null) {
                listener.showMessage(notice.getId());
            }
        }
    };
}
