/*
 * Updates local state first so the row shows the removal at once. The shortlist drops every entry
 * the predicate accepts, details are saved, heartButtonAlt is hidden and heartButton shown, and
 * the fragment refreshes its shortlist state. The device then vibrates, a progress dialog opens,
 * and the unshortlist call goes out with the access token in a Bearer header and the program id.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

/**
 * Removes a program from the shortlist. The stored list, saved details and icons change before the
 * request is sent, and RecommendedUnshortlistCallback receives the outcome.
 */
public final class UnshortlistClickListener2 implements View.OnClickListener {
    private final RecommendedProgramsAdapter adapter;
    private final ModelDashStuRecommendedProgramsRecordsInfo program;
    private final RecommendedProgramsAdapter.RecommendedProgramViewHolder holder;

    public UnshortlistClickListener2(RecommendedProgramsAdapter adapter, ModelDashStuRecommendedProgramsRecordsInfo program, RecommendedProgramsAdapter.RecommendedProgramViewHolder holder) {
        this.adapter = adapter;
        this.program = program;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // AppEngine.favouriteProgramsList must already exist, because removeIf is called on it
        // with no null check.
        AppEngine.favouriteProgramsList.removeIf(new ProgramMatchPredicate(0, this.program));
        RecommendedProgramsAdapter adapter = this.adapter;
        AppEngine.saveDetails(adapter.activity);
        RecommendedProgramsAdapter.RecommendedProgramViewHolder holder = this.holder;
        holder.heartButtonAlt.setVisibility(View.GONE);
        holder.heartButton.setVisibility(View.VISIBLE);
        adapter.fragment.refreshShortlistState();
        AppEngine.vibrate2(adapter.activity);
        AppEngine.showProgressDialog(4000, adapter.activity, "Removing from shortlist");
        // enqueue sends the request asynchronously, and Retrofit on Android delivers the callback
        // on the main thread, so the callback may update the holder's views.
        RetrofitClientManager_Url1.getInstance().getApi().unShortlistProgram("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, this.program.getProgramId()).enqueue(new RecommendedUnshortlistCallback(adapter, this.program, holder));
    }
}
