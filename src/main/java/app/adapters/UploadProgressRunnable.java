package app.adapters;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.ViewUploadingDocuments;

import java.io.File;

/**
 * Sends this row's file, then polls its upload once a second until the activity sets
 * documentsUploaded, then finishes this row and counts it.
 */
public final class UploadProgressRunnable implements Runnable {
    public final UploadingDocumentsAdapter adapter;
    public UploadingDocumentsAdapter.UploadingDocumentViewHolder holder;
    public final File file;
    /** The file is sent once; the later ticks only show its progress. */
    private boolean sent;

    public UploadProgressRunnable(UploadingDocumentsAdapter adapter, UploadingDocumentsAdapter.UploadingDocumentViewHolder holder, File file) {
        this.adapter = adapter;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void run() {
        ViewUploadingDocuments activity = (ViewUploadingDocuments) adapter.activity;

        if (activity.documentsUploaded) {

            new Handler().removeCallbacks(this, null);

            // Jumps the bar to 100 before hiding it, so the row ends at full.
            UploadingDocumentsAdapter.animateProgress(adapter, holder, 100);

            holder.progressBar.setVisibility(View.GONE);
            holder.filterLayer.setVisibility(View.GONE);

            // pendingCount counts finished rows. The flag is cleared so the next row's poll does
            // not see a stale completion.
            activity.pendingCount += 1;
            activity.documentsUploaded = false;
            adapter.notifyItemChanged(activity.pendingCount);

            // Equivalent to pendingCount == getItemCount(). With 3 documents the upload button is
            // enabled only after the third finishes.
            if (activity.pendingCount - 1 == adapter.getItemCount() - 1) {

                    activity.uploadButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_green);
                    activity.uploadButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.uploadButton.setEnabled(true);
            }
        } else {

            if (!sent) {
                activity.uploadFile(file, AppEngine.documentCategory);
                sent = true;
            }

            holder.progressBar.setVisibility(View.VISIBLE);

            // Shows the activity's latest reported progress on each tick.
            UploadingDocumentsAdapter.animateProgress(adapter, holder, activity.uploadProgress);

            // Poll the upload state again in one second
            new Handler().postDelayed(this, 1000);
        }
    }
}
