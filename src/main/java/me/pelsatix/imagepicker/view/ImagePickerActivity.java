/*
 * Presents the device's images in a folder-filtered grid, supports camera capture, preview and
 * cropping, and returns the chosen paths as a string list under "OutputList". Options arrive as
 * intent extras and are normalised once in onCreate. ImageScanner fills the folder popup and grid
 * asynchronously. Every outcome ends in returnResult, either directly from a grid tap or done tap,
 * or from onActivityResult. That method routes camera (9001), preview (68) and crop (69) results.
 * cameraPath links openCamera to the camera result, and it is kept in the saved state so it
 * survives recreation.
 */
package me.pelsatix.imagepicker.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pelsatix.imagepicker.R;
import me.pelsatix.imagepicker.adapter.ImageFolderAdapter;
import me.pelsatix.imagepicker.adapter.ImageGridAdapter;
import me.pelsatix.imagepicker.model.ImageFolder;
import me.pelsatix.imagepicker.model.ImageItem;
import me.pelsatix.imagepicker.utils.ImageFileUtils;
import me.pelsatix.imagepicker.utils.ImagePickerConfig;
import me.pelsatix.imagepicker.utils.ImageScanner;
import me.pelsatix.imagepicker.utils.DisplayUtils;
import me.pelsatix.imagepicker.utils.GridSpacingItemDecoration;

public class ImagePickerActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView folderList;
    private TextView doneText;
    private LinearLayout folderLayout;
    private TextView folderName;
    private TextView previewText;

    private int maxSelectNum;
    private boolean multiSelect;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean enableCrop;

    private ImageGridAdapter imageAdapter;
    private FolderPopup folderPopup;

    private String cameraPath;

    private CropImageView.CropMode cropMode;

    /**
     * Each config option is copied into its own extra under the keys onCreate reads. The screen
     * then starts for a result under request code 9000 with a scene transition.
     */
    public static void start(Activity activity, ImagePickerConfig config) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("MaxSelectNum", config.getMaxSelectNum());
        intent.putExtra("MultiSelect", config.isMultiSelect());
        intent.putExtra("ShowCamera", config.isShowCamera());
        intent.putExtra("EnablePreview", config.isEnablePreview());
        intent.putExtra("EnableCrop", config.isEnableCrop());
        intent.putExtra("cropMode", config.getCropMode());
        ActivityCompat.startActivityForResult(activity, intent, 9000, ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageselector);

        Intent intent = getIntent();
        // When extras are missing, the defaults are a maximum of 9, single-select, camera shown,
        // preview on and crop off.
        maxSelectNum = intent.getIntExtra("MaxSelectNum", 9);
        multiSelect = intent.getBooleanExtra("MultiSelect", false);
        showCamera = intent.getBooleanExtra("ShowCamera", true);
        enablePreview = intent.getBooleanExtra("EnablePreview", true);
        enableCrop = intent.getBooleanExtra("EnableCrop", false);
        cropMode = (CropImageView.CropMode) intent.getSerializableExtra("cropMode");
        // Multi-select and crop exclude each other. In single-select mode the limit is forced to 1
        // and preview is turned off. For example, a config of single-select, max 9 and preview on
        // becomes max 1 with preview off, so a tap goes straight to crop or to the result.
        if (multiSelect) {
            enableCrop = false;
        } else {
            maxSelectNum = 1;
            enablePreview = false;
        }

        // The camera app may cover this activity long enough for it to be destroyed, so the
        // pending photo path is restored here for onActivityResult.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("CameraPath");
        }

        initViews();
        setListeners();

        ImageScanner scanner = new ImageScanner(ImagePickerActivity.this, 1);
        scanner.loadImages(new ImageScanner.ScanCallback() {
            @Override
            public void onImagesScanned(List<ImageFolder> folders) {
                folderPopup.bindFolders(folders);
                // The first folder, always the scanner's all-images folder, is shown initially.
                imageAdapter.bindImages(folders.get(0).getImages());
            }
        });
    }

    public void initViews() {
        folderPopup = new FolderPopup(ImagePickerActivity.this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.picture);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        doneText = (TextView) findViewById(R.id.done_text);
        // The done button only makes sense in multi-select mode. In single-select mode, tapping an
        // image already finishes the screen.
        doneText.setVisibility(multiSelect ? View.VISIBLE : View.GONE);

        previewText = (TextView) findViewById(R.id.preview_text);
        previewText.setVisibility(enablePreview ? View.VISIBLE : View.GONE);

        folderLayout = (LinearLayout) findViewById(R.id.folder_layout);
        folderName = (TextView) findViewById(R.id.folder_name);
        folderList = (RecyclerView) findViewById(R.id.folder_list);
        folderList.setHasFixedSize(true);
        // The grid has three columns, and its 2 dp spacing is converted to pixels for the item
        // decoration.
        folderList.setLayoutManager(new GridLayoutManager(this, 3));
        folderList.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(this, 2.0F),
                false));
        imageAdapter = new ImageGridAdapter(ImagePickerActivity.this, maxSelectNum,
                multiSelect, showCamera, enablePreview);
        folderList.setAdapter(imageAdapter);
    }

    public void setListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderPopup.isShowing()) {
                    folderPopup.dismiss();
                } else {
                    folderPopup.showAsDropDown(toolbar);
                }
            }
        });

        imageAdapter.setItemClickListener(new ImageGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ImageItem item, int position) {
                // Preview is checked first, then crop, then a direct return. Because of the
                // normalisation in onCreate, multi-select with preview always previews, and
                // single-select always crops or returns.
                if (enablePreview) {
                    List<ImageItem> previewItems = new ArrayList<>();
                    // 如果图片数量过大
                    if (imageAdapter.getImages().size() > 1000) {
                        // Integer division rounds down to a multiple of 500 for a 500-image
                        // window. For example, position 1234 in 2500 images gives start 1000 and
                        // end 1500, and the preview opens at index 234. Position 2400 in 2450
                        // gives start 2000 and end 2450.
                        int start = position / 500 * 500;
                        int end = Math.min(start + 500, imageAdapter.getImages().size());
                        for (int i = start; i < end; i++) {
                            previewItems.add(imageAdapter.getImages().get(i));
                        }
                        previewImages(previewItems, position - start);
                    } else {
                        previewImages(imageAdapter.getImages(), position);
                    }
                } else if (enableCrop) {
                    startCrop(item.getPath());
                } else {
                    returnSinglePath(item.getPath());
                }
            }

            @Override
            public void onCameraClick() {
                openCamera();
            }

            @Override
            public void onSelectionChanged(List<ImageItem> selectedItems) {
                // Both buttons are disabled while nothing is selected, and their labels then drop
                // the counts.
                boolean enabled = selectedItems.size() != 0;
                doneText.setEnabled(enabled);
                previewText.setEnabled(enabled);
                if (enabled) {
                    // The done label shows the count against the limit, for example 3 of 9.
                    doneText.setText(getString(R.string.done_num, selectedItems.size(),
                            maxSelectNum));
                    previewText.setText(getString(R.string.preview_num, selectedItems.size()));
                } else {
                    doneText.setText(R.string.done);
                    previewText.setText(R.string.preview);
                }
            }
        });

        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnImageItems(imageAdapter.getSelectedImages());
            }
        });

        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview button previews only the current selection, starting from its first
                // item.
                previewImages(imageAdapter.getSelectedImages(), 0);
            }
        });

        folderPopup.setOnFolderSelectListener(new ImageFolderAdapter.OnFolderSelectListener() {
            @Override
            public void onFolderSelected(String folderName, List<ImageItem> items) {
                // Choosing a folder closes the popup and replaces the grid contents and the folder
                // label together.
                folderPopup.dismiss();
                imageAdapter.bindImages(items);
                ImagePickerActivity.this.folderName.setText(folderName);
            }
        });
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = ImageFileUtils.createCameraFile(this);
            // The path is stored before launch because, with EXTRA_OUTPUT set, the camera writes
            // to this file and the result does not supply the path.
            cameraPath = photoFile.getAbsolutePath();
            // The manifest declares the FileProvider under the app's package name + ".provider".
            Uri photoURI = FileProvider.getUriForFile(ImagePickerActivity.this,
                    getPackageName() + ".provider",
                    new File(cameraPath));
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 9001);
        }
    }

    public void startCrop(String imagePath) {
        // This uses the crop mode taken from the extras, and the crop screen's answer returns
        // under request code 69.
        ImageCropActivity.start(this, imagePath, cropMode);
    }

    public void returnSinglePath(String imagePath) {
        ArrayList<String> images = new ArrayList<String>();
        images.add(imagePath);
        returnResult(images);
    }

    public void returnImageItems(List<ImageItem> imageItems) {
        ArrayList<String> selectImages = new ArrayList<String>();
        for (ImageItem item : imageItems) {
            selectImages.add(item.getPath());
        }
        returnResult(selectImages);
    }

    /**
     * Every exit with a selection goes through here with the same key and RESULT_OK, then closes
     * the picker.
     */
    public void returnResult(ArrayList<String> selectImages) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("OutputList", selectImages);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void previewImages(List<ImageItem> previewItems, int position) {
        // The current selection and the limit are passed along so the preview can change the
        // selection. The answer is handled under request code 68.
        ImagePreviewActivity.startPreview(this, previewItems, imageAdapter.getSelectedImages(), maxSelectNum,
                position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK, such as a cancelled capture, are ignored and leave the
        // grid as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9001) {
                // The media scanner is asked to index the new photo so that it appears in later
                // image scans.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(cameraPath))));
                if (enableCrop) {
                    startCrop(cameraPath);
                } else {
                    returnSinglePath(cameraPath);
                }
            } else if (requestCode == 68) {
                // If isDone is true, the returned items are the final answer. Otherwise, the
                // selection edited in the preview is copied back into the grid.
                boolean done = intent.getBooleanExtra("isDone", false);
                List<ImageItem> imageItems = (List<ImageItem>) intent.getSerializableExtra(
                        "outputList");
                if (done) {
                    returnImageItems(imageItems);
                } else {
                    imageAdapter.bindSelectImages(imageItems);
                }
            } else if (requestCode == 69) {
                // The cropped file's path is returned as a one-element list, just like a single
                // pick.
                String path = intent.getStringExtra("outputPath");
                returnSinglePath(path);
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Storing cameraPath here is what onCreate reads back after recreation.
        outState.putString("CameraPath", cameraPath);
    }
}
