/*
 * Removes a program card when its remove button is tapped. It reads the row's current adapter
 * position and deletes that entry from the adapter's list. It then notifies the removal plus a
 * change for the rows after it, so their course numbers rebind, and copies the remaining list into
 * AppEngine.newApplicationPrograms.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;

import java.util.ArrayList;

public final class RemoveProgramClickListener implements View.OnClickListener {
    private final ProgramReviewAdapter adapter;
    private final ProgramReviewAdapter.ProgramViewHolder holder;

    public RemoveProgramClickListener(ProgramReviewAdapter adapter, ProgramReviewAdapter.ProgramViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ProgramReviewAdapter adapter = this.adapter;
        ProgramReviewAdapter.ProgramViewHolder holder = this.holder;
        int position = holder.getAdapterPosition();
        // A negative position means the row is no longer bound to an adapter position, so there is
        // nothing to remove.
        if (position < 0) {
            return;
        }
        adapter.programs.remove(position);
        adapter.notifyItemRangeRemoved(position, 1);
        adapter.notifyItemRangeChanged(position, adapter.programs.size());
        // A copy is stored, so the saved selection reflects the list as it stood after this
        // removal.
        AppEngine.newApplicationPrograms = new ArrayList(adapter.programs);
    }
}
