package com.calmenex.stu.activities;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * After one capture completes, marks the capture button "Done" and releases the camera.
 */
public final class CaptureCompletedCallback extends CameraCaptureSession.CaptureCallback {
    public final Camera2 camera;

    public CaptureCompletedCallback(Camera2 camera) {
        this.camera = camera;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        // This callback runs on camera.backgroundHandler, so the button is changed on the UI
        // thread.
        camera.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                camera.captureButton.setText("Done");
            }
        });

        // The session is closed before the device that owns it. Nulling each field lets a repeated
        // call skip the close.
        if (camera.captureSession != null) {
            camera.captureSession.close();
            camera.captureSession = null;
        }

        if (camera.cameraDevice != null) {
            camera.cameraDevice.close();
            camera.cameraDevice = null;
        }
    }
}
