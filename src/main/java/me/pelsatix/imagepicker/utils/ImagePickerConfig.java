/*
 * Holds the picker's options as final values, copied once from a Builder in the private
 * constructor, so a config can only come from a Builder. start() hands a new config, with the
 * calling activity, to ImagePickerActivity.start.
 */
package me.pelsatix.imagepicker.utils;

import android.app.Activity;

import com.isseiaoki.simplecropview.CropImageView;

import me.pelsatix.imagepicker.view.ImagePickerActivity;

/**
 * The picker's options. Built with {@link Builder}, whose start() opens ImagePickerActivity for a
 * result (request code 9000, the chosen paths under "OutputList"). By default one image is picked
 * and cropped to a square; multiSelect(true) picks up to maxCount images with preview instead.
 */
public class ImagePickerConfig {

    private final int maxSelectNum;
    private final boolean multiSelect;
    private final boolean showCamera;
    private final boolean enablePreview;
    private final boolean enableCrop;
    private final CropImageView.CropMode cropMode;

    /**
     * After this nothing changes, since every field is final and the class has getters only.
     */
    private ImagePickerConfig(Builder builder) {
        maxSelectNum = builder.maxSelectNum;
        multiSelect = builder.multiSelect;
        showCamera = builder.showCamera;
        enablePreview = builder.enablePreview;
        enableCrop = builder.enableCrop;
        cropMode = builder.cropMode;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public CropImageView.CropMode getCropMode() {
        return cropMode;
    }

    public static class Builder {

        private final Activity activity;
        /**
         * Only maxCount, multiSelect and showCamera have setters, so enablePreview, enableCrop and
         * cropMode always keep the defaults below.
         */
        private int maxSelectNum = 9;
        private boolean multiSelect = false;
        private boolean showCamera = true;
        private boolean enablePreview = true;
        private boolean enableCrop = true;
        private CropImageView.CropMode cropMode = CropImageView.CropMode.RATIO_1_1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The count is stored as given; nothing here checks it for zero or negative values.
         */
        public Builder maxCount(int maxCount) {
            this.maxSelectNum = maxCount;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /**
         * Each call builds a fresh config from the builder's current values, so one builder can be
         * changed and started again.
         */
        public void start() {
            ImagePickerActivity.start(activity, new ImagePickerConfig(this));
        }
    }
}
