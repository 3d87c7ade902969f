/*
 * Opens FullImageActivity for a tapped attachment thumbnail. The URL goes under "pdfUrl" when the
 * adapter found a pdf extension and under "imageUrl" for every other extension. AttachmentsAdapter
 * builds one listener per bound row and supplies the extension, the item, and itself as the source
 * of the launching activity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.FullImageActivity;
import com.calmenex.stu.mod.conversation.AttachedFilesItem;

public final class AttachmentClickListener implements View.OnClickListener {
    private final AttachmentsAdapter adapter;
    private final String fileType;
    private final AttachedFilesItem attachment;

    public AttachmentClickListener(AttachmentsAdapter adapter, String fileType, AttachedFilesItem attachment) {
        this.adapter = adapter;
        this.fileType = fileType;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        // A null type means the adapter read no extension from the URL and loaded no preview for
        // the row, so the tap does nothing.
        if (this.fileType == null) {
            return;
        }
        Intent intent;
        String fileType = this.fileType;
        AttachedFilesItem attachmentItem = this.attachment;
        AttachmentsAdapter adapter = this.adapter;
        // Both branches start the same activity and differ only in the extra key, so the receiving
        // screen must read whichever key is present.
        if (fileType.equals("pdf")) {
            intent = new Intent(adapter.activity, FullImageActivity.class);
            intent.putExtra("pdfUrl", attachmentItem.getFileUrl());
        } else {
            intent = new Intent(adapter.activity, FullImageActivity.class);
            intent.putExtra("imageUrl", attachmentItem.getFileUrl());
        }
        adapter.activity.startActivity(intent);
    }
}
