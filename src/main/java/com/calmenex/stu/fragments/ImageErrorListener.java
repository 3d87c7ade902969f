package com.calmenex.stu.fragments;

import com.calmenex.stu.R;
import com.squareup.picasso.Callback;

/**
 * When an image fails to load, it falls back to test_image on the fragment's profileImage. The
 * other callback, onSuccess(), does nothing.
 */
public final class ImageErrorListener implements Callback {
    public final StudentsFragment holder;

    public ImageErrorListener(StudentsFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        this.holder.profileImage.setImageResource(R.drawable.test_image);
    }
}
