/*
 * Starts selection mode on the shortlist screen when a row is long-pressed. If no action mode
 * exists, it sets actionModeActive, starts a support action mode with the screen's callback,
 * stores the mode, and rebinds all rows. While a mode is already running it returns false, leaving
 * the long press unconsumed.
 */
package app.adapters;

import android.view.View;

public final class ShortlistLongClickListener implements View.OnLongClickListener {

    public final ShortlistedProgAdapter adapter;

    public ShortlistLongClickListener(ShortlistedProgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        ShortlistedProgAdapter adapter = this.adapter;
        if (adapter.shortlistedScreen.actionMode != null)
            return false;
        adapter.shortlistedScreen.actionModeActive = true;
        adapter.shortlistedScreen.actionMode = adapter.shortlistedScreen.getDelegate().startSupportActionMode(adapter.shortlistedScreen.actionModeCallback);
        adapter.notifyDataSetChanged();
        return true;
    }
}
