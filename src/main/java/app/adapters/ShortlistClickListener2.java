/*
 * Handles a tap on a recommended program's empty heart. It creates the shared
 * AppEngine.favouriteProgramsList if needed, appends a new copy of the program, saves it, swaps
 * the row's heart icons and refreshes the parent fragment, then sends the shortlist request.
 * ShortlistCallback3 gets the same adapter, program and holder, so it can act on the same row when
 * the server replies.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

/**
 * Shortlists a recommended program. Local list, storage and UI are updated before the server
 * answers; ShortlistCallback3 handles the response.
 */
public final class ShortlistClickListener2 implements View.OnClickListener {
    public final RecommendedProgramsAdapter2 adapter;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;
    public final RecommendedProgramsAdapter2.ProgramViewHolder holder;

    public ShortlistClickListener2(RecommendedProgramsAdapter2 adapter, ModelDashStuRecommendedProgramsRecordsInfo program, RecommendedProgramsAdapter2.ProgramViewHolder holder) {
        this.adapter = adapter;
        this.program = program;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The shared list may not exist yet; creating it here lets the add below go ahead.
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }

        // A new object is built from the program's getters, so the favourites list holds its own
        // entry rather than the adapter's item.
        ModelDashStuRecommendedProgramsRecordsInfo shortlist = new ModelDashStuRecommendedProgramsRecordsInfo(
                program.getHasLogo(),
                program.getDisciplineId(),
                program.getCurrencySymbol(),
                program.getEtsDetails(),
                program.getDuration(),
                program.getProgramName(),
                program.getInstitutionName(),
                program.getStudyLevelId(),
                program.getLogo(),
                program.getProgramUrl(),
                program.getCountryName(),
                program.getIntakeDetails(),
                program.getOpenIntakeDetails(),
                program.getCurrencyCode(),
                program.getProgramId(),
                program.getCampusDetails()
        );
        AppEngine.favouriteProgramsList.add(shortlist);

        // Saved before the request, so the shortlist is stored even if no reply arrives.
        AppEngine.saveDetails(adapter.activity);

        // Hides heartButton and shows heartButtonAlt; UnshortlistClickListener4 does the reverse.
        holder.heartButton.setVisibility(View.GONE);
        holder.heartButtonAlt.setVisibility(View.VISIBLE);
        adapter.fragment.refreshParentFragment();
        AppEngine.vibrate2(adapter.activity);
        AppEngine.showProgressDialog(4000, adapter.activity, "Adding to shortlist");

        // The Authorization header carries the current AppEngine.accessToken as a bearer token,
        // and the program id names the program to shortlist.
        RetrofitClientManager_Url1.getInstance().getApi().shortlistProgram(
                "YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken,
                program.getProgramId())
                .enqueue(new ShortlistCallback3(adapter, program, holder));
    }
}
