/*
 * On click, fades out the first course's label and layout on the add-application screen. If the
 * add-course control is GONE, it is also faded in. Each animation sets the final visibility in
 * onAnimationEnd, so a view becomes GONE only after its fade completes, and the add-course control
 * becomes VISIBLE only when its animation ends.
 */
package com.calmenex.stu.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewsClickListener implements View.OnClickListener {

    public final AddNewApplication3 application;

    public HideViewsClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        AddNewApplication3 application = this.application;

        // translationY(0f) returns the view to its laid-out position while alpha goes to fully
        // transparent.
        application.course1Text.animate().translationY(0f).alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        application.course1Text.setVisibility(View.GONE);
                    }
                });

        application.course1Layout.animate().translationY(0f).alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    public final void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        application.course1Layout.setVisibility(View.GONE);
                    }
                });

        // Only a GONE control is animated. A control that is already visible keeps its state. The
        // fade-in ends at alpha 1 with a one-pixel downward offset.
        if (application.addNewCourse.getVisibility() == View.GONE) {
            application.addNewCourse.animate().translationY(1f).alpha(1f)
                    .setListener(new AnimatorListenerAdapter() {
                        public final void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            application.addNewCourse.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }
}
