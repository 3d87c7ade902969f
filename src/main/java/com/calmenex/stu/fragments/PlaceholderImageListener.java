package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

import se.e_2;

/**
 * Image load listener that swaps in R.drawable.test_image when loading fails. Success needs no
 * action.
 */
public final class PlaceholderImageListener implements e_2 {
    public final ImageFragmentCallback callback;

    public PlaceholderImageListener(final ImageFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onError() {
        this.callback.fragment.imageView.setImageResource(R.drawable.test_image);
    }
}
