/*
 * Adds a recommended program to the shortlist when its heart button is tapped. The program is
 * appended to the static AppEngine.favouriteProgramsList and saved at once. The filled heart then
 * replaces the empty one and the host fragment is notified, all before any network call. A
 * shortlist request carrying the bearer access token and the program id is then sent through
 * Retrofit. ShortlistCallback receives the adapter, program and holder to handle the reply.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

public final class ShortlistClickListener implements View.OnClickListener {
    public final ProgramRecommendationAdapter adapter;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;
    public final ProgramRecommendationAdapter.ProgramViewHolder holder;

    public ShortlistClickListener(ProgramRecommendationAdapter programRecommendationAdapter, ModelDashStuRecommendedProgramsRecordsInfo program, ProgramRecommendationAdapter.ProgramViewHolder programViewHolder) {
        this.adapter = programRecommendationAdapter;
        this.program = program;
        this.holder = programViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The list is created on first use, so a shortlist tap works even when no favourites were
        // loaded earlier.
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.add(this.program);
        // Saving happens before the request is sent, so the local list already holds the program
        // whatever the server replies.
        AppEngine.saveDetails(this.adapter.activity);
        this.holder.heartButton.setVisibility(View.GONE);
        this.holder.heartButtonAlt.setVisibility(View.VISIBLE);
        this.adapter.fragment.notifyHostActivity();

        ModelDashStuRecommendedProgramsRecordsInfo recommendedProgram = this.program;
        Activity activity = this.adapter.activity;
        AppEngine.vibrate2(activity);
        AppEngine.showProgressDialog(4000, activity, "Adding to shortlist");
        // The request runs asynchronously via enqueue, so onClick returns while the progress
        // dialog is still showing.
        RetrofitClientManager_Url1.getInstance().getApi().shortlistProgram("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, recommendedProgram.getProgramId()).enqueue(new ShortlistCallback(this.adapter, recommendedProgram, this.holder));
    }
}
