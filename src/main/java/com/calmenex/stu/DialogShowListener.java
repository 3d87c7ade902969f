/*
 * Wires the positive and negative buttons of an AlertDialog once the dialog is shown. Each button
 * first closes any visible AppEngine progress dialog and then the dialog itself, and only after
 * that runs its Callable. If the Callable throws, the exception message is passed to
 * AppEngine.showToast. The only constructor leaves negativeAction null and dismissWhenNoAction
 * false, so the negative button only dismisses.
 */
package com.calmenex.stu;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import java.util.concurrent.Callable;

public class DialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Callable positiveAction;
    public final Callable negativeAction;
    public final Activity activity;
    /**
     * When false, a button with no action still dismisses the dialog; when true, such a button
     * does nothing.
     */
    public final boolean dismissWhenNoAction;


    public DialogShowListener(androidx.appcompat.app.AlertDialog dialog, Callable positiveAction, Activity activity) {
        this.dialog = dialog;
        this.positiveAction = positiveAction;
        this.activity = activity;
        this.dismissWhenNoAction = false;
        this.negativeAction = null;
    }

    /**
     * setOnClickListener replaces any earlier handler on the positive and negative buttons.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // AlertDialog buttons exist only after the dialog is shown, which is why the listeners are
        // attached here rather than in the constructor.
        androidx.appcompat.app.AlertDialog d = dialog;

        // A View click listener takes the place of the default button handling, which is why each
        // branch calls dismiss explicitly.
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveAction != null) {
                        try {
                            // The progress dialog is closed first so it does not stay over the
                            // screen that the action may open.
                            if (AppEngine.progressDialog != null && AppEngine.progressDialog.isShowing()) {
                                AppEngine.dismissProgressDialog();
                            }
                            // Dismissing before call means the action runs with the dialog already
                            // closed, even if the action then fails.
                            dialog.dismiss();
                            positiveAction.call();
                        } catch (Exception e) {
                            // Any exception from the action, checked or not, ends here as a toast;
                            // the dialog stays dismissed.
                            AppEngine.showToast(activity, "response", e.getMessage());
                        }
                    }
                    else if(!dismissWhenNoAction) {
                        // With no action and dismissWhenNoAction false, the button still clears
                        // the progress dialog and closes the dialog.
                        if (AppEngine.progressDialog != null && AppEngine.progressDialog.isShowing()) {
                            AppEngine.dismissProgressDialog();
                        }
                        dialog.dismiss();
                    }
                }
            });

        d.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the shown constructor negativeAction is always null, so this button
                    // takes the dismiss-only branch below.
                    if (negativeAction != null) {
                        try {
                            if (AppEngine.progressDialog != null && AppEngine.progressDialog.isShowing()) {
                                AppEngine.dismissProgressDialog();
                            }
                            dialog.dismiss();
                            negativeAction.call();
                        } catch (Exception e) {
                            AppEngine.showToast(activity, "response", e.getMessage());
                        }
                    }
                    else if(!dismissWhenNoAction) {
                        if (AppEngine.progressDialog != null && AppEngine.progressDialog.isShowing()) {
                            AppEngine.dismissProgressDialog();
                        }
                        dialog.dismiss();
                    }
                }
            });
    }
}
