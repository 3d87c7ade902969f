/*
 * Picasso callback that replaces a failed image with a fixed fallback drawable in the holder
 * fragment's image view; a successful load does nothing.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

final public class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final PictureFragment.PictureLoader holder;
    public ImageLoadCallback(PictureFragment.PictureLoader holder) { this.holder = holder; }
    @Override public void onSuccess() {}
    @Override
    public void onError(Exception e) { holder.fragment.imageView.setImageResource(R.drawable.test_image); }
}
