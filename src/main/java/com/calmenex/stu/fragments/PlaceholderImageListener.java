/*
 * Picasso load listener: a successful load leaves the image as it is, while a failed one puts the
 * test_image drawable into the imageView of the callback's fragment.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

import com.squareup.picasso.Callback;

public final class PlaceholderImageListener implements Callback {
    public final ImageFragmentCallback callback;

    public PlaceholderImageListener(final ImageFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        this.callback.fragment.imageView.setImageResource(R.drawable.test_image);
    }
}
