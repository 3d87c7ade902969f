/*
 * Click handler that opens the Notifications activity from StudentsFragment. It starts the
 * activity through the fragment, and requireActivity() throws if the fragment is not attached.
 */
package com.calmenex.stu.fragments;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.Notifications;

public final class NotificationsClickListener implements View.OnClickListener {
    public final StudentsFragment fragment;

    public NotificationsClickListener(StudentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent notification = new Intent(fragment.requireActivity(), Notifications.class);
        fragment.startActivity(notification);
    }
}
