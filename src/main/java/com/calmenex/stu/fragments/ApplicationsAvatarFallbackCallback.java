/*
 * Picasso callback for the applications screen avatar. When the profile picture fails to load,
 * onError puts the bundled test_image drawable into the fragment's profileImage; a successful load
 * needs no action.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

public final class ApplicationsAvatarFallbackCallback implements com.squareup.picasso.Callback {
    public final ApplicationsFragment.ApplicationsProfileImageCallback holder;

    public ApplicationsAvatarFallbackCallback(ApplicationsFragment.ApplicationsProfileImageCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        holder.fragment.profileImage.setImageResource(R.drawable.test_image);
    }

    @Override
    public void onSuccess() {}
}
