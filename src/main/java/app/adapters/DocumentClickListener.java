/*
 * Opens FullImageActivity for a tapped document and picks the extra key from the file's extension.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.FullImageActivity;
import com.calmenex.stu.model.ModelUploadedDocumentsFiles;

public final class DocumentClickListener implements View.OnClickListener {

    public final DocumentAdapter adapter;
    /**
     * Extension taken from the file URL by DocumentAdapter. It may be null.
     */
    public final String type;
    public final ModelUploadedDocumentsFiles files;

    public DocumentClickListener(DocumentAdapter adapter, String type, ModelUploadedDocumentsFiles files) {
        this.adapter = adapter;
        this.type = type;
        this.files = files;
    }

    @Override
    public void onClick(View view) {
        // A null extension makes the tap do nothing. The extension "pdf" sends the URL as
        // "pdfUrl", and any other extension, such as "jpg", sends it as "imageUrl".
        if (type != null) {
            if (type.equals("pdf")) {
                Intent pdfIntent = new Intent(adapter.activity, FullImageActivity.class);
                pdfIntent.putExtra("pdfUrl", files.getUrl());
                adapter.activity.startActivity(pdfIntent);
            } else {
                Intent intent = new Intent(adapter.activity, FullImageActivity.class);
                intent.putExtra("imageUrl", files.getUrl());
                adapter.activity.startActivity(intent);
            }
        }
    }
}
