/*
 * Forwards a tap on a webinar row to that row's join button, but only while the join button is
 * visible.
 */
package app.adapters;

import android.view.View;

public final class ProxyClickListener implements View.OnClickListener {

    public final WebinarAdapter.WebinarViewHolder target;

    public ProxyClickListener(WebinarAdapter.WebinarViewHolder target) {

        this.target = target;

    }

    @Override
    public void onClick(final View v) {

        if(this.target.join.getVisibility() == View.VISIBLE) {
            this.target.join.performClick();
        }

    }

}
