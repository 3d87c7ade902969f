// Stand-in for the ImagePicker's own screen (dhaval2404 ImagePicker's ImagePickerActivity, not
// served), started by d7.b_2. It hands on to the framework: ACTION_IMAGE_CAPTURE for the camera
// (the camera app returns its picture as the Bitmap extra "data"), ACTION_GET_CONTENT for images
// from the gallery. The picture is written to a file in the app's cache and returned as RESULT_OK
// with that file's Uri in getData(); a failure returns result code 64 with the message in
// "extra.error"; backing out returns RESULT_CANCELED. It has no views.
package d7;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    static final String EXTRA_SOURCE = "extra.image_provider";
    private static final int RESULT_ERROR = 64;
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera or gallery was already started before a re-creation.
            return;
        }
        Intent intent;
        if (e7.a_2.CAMERA.name().equals(getIntent().getStringExtra(EXTRA_SOURCE))) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException | SecurityException e) {
            finishWithError("No app found to take the picture");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = File.createTempFile("IMG_", ".jpg", getCacheDir());
            Uri picked = data != null ? data.getData() : null;
            Bitmap thumbnail = data != null && data.getExtras() != null
                    ? (Bitmap) data.getExtras().get("data") : null;
            if (picked != null) {
                try (InputStream in = getContentResolver().openInputStream(picked);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new IOException("Cannot read the picked image");
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (thumbnail != null) {
                try (OutputStream out = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else {
                finishWithError("No image returned");
                return;
            }
            Intent result = new Intent();
            result.setData(Uri.fromFile(file));
            setResult(RESULT_OK, result);
            finish();
        } catch (IOException | SecurityException e) {
            finishWithError(e.getMessage());
        }
    }

    private void finishWithError(String message) {
        Intent result = new Intent();
        result.putExtra("extra.error", message);
        setResult(RESULT_ERROR, result);
        finish();
    }
}
