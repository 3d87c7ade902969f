package app.adapters;

import android.view.View;

/**
 * Forwards a tap on a webinar row to its join button, but only while that button is visible.
 */
public final class WebinarItemClickListener implements View.OnClickListener {

    public final WebinarAdapter.WebinarViewHolder holder;

    public WebinarItemClickListener(WebinarAdapter.WebinarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.join.getVisibility() == View.VISIBLE) {
            holder.join.performClick();
        }
    }
}
