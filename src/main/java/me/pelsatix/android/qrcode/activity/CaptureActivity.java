/*
 * Scans a code from the back camera and returns its text to the caller. openCamera starts the
 * camera only when three things hold: the preview surface exists, onResume has built the decode
 * thread, and the camera permission is granted. surfaceCreated, onResume and the permission answer
 * each try again. A one-shot preview callback delivers a single frame, which ZXing decodes on the
 * worker thread. The result is posted back to the main thread, which either finishes with the text
 * or asks for another frame.
 */
package me.pelsatix.android.qrcode.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;

import me.pelsatix.android.R;
import me.pelsatix.android.log.LogUtil;

/**
 * Comment: scans a code with the back camera. Preview frames are decoded one at a time on a
 * worker thread; the first text found is returned as the extra "result" with RESULT_OK. Back or a
 * refused camera returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureActivity";
    /**
     * Matched in onRequestPermissionsResult, so answers to any other permission request are
     * ignored.
     */
    private static final int REQUEST_CAMERA = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();

    private SurfaceHolder surfaceHolder;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /**
     * Set from the moment a frame is handed to the decode thread until its result reaches the main
     * thread. While it is set, requestFrame asks for no new frame.
     */
    private boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_activity_capture);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.qrcode_preview_view);
        surfaceView.getHolder().addCallback(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Until the permission is answered, the calls to openCamera from onResume and
            // surfaceCreated return early. The camera then starts from onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as happens when the request is interrupted, counts as refused and
        // cancels the scan.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new decode thread is made on every resume, because onPause quits the previous one.
        // openCamera treats a non-null decodeHandler as the sign that the activity is resumed.
        decodeThread = new HandlerThread("capture-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        // quit drops frames still queued on the decode thread. A decode already running still
        // posts to mainHandler, where it clears decoding; requestFrame then does nothing while
        // camera is null.
        decodeThread.quit();
        decodeThread = null;
        decodeHandler = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        closeCamera();
    }

    /**
     * Starts the preview once the surface exists, the activity is resumed and the camera may be
     * used, whichever comes last.
     */
    private void openCamera() {
        // All three entry points call this, and the camera != null check makes later calls return
        // without reopening.
        if (camera != null || surfaceHolder == null || decodeHandler == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                // no back camera
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when the camera lists it, because setParameters throws
            // on an unsupported mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // The screen is held in portrait and the back camera sensor lies in landscape.
            camera.setDisplayOrientation(90);
            // Read from the parameters as they stand, this is the size of the frames
            // onPreviewFrame will receive; decode needs it to interpret the byte array.
            Camera.Size size = parameters.getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            requestFrame();
        } catch (IOException | RuntimeException e) {
            LogUtil.error(TAG, "camera: " + e);
            closeCamera();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Clearing the callback before stopPreview stops any pending frame from arriving after
            // the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Reset so the next openCamera can request a frame at once instead of waiting for a decode
        // that will never report.
        decoding = false;
    }

    private void requestFrame() {
        if (camera != null && !decoding) {
            // One-shot delivery means each frame must be asked for again, so at most one frame is
            // in flight between the camera and the decode thread.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Read once into a local because onPause may null the field; a frame arriving after that
        // is dropped.
        Handler handler = decodeHandler;
        if (handler == null) {
            return;
        }
        // The sizes are captured now, so a later reopen with another preview size cannot change
        // them under a decode that is still running.
        final int width = previewWidth;
        final int height = previewHeight;
        decoding = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared on the main thread, where every other read and write of decoding
                        // happens.
                        decoding = false;
                        if (text != null) {
                            onDecoded(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes the luminance plane of an NV21 preview frame; null when it holds no code.
     */
    private String decode(byte[] data, int width, int height) {
        // The crop is the whole frame (left 0, top 0, full width and height), and false means the
        // image is not mirrored. Only the first width*height bytes, the Y plane of NV21, are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            Result result = reader.decodeWithState(bitmap);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // reset runs on both success and failure, so no state from one frame carries into the
            // next decode.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        // A result arriving after finish has begun is dropped, so setResult is not called a second
        // time.
        if (isFinishing()) {
            return;
        }
        // The camera is released before finishing, so the preview stops at once instead of waiting
        // for onPause.
        closeCamera();
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
