/*
 * Removes a recommended program from the shortlist when its filled heart is tapped. The local
 * state changes first. Matching entries are removed from AppEngine.favouriteProgramsList,
 * AppEngine.saveDetails is called, the hearts are swapped and the fragment is notified. Then it
 * vibrates, shows a progress dialog and sends the unshortlist request with the program ID. The
 * adapter, program and holder go to ShortlistCallback2, which receives the response.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

public final class UnshortlistClickListener implements View.OnClickListener {
    public final ModelDashStuRecommendedProgramsRecordsInfo data;
    public final ProgramRecommendationAdapter.ProgramViewHolder holder;
    public final ProgramRecommendationAdapter adapter;

    public UnshortlistClickListener(ProgramRecommendationAdapter adapter, ModelDashStuRecommendedProgramsRecordsInfo data, ProgramRecommendationAdapter.ProgramViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // removeIf drops every entry the predicate matches, not only the first one.
        AppEngine.favouriteProgramsList.removeIf(new MatchPredicate(2, data));
        AppEngine.saveDetails(adapter.activity);
        holder.heartButtonAlt.setVisibility(View.GONE);
        holder.heartButton.setVisibility(View.VISIBLE);

        adapter.fragment.notifyHostActivity();

        int programId = data.getProgramId();

        AppEngine.vibrate2(adapter.activity);
        AppEngine.showProgressDialog(4000, adapter.activity, "Removing from shortlist");
        // The request carries the stored access token as a Bearer header. enqueue runs it
        // asynchronously and reports the result to the callback.
        RetrofitClientManager_Url1.getInstance().getApi().unShortlistProgram("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, programId).enqueue(new ShortlistCallback2(adapter, data, holder));

    }
}
