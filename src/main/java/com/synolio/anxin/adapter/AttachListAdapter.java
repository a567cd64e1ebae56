/*
 * Lists attachments as one text row per AttachData, showing its file name. Binding stores the
 * AttachData as the text view's tag. A tap reads the tag back and opens the URL-encoded file path
 * in an online document viewer through Navigator.openExternalUrl.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.AttachData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class AttachListAdapter extends BaseRecyclerAdapter {

    public AttachListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Delegates to createViewHolder, which returns the concrete ViewHolder type.
        return createViewHolder(inflater, parent, viewType);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                       int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_attachment_list_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View rootView, RecyclerView.ViewHolder holder, int position, int viewType) {
        // The cast holds because onCreateItemViewHolder only creates this adapter's ViewHolder.
        bindViewHolder(rootView, (ViewHolder) holder, position, viewType);
    }

    public void bindViewHolder(View rootView, ViewHolder holder, int position, int viewType) {
        AttachData attachData = (AttachData) getItem(position);
        // The tag goes on the text view because that is the view the click handler receives, not
        // the row root.
        holder.mTextView.setTag(attachData);
        holder.mTextView.setText(attachData.getFile_name());
    }

    /**
     * One attachment row; the constructor binds mTextView and the click handler through
     * ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_item_view) TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClick(View view) {
            // The AttachData set as this view's tag in bindViewHolder.
            AttachData attachData = (AttachData) view.getTag();
            // file_path is URL-encoded and then appended as the src parameter, so query
            // characters in the path stay part of the path.
            Navigator.openExternalUrl(view.getContext(),
                    "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(attachData.getFile_path()));
        }

    }

}
