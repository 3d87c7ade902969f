package com.calmenex.stu.fragments;

import com.calmenex.stu.R;
import com.squareup.picasso.Callback;

/**
 * Shows the bundled test_image in the program tab's avatar when the profile picture fails to
 * load. Success needs no action.
 */
public final class ProfileImageCallback implements Callback {
    public final ProgramFragment fragment;

    public ProfileImageCallback(ProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        fragment.profileImage.setImageResource(R.drawable.test_image);
    }
}
