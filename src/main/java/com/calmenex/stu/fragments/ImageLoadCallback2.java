/*
 * Picasso callback for the dashboard profile picture: a failed load puts the bundled test_image
 * drawable into profileImage, while success needs no extra work.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

public final class ImageLoadCallback2 implements com.squareup.picasso.Callback {
    public final DashboardFragment parent;

    public ImageLoadCallback2(DashboardFragment dashboardFragment) {
        this.parent = dashboardFragment;
    }

    @Override
    public void onError(Exception e) {
        this.parent.profileImage.setImageResource(R.drawable.test_image);
    }

    @Override
    public void onSuccess() {
    }
}
