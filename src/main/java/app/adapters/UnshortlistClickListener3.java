/*
 * Removes a program from the shortlist screen at once and then informs the server. It deletes the
 * row at the position captured when the listener was built, notifies the RecyclerView, and stores
 * the shortened list as AppEngine.favouriteProgramsList before saving. It shows the empty-state
 * layout when nothing is left, vibrates, shows a progress dialog, and enqueues the unshortlist
 * request, whose response goes to ShortlistedUnshortlistCallback.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

public final class UnshortlistClickListener3 implements View.OnClickListener {

    public final ShortlistedProgAdapter adapter;
    /**
     * Fixed at bind time. It stays accurate only because removals rebind the rows after them.
     */
    public final int position;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    public UnshortlistClickListener3(ShortlistedProgAdapter adapter, int position, ModelDashStuRecommendedProgramsRecordsInfo program, ShortlistedProgAdapter.ShortlistedProgHolder shortlistedProgHolder) {
        this.adapter = adapter;
        this.position = position;
        this.program = program;
    }

    @Override
    public final void onClick(View view) {
        ShortlistedProgAdapter adapter = this.adapter;
        int position = this.position;
        adapter.programs.remove(position);
        adapter.notifyItemRangeRemoved(position, 1);
        // Rebinding from the removed index onward gives later rows listeners with their shifted
        // positions. For example, after removing index 2 of 5, the old index 3 is rebound as 2.
        // Without this, a tap on a later row could remove the wrong entry.
        adapter.notifyItemRangeChanged(position, adapter.programs.size());
        // The adapter's list itself is assigned, so later changes made through either reference
        // are seen through both.
        AppEngine.favouriteProgramsList = adapter.programs;
        Activity activity = adapter.activity;
        AppEngine.saveDetails(activity);
        // The selection area is hidden and the empty-state layout is shown only when the last
        // entry was just removed.
        if (adapter.programs.size() == 0) {
            adapter.shortlistedScreen.selectionContainer.setVisibility(View.GONE);
            adapter.shortlistedScreen.noDataLayout.setVisibility(View.VISIBLE);
        }
        AppEngine.vibrate2(activity);
        AppEngine.showProgressDialog(4000, activity, "Removing from shortlist");
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();

        // Sends the program id with the current AppEngine.accessToken as a Bearer header. The
        // local removal above is already done whatever the response.
        api.unShortlistProgram("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, this.program.getProgramId()).enqueue(new ShortlistedUnshortlistCallback(this.adapter, this.program));

    }
}
