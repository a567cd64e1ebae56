/*
 * Lists entries of a UPnP content directory, with folders and media items drawn by different row
 * layouts. Each adapter item wraps a DIDL object. getItemViewType returns 2 for containers and 1
 * for everything else, and onCreateItemViewHolder and onBindItemViewHolder both branch on that
 * value. Media rows show a title plus a description built from the first resource's file size and
 * the entry's DC date. Folder rows show only the title. The DIDL object is stored as each row's
 * tag.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.CommonUtil;

import java.util.Date;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

import org.fourthline.cling.support.model.Res;

public class UpnpListAdapter extends BaseRecyclerAdapter<org.droidupnp.view.DIDLObjectDisplay, RecyclerView.ViewHolder> {

    public UpnpListAdapter(Context context) {
        super(context);
    }

    /**
     * Unwraps the display wrapper to its DIDL object; both view typing and binding go through
     * this.
     */
    private org.droidupnp.model.upnp.didl.IDIDLObject getItemData(int position) {
        org.droidupnp.view.DIDLObjectDisplay upnpData = getItem(position);
        return upnpData.getDIDLObject();
    }

    @Override
    public int getItemViewType(int position) {
        org.droidupnp.model.upnp.didl.IDIDLObject itemData = getItemData(position);
        // folders use view type 2, other entries view type 1
        if (itemData instanceof org.droidupnp.model.upnp.didl.IDIDLContainer) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Row holder for non-container entries; fields are filled by ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_icon_imageView)
        ImageView mIconImageView;

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        @Bind(R.id.id_description_textView)
        TextView mDescriptionTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for containers; it has no icon field, so the folder layout needs only title and
     * description views.
     */
    static class FolderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        @Bind(R.id.id_description_textView)
        TextView mDescriptionTextView;

        public FolderHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        org.droidupnp.model.upnp.didl.IDIDLObject itemData = getItemData(position);
        // Every item's DIDL object must be a ClingDIDLObject for this cast; its Cling object
        // supplies the resource and date properties.
        org.fourthline.cling.support.model.DIDLObject contentEntry = ((org.droidupnp.model.cling.didl.ClingDIDLObject)itemData).getObject();
        if (viewType == 1) {
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.itemView.setTag(itemData);
            viewHolder.mTitleTextView.setText(itemData.getTitle());
            Res res = contentEntry.getFirstResource();
            String date = contentEntry.getFirstPropertyValue(org.fourthline.cling.support.model.DIDLObject.Property.DC.DATE.class);
            // The DC date text is parsed with the pattern yyyy-MM-dd; an absent date leaves d
            // null.
            Date d = date == null ? null : CommonUtil.parseDate(date, "yyyy-MM-dd");

            // Without a resource there is no size to show, so the raw date string, or null,
            // becomes the description.
            if (res == null) {
                viewHolder.mDescriptionTextView.setText(date);
            } else {
                String size = Formatter.formatFileSize(context, res.getSize());
                // Only the size is shown when the date could not be parsed.
                viewHolder.mDescriptionTextView.setText(d == null ? size : String.format("%s | %s", size, CommonUtil.formatTime(d.getTime(), "yyyy/MM/dd")));
            }
        } else if (viewType == 2) {
            FolderHolder folderHolder = (FolderHolder)holder;
            folderHolder.itemView.setTag(itemData);
            folderHolder.mTitleTextView.setText(itemData.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the folder layout, matching the two values
        // getItemViewType can return.
        if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_updp_list_item_view, parent, false));
        } else {
            return new FolderHolder(inflater.inflate(R.layout.adapter_updp_folder_list_item_view, parent, false));
        }
    }
}
