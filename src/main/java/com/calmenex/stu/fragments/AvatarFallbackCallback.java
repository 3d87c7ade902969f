package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

/**
 * Shows the bundled test_image when the profile picture fails to load.
 */
public final class AvatarFallbackCallback implements se.e_2 {
    public final ProfileImageLoadCallback holder;

    public AvatarFallbackCallback(ProfileImageLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onError() {
        holder.fragment.profileImage.setImageResource(R.drawable.test_image);
    }

    @Override
    public void a() {}
}
