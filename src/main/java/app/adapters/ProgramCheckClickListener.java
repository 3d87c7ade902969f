/*
 * Keeps the shortlisted screen's selected count in step with a row's checkbox, then redraws the
 * selection display.
 */
package app.adapters;

import android.view.View;

public final class ProgramCheckClickListener implements View.OnClickListener {

    // Variable section
    public final ShortlistedProgAdapter adapter;
    public final ShortlistedProgAdapter.ShortlistedProgHolder holder;

    // ProgramCheckClickListener Section
    public ProgramCheckClickListener(ShortlistedProgAdapter adapter, ShortlistedProgAdapter.ShortlistedProgHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A checkbox toggles itself before its click listener runs, so isChecked already holds the
        // new state. No three-item limit is applied on this path.
        if (holder.checkBox.isChecked()) {
            adapter.shortlistedScreen.selectedCount++;
        } else {
            adapter.shortlistedScreen.selectedCount--;
        }
        adapter.shortlistedScreen.updateSelectionUi(null);
    }

}
