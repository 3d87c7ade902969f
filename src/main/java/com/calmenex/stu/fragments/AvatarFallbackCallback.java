/*
 * Picasso callback for InsightsFragment's avatar. On a failed load it shows the bundled test_image
 * drawable in profileImage; a successful load needs no action.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

public final class AvatarFallbackCallback implements com.squareup.picasso.Callback {
    public final InsightsFragment holder;

    public AvatarFallbackCallback(InsightsFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        holder.profileImage.setImageResource(R.drawable.test_image);
    }

    @Override
    public void onSuccess() {}
}
