/*
 * Picasso callback for a document image row that hides the row's spinner once the image has
 * loaded.
 */
package app.adapters;

import android.view.View;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback implements Callback {

    public final DocumentAdapter.DocumentViewHolder holder;

    public ImageLoadCallback(DocumentAdapter.DocumentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progress.setVisibility(View.GONE);
    }

    /**
     * On failure the spinner stays visible.
     */
    @Override
    public void onError(Exception e) {}
}
