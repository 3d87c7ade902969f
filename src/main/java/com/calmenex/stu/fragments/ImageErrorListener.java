package com.calmenex.stu.fragments;

import com.calmenex.stu.R;
import se.e_2;

/**
 * When an image fails to load, it falls back to test_image on the owner's imageView. The other
 * callback, a(), does nothing.
 */
public final class ImageErrorListener implements e_2 {
    public final ImageHolder holder;

    public ImageErrorListener(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onError() {
        this.holder.owner.imageView.setImageResource(R.drawable.test_image);
    }
}
