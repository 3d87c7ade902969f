/*
 * Reveals the optional second and then third course rows on AddNewApplication3 with a fade-in
 * animation, one row per click. Row 2 needs more than one program and row 3 more than two, and
 * revealing row 3 also hides the add-course button. When neither case applies, a "No more
 * programs" toast is shown.
 */
package com.calmenex.stu.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.calmenex.stu.AppEngine;

public final class ShowNextProgramClickListener implements View.OnClickListener {
    public final AddNewApplication3 addNewApplication;

    public ShowNextProgramClickListener(AddNewApplication3 addNewApplication) {
        this.addNewApplication = addNewApplication;
    }

    @Override
    public final void onClick(View v) {
        // The branch is chosen by the course text's visibility, which turns VISIBLE only in
        // onAnimationEnd, so a click before the animation finishes takes the same branch again.
        // With 2 programs, the first click shows row 2 and the second click shows the toast.
        if (addNewApplication.programs.size() > 1 && addNewApplication.course2Text.getVisibility() == View.GONE) {
            addNewApplication.course2Text.animate().translationY(1).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    addNewApplication.course2Text.setVisibility(View.VISIBLE);
                }
            });
            addNewApplication.course2Layout.animate().translationY(1).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    addNewApplication.course2Layout.setVisibility(View.VISIBLE);
                    // Resetting the selector to "Select" makes ApplicationSubmitClickListener
                    // require a choice for this row before submitting.
                    addNewApplication.courseSelector2.setText("Select");
                }
            });
        } else if (addNewApplication.programs.size() > 2 && addNewApplication.course3Text.getVisibility() == View.GONE) {
            addNewApplication.course3Text.animate().translationY(1).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    addNewApplication.course3Text.setVisibility(View.VISIBLE);
                }
            });
            addNewApplication.course3Layout.animate().translationY(1).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    addNewApplication.course3Layout.setVisibility(View.VISIBLE);
                    addNewApplication.courseSelector3.setText("Select");
                }
            });
            // No row exists after row 3, so once it is shown the add-course button fades out and
            // is removed from the layout.
            addNewApplication.addNewCourse.animate().translationY(0).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    addNewApplication.addNewCourse.setVisibility(View.GONE);
                }
            });
        } else {
            AppEngine.showToast(addNewApplication, "info", "No more programs");
        }
    }
}
