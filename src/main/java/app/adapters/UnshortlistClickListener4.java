/*
 * Reverses the shortlist tap. It removes matching entries from AppEngine.favouriteProgramsList
 * through MatchPredicate, saves, shows heartButton again, refreshes the parent fragment and sends
 * the unshortlist request, whose reply RecommendedProgramCallback handles. Local state changes
 * before the server answers, so the row shows as unshortlisted at once.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

public final class UnshortlistClickListener4 implements View.OnClickListener {
    public final RecommendedProgramsAdapter2 adapter;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;
    public final RecommendedProgramsAdapter2.ProgramViewHolder holder;

    public UnshortlistClickListener4(RecommendedProgramsAdapter2 adapter, ModelDashStuRecommendedProgramsRecordsInfo program, RecommendedProgramsAdapter2.ProgramViewHolder holder) {
        this.adapter = adapter;
        this.program = program;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // removeIf removes every entry the predicate accepts in one call. The list must already
        // exist at this point.
        AppEngine.favouriteProgramsList.removeIf(new MatchPredicate(1, program));

        // Saved before the request, so the removal is kept even if no reply arrives.
        AppEngine.saveDetails(adapter.activity);

        holder.heartButtonAlt.setVisibility(View.GONE);
        holder.heartButton.setVisibility(View.VISIBLE);
        adapter.fragment.refreshParentFragment();
        AppEngine.vibrate2(adapter.activity);
        AppEngine.showProgressDialog(4000, adapter.activity, "Removing from shortlist");

        RetrofitClientManager_Url1.getInstance().getApi().unShortlistProgram(
                "YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken,
                program.getProgramId())
                .enqueue(new RecommendedProgramCallback(adapter, program, holder));
    }
}
