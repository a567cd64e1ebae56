/*
 * Shows an audit notice as a list with an optional header, one row per AuditData and an optional
 * footer, using view types 0, 1 and 2. getItemCount adds the header and footer rows around the
 * base item count. getItemViewType picks a type from the position and those flags. getAuditItem
 * shifts the position back past the header before reading the base list. Rows with a URL or
 * attachments are styled as links and open a web page or the attachment list when tapped; the
 * footer's two buttons share one actionListener.
 */
package com.synolio.anxin.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.util.KeyboardUtils;

public class AuditListAdapter extends BaseRecyclerAdapter {

    /**
     * When true, the data row at adapter position 0 shows its divider even if it has a title.
     */
    private boolean showDivider;
    /**
     * Adds a header row at position 0 and shifts every data row down by one.
     */
    private boolean hasHeader;
    /**
     * Adds a footer row at the last adapter position.
     */
    private boolean hasFooter;
    /**
     * Source of the header's title and status text; read only when a header row is bound.
     */
    private NoticeDetail notice;
    /**
     * Shared by the refuse and confirm buttons, so it has to tell them apart by the clicked view.
     */
    private View.OnClickListener actionListener;

    protected AuditListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Type 0 is the header, 1 a data row and 2 the footer; any other type gets null.
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.adapter_audit_notice_header_item_view, parent, false));
        }
        if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_audit_notice_list_item_view, parent, false));
        }
        if (viewType == 2) {
            return new FooterViewHolder(inflater.inflate(R.layout.adapter_audit_notice_footer_item_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindItemViewHolder(View rootView, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.mTitleTextView.setText(notice.getTitle());
            headerViewHolder.mStatusTextView.setText(notice.getStatus_text());
        } else if (viewType == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Passes the adapter position; getAuditItem removes the header offset itself.
            AuditData auditData = getAuditItem(position);
            viewHolder.mContentTextView.setTag(auditData);
            viewHolder.mContentTextView.setText(auditData.getDetail());
            viewHolder.mTitleTextView.setText(auditData.getTitle());
            // An empty title or detail hides that text view instead of leaving a blank line.
            viewHolder.mTitleTextView.setVisibility(TextUtils.isEmpty(auditData.getTitle()) ? View.GONE : View.VISIBLE);
            viewHolder.mContentTextView.setVisibility(TextUtils.isEmpty(auditData.getDetail()) ? View.GONE : View.VISIBLE);
            // The divider shows above untitled rows, and on the row at position 0 when showDivider
            // is set. For example, a titled row at position 0 with showDivider true shows it,
            // while a titled row at position 3 hides it.
            if (TextUtils.isEmpty(auditData.getTitle()) || (showDivider && position == 0)) {
                viewHolder.mDivideView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mDivideView.setVisibility(View.GONE);
            }

            // Only rows the click handler can act on get the link style, meaning rows with a URL
            // or at least one attachment. The same two tests decide in onClick.
            if (!TextUtils.isEmpty(auditData.getUrl())) {
                // H5
                setLinkStyle(viewHolder.mContentTextView, true);
            } else if (auditData.getAttachments() != null && auditData.getAttachments().size() > 0) {
                setLinkStyle(viewHolder.mContentTextView, true);
            } else {
                setLinkStyle(viewHolder.mContentTextView, false);
            }
        } else if (viewType == 2) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.mRefuseButton.setOnClickListener(actionListener);
            footerViewHolder.mConfirmButton.setOnClickListener(actionListener);
        }
    }

    /**
     * Both branches set the color and the paint flags, so a recycled view never keeps the previous
     * row's underline. setFlags replaces all flags, which is why anti-aliasing is set again in
     * each branch.
     */
    private void setLinkStyle(TextView textView, boolean link) {
        if (link) {
            textView.setTextColor(Color.BLUE);
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_dark_gray));
        }
    }

    public AuditData getAuditItem(int position) {
        // Only data rows map to items; header and footer positions return null.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            if (hasHeader) {
                // With a header, adapter position 1 becomes list index 0, the first data item.
                position = position - 1;
            }
            return (AuditData) super.getItem(position);
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        return getAuditItem(position);
    }

    @Override
    public int getItemCount() {
        // With no data items, the header and footer are dropped as well.
        int itemCount = super.getItemCount();
        // Example: 3 items with both header and footer give 5; 0 items give 0 whatever the flags.
        if (itemCount == 0) {
            return 0;
        } else {
            if (hasHeader) {
                ++itemCount;
            }
            if (hasFooter) {
                ++itemCount;
            }
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with both flags and 3 items: position 0 is type 0, positions 1 to 3 are type 1,
        // and position 4 is type 2.
        if (hasHeader && position == 0) {
            return 0;
        }

        // Uses the padded count from getItemCount, so the footer always takes the last adapter
        // position.
        if (hasFooter && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Header row showing the notice's title and status.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView) TextView mTitleTextView;
        @Bind(R.id.id_status_textView) TextView mStatusTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_divide_view) View mDivideView;
        @Bind(R.id.id_title_textView) TextView mTitleTextView;
        @Bind(R.id.id_content_textView) TextView mContentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_content_textView)
        public void onClick(View view) {
            // The AuditData tag set during binding. A URL takes priority over attachments, and a
            // row with neither does nothing on tap.
            AuditData data = (AuditData) view.getTag();
            // KeyboardUtils.getActivity is used to get an Activity from the view's context for the
            // navigation calls.
            Activity activity = KeyboardUtils.getActivity(view.getContext());
            if (!TextUtils.isEmpty(data.getUrl())) {
                Navigator.openX5Web(activity, data.getUrl(),
                        data.getTitle());
            } else if (data.getAttachments() != null && data.getAttachments().size() > 0) {
                Navigator.openAttachments(activity, data.getAttachments());
            }
        }

    }

    /**
     * Footer row whose two buttons receive actionListener each time the footer is bound.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_refuse_button) TextView mRefuseButton;
        @Bind(R.id.id_confirm_button) TextView mConfirmButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
