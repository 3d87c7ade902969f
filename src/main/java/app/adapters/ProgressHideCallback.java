/*
 * Picasso load callback tied to one attachment row's holder. onError does nothing, so after a
 * failed load the overlay and progress bar stay visible.
 */
package app.adapters;

import android.view.View;

/**
 * Hides an attachment row's overlay and progress bar once onSuccess() runs.
 */
public final class ProgressHideCallback implements com.squareup.picasso.Callback
{

    public final AttachmentsAdapter.AttachmentViewHolder holder;

    public ProgressHideCallback(final AttachmentsAdapter.AttachmentViewHolder holder) {

        this.holder = holder;

    }

    @Override
    public void onSuccess() {
        holder.filterLayer.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * A failed load leaves the row's loading overlay and progress bar on screen.
     */
    @Override
    public void onError(Exception e) {}

}
