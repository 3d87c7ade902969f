/*
 * Hides the second course row on AddNewApplication3. It fades course2Text and course2Layout out
 * and sets each GONE when its fade ends. If the addNewCourse control is hidden, it animates that
 * control and makes it visible. Finally, it removes entries from application.courseIds with a
 * ProgramMatchPredicate built from 3 and this listener.
 */
package com.calmenex.stu.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.adapters.ProgramMatchPredicate;

public final class ToggleInstitutionViewsClick implements View.OnClickListener {

    public final AddNewApplication3 application;

    public ToggleInstitutionViewsClick(AddNewApplication3 addNewApplication3) {
        this.application = addNewApplication3;
    }

    @Override
    public final void onClick(View view) {
        // GONE is set only in onAnimationEnd, so the view keeps its place in the layout until the
        // fade finishes.
        application.course2Text.animate().translationY(0).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                application.course2Text.setVisibility(View.GONE);
            }
        });
        application.course2Layout.animate().translationY(0).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                application.course2Layout.setVisibility(View.GONE);
            }
        });
        // The animation starts only while addNewCourse is GONE. VISIBLE is set only when that
        // animation ends.
        if (application.addNewCourse.getVisibility() == View.GONE) {
            application.addNewCourse.animate().translationY(1).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    application.addNewCourse.setVisibility(View.VISIBLE);
                }
            });
        }

        // removeIf drops every element the predicate accepts, and leaves courseIds unchanged when
        // none match.
        application.courseIds.removeIf(new ProgramMatchPredicate(3, this));
    }
}
