/*
 * Forwards a tap on a container to the given join button, firing the button's click only while it
 * is visible.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

public final class JoinButtonClickListener implements View.OnClickListener {

    public final TextView button;

    public JoinButtonClickListener(TextView button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        if (button.getVisibility() == View.VISIBLE) {
            button.performClick();
        }
    }

}
