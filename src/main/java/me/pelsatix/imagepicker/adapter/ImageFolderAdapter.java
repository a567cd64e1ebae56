/*
 * Shows the image folders as a list and tracks one marked folder by its row index. bindFolders
 * replaces the rows. onBindViewHolder fills each row from its ImageFolder and shows the mark only
 * on the checked row. A row tap moves the mark, redraws every row, and passes that folder's name
 * and image list to the listener.
 */
package me.pelsatix.imagepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pelsatix.imagepicker.R;
import me.pelsatix.imagepicker.model.ImageFolder;
import me.pelsatix.imagepicker.model.ImageItem;

/**
 * The folder list: cover, name and image count per folder, with a mark on the folder shown now.
 * Choosing a folder marks it and reports its name and images.
 */
public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.FolderHolder> {

    private final Context context;
    private final List<ImageFolder> folders = new ArrayList<ImageFolder>();
    /**
     * This is the row of the marked folder; starting at 0 marks the first folder before any tap.
     */
    private int checkedIndex = 0;
    private OnFolderSelectListener onFolderSelectListener;

    public interface OnFolderSelectListener {
        void onFolderSelected(String folderName, List<ImageItem> items);
    }

    public ImageFolderAdapter(Context context) {
        this.context = context;
    }

    public void bindFolders(List<ImageFolder> items) {
        folders.clear();
        // The folders are copied into this adapter's own list, so adding to or removing from the
        // caller's list shows nothing until the next bind.
        folders.addAll(items);
        // A checked row past the new end falls back to the first row, so the mark stays on a
        // folder that exists.
        if (checkedIndex >= folders.size()) {
            checkedIndex = 0;
        }
        notifyDataSetChanged();
    }

    public void setOnFolderSelectListener(OnFolderSelectListener onFolderSelectListener) {
        this.onFolderSelectListener = onFolderSelectListener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(final FolderHolder holder, int position) {
        final ImageFolder folder = folders.get(position);
        String coverPath = folder.getCoverPath();
        // A folder with no images has no cover path, so the placeholder is set directly instead of
        // going through a Glide load.
        if (coverPath != null) {
            Glide.with(context)
                    .load(new File(coverPath))
                    .centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.coverImage);
        } else {
            holder.coverImage.setImageResource(R.drawable.image_placeholder);
        }
        holder.nameText.setText(folder.getName());
        // The num_postfix string resource formats the count, with the folder's image total as its
        // argument.
        holder.countText.setText(context.getString(R.string.num_postfix, folder.getImages().size()));
        holder.checkImage.setVisibility(position == checkedIndex ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so it stays right after
                // rows move. notifyDataSetChanged then rebinds every row, which hides the old
                // mark.
                checkedIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (onFolderSelectListener != null) {
                    // The folder's own image list is passed, not a copy.
                    onFolderSelectListener.onFolderSelected(folder.getName(), folder.getImages());
                }
            }
        });
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final ImageView coverImage;
        final TextView nameText;
        final TextView countText;
        final ImageView checkImage;

        FolderHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.folder_cover);
            nameText = (TextView) itemView.findViewById(R.id.folder_name);
            countText = (TextView) itemView.findViewById(R.id.image_count);
            checkImage = (ImageView) itemView.findViewById(R.id.folder_check);
        }
    }
}
