/*
 * Writes each image the reader delivers to the camera screen's photoFile, copying the first
 * plane's bytes and replacing whatever the file held before.
 */
package com.calmenex.stu.activities;

import android.media.Image;
import android.media.ImageReader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ImageSaver implements ImageReader.OnImageAvailableListener {

    public final Camera2 camera;

    public ImageSaver(Camera2 camera2) {
        camera = camera2;
    }


    @Override
    public void onImageAvailable(ImageReader reader) {
        Image i = reader.acquireLatestImage();
        ByteBuffer buffer = i.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // The bytes are copied out before close because the buffer belongs to the image and is
        // released with it; closing also frees the reader to hand over the next image.
        i.close();
        try (OutputStream output = new FileOutputStream(camera.photoFile)) {
            output.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
