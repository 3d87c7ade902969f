/*
 * Handles a tap on a recommended program's heart button by shortlisting the program on the device
 * first and then on the server. The program is added to the shared AppEngine favourites list, the
 * list is saved, the hearts are swapped and the fragment's shortlist state is refreshed, all
 * before the request is sent. The request result arrives later, so the screen already shows the
 * shortlisted state while it is pending.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

public final class AddToShortlistListener implements View.OnClickListener
{
    public final RecommendedProgramsAdapter adapter;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;
    public final RecommendedProgramsAdapter.RecommendedProgramViewHolder holder;

    public AddToShortlistListener(final RecommendedProgramsAdapter adapter,
                                  final ModelDashStuRecommendedProgramsRecordsInfo program,
                                  final RecommendedProgramsAdapter.RecommendedProgramViewHolder holder) {

        this.adapter = adapter;
        this.program = program;
        this.holder = holder;

    }

    @Override
    public void onClick(View view)
    {

        // The shared list may not exist yet, so it is created on first use; otherwise the add
        // below would fail.
        if (AppEngine.favouriteProgramsList == null)
        {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }

        // Adding before the request means a duplicate tap adds the same program again, since the
        // list is not checked for it.
        AppEngine.favouriteProgramsList.add(program);
        AppEngine.saveDetails(adapter.activity);

        // The plain heart is hidden and the alternate heart is shown to mark the program as
        // shortlisted.
        holder.heartButton.setVisibility(View.GONE);
        holder.heartButtonAlt.setVisibility(View.VISIBLE);
        adapter.fragment.refreshShortlistState();
        AppEngine.vibrate2(adapter.activity);
        // The dialog is given 4000 together with the activity and its message.
        AppEngine.showProgressDialog(4000, adapter.activity, "Adding to shortlist");

        // The response goes to RecommendedShortlistCallback, which gets the same adapter, program and
        // holder.
        RetrofitClientManager_Url1.getInstance().getApi()
                .shortlistProgram("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, program.getProgramId())
                .enqueue(new RecommendedShortlistCallback(adapter, program, holder));

    }

}
