/*
 * Shows a paged list of programs in a RecyclerView and owns the paging state that its callbacks
 * and scroll listener read and write directly. onCreateView wires the views and an empty adapter,
 * then sends either a filtered request with MainActivity.tempData or a plain paged request.
 * Replies go to ProgramsResponseCallback or AllProgramsFilterCallback, which fill programs and
 * update lastPage. PaginationScrollListener then raises currentPage and posts PaginationRunnable,
 * which calls back into loadPrograms or loadProgramsByFilter.
 */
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapters.RecommendedProgramsAdapter2;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.module_set_preferences.SetPreferences2;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AllProgramsFragment extends Fragment {
    /**
     * Starts above lastPage so that the first reply is handled as a fresh list rather than as an
     * appended page.
     */
    public int currentPage = 1;
    /**
     * Set from each reply's next-page value; more pages are fetched only while currentPage is
     * below it.
     */
    public int lastPage = 0;
    public final int pageSize = 15;
    /**
     * Set to true when a drag starts and cleared once a bottom-reached check fires, so each drag
     * asks for at most one page.
     */
    public boolean isLoadingMore = false;
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * The rows of the most recently appended page, copied from the reply.
     */
    public ArrayList newPrograms;
    /**
     * Sent as the path argument of the plain list request and reused for later page requests and
     * for retries.
     */
    public String programsPath;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public LinearLayout noDataLayout;
    public TextView updatePrefText;
    public RecyclerView recyclerView;
    public ProgressBar paginationProgressBar;
    public RecommendedProgramsAdapter2 adapter;
    /**
     * Shared with adapter; the callbacks replace it on a first page and append to it on later
     * pages.
     */
    public List<ModelDashStuRecommendedProgramsRecordsInfo> programs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_program_all_prog, container, false);

        progressBar = view.findViewById(R.id.pbFpAp);
        noDataLayout = view.findViewById(R.id.llFpAp_noData);
        updatePrefText = view.findViewById(R.id.tvFpAp_updatePref);
        recyclerView = view.findViewById(R.id.rvFpAp);
        paginationProgressBar = view.findViewById(R.id.pbFpAp_pagination);

        programsPath = "inventory/programsList?programSearch=";

        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.horizontal_line);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(dividerItemDecoration);

        programs = new ArrayList<>();
        // An empty adapter is attached at once so the list has one before any reply arrives.
        adapter = new RecommendedProgramsAdapter2(requireActivity(), programs, this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new PaginationScrollListener(this));

        // A non-empty tempData is sent as the filter body; only an empty one falls back to the
        // plain list. The cast needs requireActivity() to return a MainActivity.
        if (((MainActivity) requireActivity()).tempData.size() > 0) {

            loadProgramsByFilter(((MainActivity) requireActivity()).tempData);

        } else {

            loadPrograms(requireActivity(), programsPath, pageSize, currentPage);

        }

        updatePrefText.setOnClickListener(view1 -> {

            startActivity(new Intent(requireActivity(), SetPreferences2.class));

        });

        return view;
    }

    /**
     * The page is captured in ProgramsResponseCallback, so the reply and any token-refresh retry
     * use this page rather than a later currentPage.
     */
    public final void loadPrograms(Activity activity, String path, int pageSize, int currentPage) {

        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();

        retrofit2.Call<ModelDashStuRecommendedProgramsResponse> call = endpointManager.programsAll(
                "YOUR_API_KEY",
                path,
                pageSize,
                currentPage);

        call.enqueue(new ProgramsResponseCallback(currentPage, pageSize, activity, this, path));

    }

    /**
     * Sends mapBody as the request body; for later pages, the page to fetch travels in its "page"
     * entry, which PaginationRunnable sets.
     */
    public final void loadProgramsByFilter(Map<String, Object> mapBody) {

        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();

        retrofit2.Call<ModelDashStuRecommendedProgramsResponse> call = endpointManager.programsAllByFilter(
                "YOUR_API_KEY",
                mapBody);

        call.enqueue(new AllProgramsFilterCallback(this, mapBody));

    }

    // asks the parent program fragment to refresh its shortlist state
    public final void refreshParentFragment() {

        // The parent must be null or a ProgramFragment, or the cast throws ClassCastException.
        ProgramFragment parent = (ProgramFragment) getParentFragment();
        if (parent != null) {
            parent.refreshShortlistState();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // adapter is null only before onCreateView has run; the callbacks replace it but never set it to
        // null.
        if (adapter != null) {
            // Rebinds every row whenever the fragment resumes.
            adapter.notifyDataSetChanged();
        }

    }

}
