/*
 * Shows an update-finished snackbar in response to install state changes. Only installStatus 11 is
 * acted on, and every other state is ignored. The snackbar sits on the main activity's container,
 * stays until dismissed and offers a "START APP" action handled by CompleteUpdateClickListener. It
 * is restyled through its internal views: a success icon with padding beside the message, white
 * 16sp message text, a white action label and an infoIconBackgroundColor background.
 */
package com.calmenex.stu.activities;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmenex.stu.R;
import android.view.ViewGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

public final class InstallStateSnackbarListener implements ib.a_2 {
    public final MainActivity mainActivity;

    public InstallStateSnackbarListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(Object o) {
        InstallState state = (InstallState) o;
        if (state.installStatus() == 11) {
            Snackbar snackbar =
                    Snackbar.make(mainActivity.binding.container, "App update done!!!", Snackbar.LENGTH_INDEFINITE);

            ViewGroup textAndSubtitleView = (ViewGroup) snackbar.getView();
            // The message TextView is found by the Material id snackbar_text, and the icon,
            // colour, size and text changes below are applied to it.
            TextView actionView = textAndSubtitleView.findViewById(R.id.snackbar_text);

            // Child 0 of the snackbar view is cast to SnackbarContentLayout to reach the action
            // button; a different layout there would throw ClassCastException.
            int actionViewColor = ContextCompat.getColor(mainActivity, R.color.white);
            ((SnackbarContentLayout) textAndSubtitleView.getChildAt(0))
                    .getActionView().setTextColor(actionViewColor);

            CompleteUpdateClickListener completeUpdateClickListener =
                    new CompleteUpdateClickListener(mainActivity);

            Button actionTextView = ((SnackbarContentLayout) textAndSubtitleView.getChildAt(0)).getActionView();

            String actionTextString = "START APP";
            if (!TextUtils.isEmpty(actionTextString)) {
                snackbar.setAction(actionTextString, completeUpdateClickListener);
                actionTextView.setVisibility(View.VISIBLE);
                actionTextView.setText(actionTextString);
            } else {
                actionTextView.setVisibility(View.GONE);
                actionTextView.setOnClickListener(null);
                snackbar.setAction(null, null);
            }

            actionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success, 0, 0, 0);
            actionView.setCompoundDrawablePadding(
                    mainActivity.getResources().getDimensionPixelOffset(R.dimen.snack_icon_padding));
            textAndSubtitleView.setBackgroundColor(
                    ContextCompat.getColor(mainActivity, R.color.infoIconBackgroundColor));
            actionView.setTextColor(ContextCompat.getColor(mainActivity, R.color.white));
            actionView.setTextSize(16.0f);
            actionView.setText("App update done!!!");
            // All styling is done before show, so the snackbar appears already restyled.
            snackbar.show();
        }
    }
}
