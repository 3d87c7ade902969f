/*
 * Picasso callback that holds a CommunityFragment; it reads holder.userAvatar only when a load
 * fails, so that view must exist by then.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

/**
 * Only onError does anything: it sets R.drawable.test_image on holder.userAvatar.
 */
public final class ImageLoadErrorListener implements com.squareup.picasso.Callback {

    public final CommunityFragment holder;

    public ImageLoadErrorListener(CommunityFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        holder.userAvatar.setImageResource(R.drawable.test_image);
    }

}
