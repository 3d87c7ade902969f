/*
 * Click handler that ForgotPassword attaches to its send-instructions text (tvFp_sendInstru).
 */
package com.calmenex.stu.activities;

import android.view.View;

public final class SendInstructionsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
