package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

final public class ImageLoadCallback implements se.e_2 {
    public final PictureFragment.PictureLoader holder;
    public ImageLoadCallback(PictureFragment.PictureLoader holder) { this.holder = holder; }
    @Override public void a() {}
    /**
     * If the image fails to load, the fragment's image view falls back to the bundled test image.
     */
    @Override
    public void onError() { holder.fragment.imageView.setImageResource(R.drawable.test_image); }
}
