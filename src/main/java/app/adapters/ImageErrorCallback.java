/*
 * Picasso completion callback for a staff row: when the image load fails, it sets the row's photo
 * to the bundled test_image drawable, and on success it does nothing.
 */
package app.adapters;

import com.calmenex.stu.R;

import com.squareup.picasso.Callback;

public final class ImageErrorCallback implements Callback {
    public final StaffAdapter.StaffViewHolder holder;

    public ImageErrorCallback(StaffAdapter.StaffViewHolder staffViewHolder) {
        this.holder = staffViewHolder;
    }

    @Override
    public final void onError(Exception e) {
        this.holder.photo.setImageResource(R.drawable.test_image);
    }

    @Override
    public final void onSuccess() {
    }
}
