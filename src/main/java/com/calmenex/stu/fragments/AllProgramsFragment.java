package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import app.adapters.RecommendedProgramsAdapter2;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.module_set_preferences.SetPreferences2;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import i.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Shows programs page by page. The plain list and the filtered list share currentPage, lastPage
 * and programs, so both callbacks must keep these fields consistent.
 */
public class AllProgramsFragment extends p_2 {
    /**
     * Starting at 1 against lastPage 0 makes the first response count as a fresh load (1 > 0),
     * which replaces the list instead of appending to it.
     */
    public int currentPage = 1;
    public int lastPage = 0;
    public final int pageSize = 15;
    /**
     * A drag sets this, and the bottom-of-list check clears it when it fires, so one drag asks for
     * at most one page.
     */
    public boolean isLoadingMore = false;
    public int visibleItemCount;
    public int totalItemCount;
    public ArrayList newPrograms;
    public String programsPath;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public LinearLayout noDataLayout;
    public TextView updatePrefText;
    public RecyclerView recyclerView;
    public ProgressBar paginationProgressBar;
    public RecommendedProgramsAdapter2 adapter;
    public List<ModelDashStuRecommendedProgramsRecordsInfo> programs;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_program_all_prog, container, false);

        progressBar = view.findViewById(R.id.pbFpAp);
        noDataLayout = view.findViewById(R.id.llFpAp_noData);
        updatePrefText = view.findViewById(R.id.tvFpAp_updatePref);
        recyclerView = view.findViewById(R.id.rvFpAp);
        paginationProgressBar = view.findViewById(R.id.pbFpAp_pagination);

        programsPath = "inventory/programsList?programSearch=";

        layoutManager = new LinearLayoutManager(R());
        recyclerView.setLayoutManager(layoutManager);
        i_2 dividerItemDecoration = new i_2(recyclerView.getContext());
        Drawable drawable = a_2.a(R(), R.drawable.horizontal_line);
        // Throws NullPointerException if the drawable can't be resolved, rather than handing null
        // to the divider.
        dividerItemDecoration.i(Objects.requireNonNull(drawable));
        recyclerView.g(dividerItemDecoration);

        programs = new ArrayList<>();
        adapter = new RecommendedProgramsAdapter2(R(), programs, this);
        recyclerView.setAdapter(adapter);

        // Scrolling to the bottom schedules the next page; see PaginationScrollListener.
        recyclerView.h(new PaginationScrollListener(this));

        // A non-empty tempData is sent as the filter body; only an empty one falls back to the
        // plain list. The cast needs R() to return a MainActivity.
        if (((MainActivity) R()).tempData.size() > 0) {

            loadProgramsByFilter(((MainActivity) R()).tempData);

        } else {

            loadPrograms(R(), programsPath, pageSize, currentPage);

        }

        updatePrefText.setOnClickListener(view1 -> {

            Z(new Intent(R(), SetPreferences2.class));

        });

        return view;
    }

    /**
     * Pages are 1-based. The callback gets the same page, size and path so it can repeat this
     * exact request after a token refresh.
     */
    public final void loadPrograms(Activity activity, String path, int pageSize, int currentPage) {

        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();

        mn.b_2<ModelDashStuRecommendedProgramsResponse> call = endpointManager.programsAll(
                "YOUR_API_KEY",
                path,
                pageSize,
                currentPage);

        call.F(new ProgramsResponseCallback(currentPage, pageSize, activity, this, path));

    }

    /**
     * The whole map is the request body, and it includes "page" once pagination has set it. The
     * callback keeps the map to resend it after a token refresh.
     */
    public final void loadProgramsByFilter(Map<String, Object> mapBody) {

        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();

        mn.b_2<ModelDashStuRecommendedProgramsResponse> call = endpointManager.programsAllByFilter(
                "YOUR_API_KEY",
                mapBody);

        call.F(new ProgramsFilterCallback(this, mapBody));

    }

    // asks the parent program fragment to refresh its shortlist state
    public final void refreshParentFragment() {

        // L must be null or a ProgramFragment, or the cast throws ClassCastException.
        ProgramFragment parent = (ProgramFragment) L;
        if (parent != null) {
            parent.refreshShortlistState();
        }

    }

    @Override
    public final void K() {
        super.K();

        // adapter is null only before D has run; the callbacks replace it but never set it to
        // null.
        if (adapter != null) {
            adapter.f();
        }

    }

}
