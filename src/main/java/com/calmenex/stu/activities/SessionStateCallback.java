package com.calmenex.stu.activities;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

/**
 * Once the session is configured, issues a single capture. Its completion is handled by the given
 * capture callback.
 */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2 camera;
    public final CaptureRequest.Builder requestBuilder;
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public SessionStateCallback(Camera2 camera, CaptureRequest.Builder requestBuilder,
                                CaptureCompletedCallback captureCallback) {

        this.camera = camera;
        this.requestBuilder = requestBuilder;
        this.captureCallback = captureCallback;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        try {
            // Stored before the capture so the completion callback can close it.
            camera.captureSession = session;
            // The capture callback runs on camera.backgroundHandler rather than the UI thread.
            session.capture(requestBuilder.build(), captureCallback, camera.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {

    }
}
