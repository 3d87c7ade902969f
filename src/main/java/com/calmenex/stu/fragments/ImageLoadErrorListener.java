package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

/**
 * Only onError does anything: it sets R.drawable.test_image on holder.fragment.profileImage.
 */
public final class ImageLoadErrorListener implements se.e_2 {

    public final ImageViewHolder holder;

    public ImageLoadErrorListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onError() {
        holder.fragment.profileImage.setImageResource(R.drawable.test_image);
    }

}
