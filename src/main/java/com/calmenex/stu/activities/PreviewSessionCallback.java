/*
 * Camera2 capture-session callback that stores the configured session on the owning Camera2
 * activity and starts a repeating preview request in auto control mode on the activity's
 * background handler. A failed configuration or a camera access error only shows a toast.
 */
package com.calmenex.stu.activities;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.widget.Toast;

public final class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    public final Camera2 camera;

    public PreviewSessionCallback(Camera2 camera) {
        this.camera = camera;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        Toast.makeText(camera, "Configuration change", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        CameraDevice device = camera.cameraDevice;
        // With no camera device on the activity, the session is not stored and no preview starts.
        if (device == null) {
            return;
        }
        // Stored first because the repeating request below is sent through the activity's field
        // rather than the local parameter.
        camera.captureSession = session;

        if (device == null) {
            Log.e("AndroidCameraApi", "updatePreview error, return");
        }
        camera.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        try {
            camera.captureSession.setRepeatingRequest(camera.previewRequestBuilder.build(), null, camera.backgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
            Toast.makeText(camera, "Unable to start camera preview", Toast.LENGTH_SHORT).show();
        }
    }
}
