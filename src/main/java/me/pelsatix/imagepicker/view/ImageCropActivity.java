/*
 * Shows one image file in a crop view and returns the cropped result to the caller. The launcher
 * passes the image path and crop mode as extras and starts the screen for a result under request
 * code 69. The image is decoded at reduced size, rotated by the angle IoUtils reads from the file,
 * and set into the crop view. When the user taps done, the cropped bitmap is written to a new
 * file, and its path is returned as "outputPath" with RESULT_OK.
 */
package me.pelsatix.imagepicker.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import me.pelsatix.imagepicker.R;
import me.pelsatix.imagepicker.utils.ImageFileUtils;
import me.pelsatix.imagepicker.utils.BitmapUtils;
import me.pelsatix.imagepicker.utils.IoUtils;

public class ImageCropActivity extends AppCompatActivity {

    private File imageFile;

    private TextView doneText;
    private Toolbar toolbar;
    private CropImageView cropImageView;

    private CropImageView.CropMode cropMode;

    /**
     * Both values travel as extras under the keys that onCreate reads, and the result comes back
     * under request code 69.
     */
    public static void start(Activity activity, String imagePath, CropImageView.CropMode mode) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("cropMode", mode);
        activity.startActivityForResult(intent, 69);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        Intent intent = getIntent();
        imageFile = new File(intent.getStringExtra("imagePath"));
        // The mode is an enum sent as a Serializable extra, so a caller that omits it gets null
        // here, which then falls back to a square 1:1 crop.
        cropMode = (CropImageView.CropMode) intent.getSerializableExtra("cropMode");
        if (cropMode == null) {
            cropMode = CropImageView.CropMode.RATIO_1_1;
        }

        initViews();
        setListeners();
    }

    /**
     * This must run after setContentView, because it looks up the views from that layout and needs
     * cropMode already set by onCreate.
     */
    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        doneText = (TextView) findViewById(R.id.done_text);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setCropMode(cropMode);
        cropImageView.setHandleSizeInDp(10);

        FileInputStream fis = null;
        try {
            // BitmapFactory decodes about one pixel in inSampleSize along each side, so a factor
            // of 2 keeps a quarter of the pixels and lets large photos fit in memory.
            int inSampleSize = BitmapUtils.calculateInSampleSize(imageFile);
            Bitmap bitmap;
            fis = new FileInputStream(imageFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeStream(fis, null, options);
            // decodeStream returns null when the file can't be decoded, and the crop view is then
            // left empty.
            if (bitmap != null) {
                // Taking the angle modulo 360 keeps it within one turn, so a reading of 450
                // becomes 90.
                int degree = IoUtils.readPictureDegree(imageFile) % 360;
                bitmap = BitmapUtils.rotateBitmap(bitmap, degree);
                cropImageView.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }

    public void setListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog id 1000 matches onCreateDialog, which builds an indeterminate progress
                // dialog that the user can't cancel.
                showDialog(1000);
                Bitmap bitmap = cropImageView.getCroppedBitmap();
                File cropFile = ImageFileUtils.createCropFile(ImageCropActivity.this);
                BitmapUtils.saveBitmap(bitmap, cropFile);
                // The cropped bitmap is no longer needed once it has been written, so its native
                // pixel memory is released right away.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                setResult(RESULT_OK, new Intent().putExtra("outputPath", cropFile.getPath()));
                finish();
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1000 is built here, and every other id falls through to the default behaviour.
        if (id == 1000) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.save_ing));
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            return dialog;
        }
        return super.onCreateDialog(id);
    }
}
