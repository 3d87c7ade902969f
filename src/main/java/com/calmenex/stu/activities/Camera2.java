/*
 * Shows a live camera preview on a TextureView and captures a JPEG still through an ImageReader,
 * returning a file path to the calling activity. Opening the camera waits for the texture surface.
 * onResume starts a background handler thread and either opens the camera at once or leaves it to
 * the surface listener, and the device callback then builds the preview session. The capture
 * button starts a still capture when its label reads Take Picture. With any other label, it
 * finishes with photoFile's path as the result. onPause closes the session, then the device, then
 * the background thread.
 */
package com.calmenex.stu.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class Camera2 extends AppCompatActivity {
    public TextureView textureView;
    public Button captureButton;

    public CameraDevice cameraDevice;
    public CaptureRequest.Builder previewRequestBuilder;
    public CameraCaptureSession captureSession;
    public Handler backgroundHandler;
    public HandlerThread backgroundThread;
    public Size previewSize;
    public File photoFile;
    /**
     * Looked up with the display rotation at capture time; for example, a device at ROTATION_0
     * tags the JPEG with 90. A rotation missing from this table would make get return 0.
     */
    public static final SparseIntArray JPEG_ORIENTATIONS = new SparseIntArray();
    static {
        JPEG_ORIENTATIONS.append(Surface.ROTATION_0, 90);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_90, 0);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_180, 270);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }
    /**
     * Opens the camera only once the texture's surface exists, because the preview session needs
     * that SurfaceTexture.
     */
    public final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets TextureView release the SurfaceTexture here.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };
    /**
     * Stores the opened device and starts the preview. On disconnect or error, it closes the
     * device and clears the field, so later capture clicks stop at the null check.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
        }
    };

    /**
     * Needs previewSize from openCamera and cameraDevice from onOpened. The texture buffers are
     * sized to the preview size before being wrapped in a Surface, and a null handler delivers
     * session callbacks on the calling thread's looper.
     */
    private void createCameraPreviewSession() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new PreviewSessionCallback(Camera2.this), null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public final void openCamera() {
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // Takes the first camera id and the first SurfaceTexture output size the device lists;
            // no sorting is done, so the preview size is whatever comes first.
            String cameraId = cameraManager.getCameraIdList()[0];
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            previewSize = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(SurfaceTexture.class)[0];
            // Opening is asynchronous; stateCallback receives the device on the calling thread's
            // looper because the handler is null.
            cameraManager.openCamera(cameraId, stateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);

        textureView = findViewById(R.id.texture);
        captureButton = findViewById(R.id.btnCameraAction);

        textureView.setSurfaceTextureListener(surfaceTextureListener);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label selects the mode: Take Picture starts a capture, and any other
                // label returns the stored photo.
                if (captureButton.getText().toString().equals("Take Picture")){
                    // Returns silently when no device is open, for example before onOpened or
                    // after onPause.
                    if (cameraDevice == null) return;

                    CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
                    try {
                        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraDevice.getId());
                        Size[] jpegSizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);
                        // 640x480 is used only when the device reports no JPEG sizes; otherwise
                        // the first listed JPEG size is taken.
                        int width = 640;
                        int height = 480;
                        if (jpegSizes != null && jpegSizes.length > 0) {
                            width = jpegSizes[0].getWidth();
                            height = jpegSizes[0].getHeight();
                        }
                        // The reader holds at most one image, which is enough for a single still.
                        ImageReader imageReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);

                        // The session is configured with both the reader and preview surfaces, but
                        // the still request below targets only the reader.
                        List<Surface> outputSurfaces = new ArrayList<>();
                        outputSurfaces.add(imageReader.getSurface());
                        outputSurfaces.add(new Surface(textureView.getSurfaceTexture()));

                        final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                        captureBuilder.addTarget(imageReader.getSurface());
                        captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

                        // For example, ROTATION_90 maps to 0 in JPEG_ORIENTATIONS.
                        int rotation = getWindowManager().getDefaultDisplay().getRotation();
                        captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, JPEG_ORIENTATIONS.get(rotation));
                        // The name embeds Date.toString of the current time under the cache
                        // directory; photoFile is read later when the result is returned.
                        photoFile = new File(getCacheDir() + "/IMG_" + Calendar.getInstance().getTime()+".jpg");
                        ImageSaver readerListener = new ImageSaver(Camera2.this);
                        // Reader and session callbacks run on backgroundHandler, so they depend on
                        // the thread that onResume starts.
                        imageReader.setOnImageAvailableListener(readerListener, backgroundHandler);
                        final CaptureCompletedCallback captureListener = new CaptureCompletedCallback(Camera2.this);
                        // The session callback receives the still-capture builder and the
                        // completion listener, to be used once the new session is ready.
                        cameraDevice.createCaptureSession(outputSurfaces, new SessionStateCallback(
                                Camera2.this, captureBuilder, captureListener), backgroundHandler);

                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }else {
                    Intent intent = new Intent();
                    // photoFile is assigned only in the capture branch above, and its absolute
                    // path is returned under the extra filePath.
                    intent.putExtra("filePath", photoFile.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public final void onPause() {
        // The session is closed before the device, and then the thread is stopped; join waits for
        // queued background work before the handler fields are cleared.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        // A new thread is started on each resume because onPause quits and clears the previous
        // one.
        backgroundThread = new HandlerThread("Camera Background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // If the texture is still available after a pause, its listener will not fire again, so
        // the camera is opened directly.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }
}
