/*
 * Shows the images as a grid, with an optional camera cell at adapter position 0 that shifts every
 * image cell down by one. The adapter keeps two lists: the images shown and the images selected.
 * bindImages and bindSelectImages replace them. The check mark goes through toggleSelection, and
 * so does the cell tap in multi mode without preview. Every change to the selection rebinds all
 * cells and passes the live selected list to onSelectionChanged.
 */
package me.pelsatix.imagepicker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pelsatix.imagepicker.R;
import me.pelsatix.imagepicker.model.ImageItem;

/**
 * The picker's grid: an optional camera cell first, then one square cell per image. In multi-select
 * mode each cell has a check mark that toggles its image in the selection (at most maxSelectNum);
 * tapping the picture itself previews it when preview is on, or else toggles it too. In single mode
 * a tap reports the image at once.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_IMAGE = 2;

    private final Context context;
    private final int maxSelectNum;
    private final boolean multiSelect;
    private final boolean showCamera;
    private final boolean enablePreview;

    /**
     * getImages and getSelectedImages hand out both lists as they are, so callers see later
     * changes.
     */
    private final List<ImageItem> images = new ArrayList<ImageItem>();
    /**
     * Membership is tested with contains and remove, which match ImageItem by path, so an item
     * from another list of the same images counts as selected.
     */
    private final List<ImageItem> selectedImages = new ArrayList<ImageItem>();

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        /**
         * @param position the image's index in {@link #getImages()}
         */
        void onItemClick(ImageItem item, int position);

        void onCameraClick();

        void onSelectionChanged(List<ImageItem> selectedItems);
    }

    public ImageGridAdapter(Context context, int maxSelectNum, boolean multiSelect, boolean showCamera,
                            boolean enablePreview) {
        this.context = context;
        this.maxSelectNum = maxSelectNum;
        this.multiSelect = multiSelect;
        this.showCamera = showCamera;
        this.enablePreview = enablePreview;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindImages(List<ImageItem> items) {
        images.clear();
        images.addAll(items);
        notifyDataSetChanged();
    }

    public void bindSelectImages(List<ImageItem> items) {
        selectedImages.clear();
        selectedImages.addAll(items);
        notifyDataSetChanged();
        // The listener hears of a bound selection at once, as it does of a toggled one.
        notifySelectionChanged();
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public List<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the camera cell, and only when showCamera is set.
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        // With showCamera and 20 images there are 21 cells.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(viewType == TYPE_CAMERA ? R.layout.item_grid_camera
                : R.layout.item_grid_image, parent, false);
        // Square cells: as tall as a column of the screen-wide grid is wide.
        int spanCount = ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
        // This needs a GridLayoutManager on the parent. On a 1080px-wide screen with 3 spans, each
        // cell is 1080 / 3 = 360px tall, and the integer division drops any remainder.
        view.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / spanCount;
        return viewType == TYPE_CAMERA ? new CameraHolder(view) : new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraHolder) {
            // The camera cell has nothing to bind but its tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onCameraClick();
                    }
                }
            });
            return;
        }
        final ImageHolder imageHolder = (ImageHolder) holder;
        // Adapter position 5 with the camera cell shown is image index 4, and onItemClick receives
        // this index, not the adapter position.
        final int index = showCamera ? position - 1 : position;
        final ImageItem item = images.get(index);

        Glide.with(context)
                .load(new File(item.getPath()))
                .centerCrop()
                .placeholder(R.drawable.image_placeholder)
                .into(imageHolder.thumbImage);

        imageHolder.checkImage.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        boolean selected = selectedImages.contains(item);
        imageHolder.checkImage.setSelected(selected);
        // Both branches run because holders are recycled: a cell that showed a selected image
        // keeps its mask unless it is cleared here.
        if (selected) {
            imageHolder.thumbImage.setColorFilter(ContextCompat.getColor(context, R.color.image_selected_mask));
        } else {
            imageHolder.thumbImage.clearColorFilter();
        }

        imageHolder.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(item);
            }
        });
        imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi mode without preview, a tap on the picture toggles it like the check
                // mark. In single mode, or with preview on, the tap is reported instead.
                if (multiSelect && !enablePreview) {
                    toggleSelection(item);
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, index);
                }
            }
        });
    }

    private void toggleSelection(ImageItem item) {
        if (selectedImages.contains(item)) {
            selectedImages.remove(item);
        } else if (selectedImages.size() >= maxSelectNum) {
            Toast.makeText(context, context.getString(R.string.message_max_num, maxSelectNum),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedImages.add(item);
        }
        // The whole grid is rebound, which refreshes the toggled cell's mark and mask, and then
        // the listener gets the new selection.
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (itemClickListener != null) {
            itemClickListener.onSelectionChanged(selectedImages);
        }
    }

    static class CameraHolder extends RecyclerView.ViewHolder {
        CameraHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView thumbImage;
        final ImageView checkImage;

        ImageHolder(View itemView) {
            super(itemView);
            thumbImage = (ImageView) itemView.findViewById(R.id.image_thumb);
            checkImage = (ImageView) itemView.findViewById(R.id.image_check);
        }
    }
}
