package app.adapters;

import android.view.View;

/**
 * Hides an attachment row's overlay and progress bar once a() runs.
 */
public final class ProgressHideCallback implements se.e_2
{

    public final AttachmentsAdapter.AttachmentViewHolder holder;

    public ProgressHideCallback(final AttachmentsAdapter.AttachmentViewHolder holder) {

        this.holder = holder;

    }

    @Override
    public void a() {
        holder.filterLayer.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * On error both views stay visible.
     */
    @Override
    public void onError() {}

}
