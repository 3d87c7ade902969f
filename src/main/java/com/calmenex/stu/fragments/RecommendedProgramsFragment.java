/*
 * Shows recommended programs in a paged RecyclerView and holds the list, adapter, paging and view
 * state that the callback, scroll listener and runnable classes read and write directly.
 * onCreateView binds the views and attaches RecommendedScrollListener. It then starts the filtered
 * request when the host MainActivity holds pending filter data, and page 1 of the plain list
 * otherwise. Replies fill programRecords and set lastPage, and scrolling to the bottom posts
 * LoadNextPageRunnable for the next page.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.module_set_preferences.SetPreferences2;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapters.ProgramRecommendationAdapter;
import retrofit2.Call;

public class RecommendedProgramsFragment extends Fragment {

    public static final int DEFAULT_INT = 0;

    public LinearLayout changePrefLayout;
    public TextView changePrefText;

    public ProgressBar progressBar;

    public LinearLayout noDataLayout;
    public TextView updatePreferencesText;
    public String programsUrl;
    public String lastSearchTerm;

    public RecyclerView recyclerView;

    /**
     * Rows backing the adapter; a first-page reply replaces this list, and later pages are
     * appended to it.
     */
    public List<ModelDashStuRecommendedProgramsRecordsInfo> programRecords;
    /**
     * The last appended page, copied from the reply so that its size gives the inserted range.
     */
    public ArrayList newProgramRecords;
    public ProgramRecommendationAdapter adapter;

    // for pagination
    public ProgressBar paginationProgressBar;
    public LinearLayoutManager layoutManager;
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * Set when the user starts a touch scroll and cleared when the bottom is reached, so one drag
     * can request at most one page.
     */
    public boolean isLoadingPage = false;
    /**
     * Sent as the page size of every plain-list request.
     */
    public final int pageSize = 15;
    /**
     * The page most recently requested; the scroll listener advances it before posting the load.
     */
    public int currentPage = 1;
    /**
     * 0 until a reply arrives, then the reply's next page. currentPage above it marks a first
     * load, and currentPage below it means more pages exist.
     */
    public int lastPage = 0;


    public RecommendedProgramsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_program_recommended, container, false);
        changePrefLayout = view.findViewById(R.id.llFpR_changePref);
        changePrefText = view.findViewById(R.id.tvFpR_changePref);
        progressBar = view.findViewById(R.id.pbFpRp);
        noDataLayout = view.findViewById(R.id.llFpRp_noData);
        updatePreferencesText = view.findViewById(R.id.tvFpRp_updatePreferences);
        recyclerView = view.findViewById(R.id.rvFpr);
        paginationProgressBar = view.findViewById(R.id.pbFpRp_pagination);

        // Lets onResume detect whether AppEngine.searchTerm has changed since this view was
        // created.
        if (AppEngine.searchTerm != null) {
            lastSearchTerm = AppEngine.searchTerm;
        }
        programsUrl = "inventory/programsList?isRecommended=true&programSearch=";

        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.horizontal_line);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(dividerDrawable));
        recyclerView.addItemDecoration(dividerItemDecoration);

        programRecords = new ArrayList<>();

        adapter = new ProgramRecommendationAdapter(requireActivity(), programRecords, this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecommendedScrollListener(this));

        // Pending filter data on the host activity takes precedence over the plain first page, and
        // the label then offers a way back.
        if (((MainActivity) requireActivity()).pendingData.size() > 0) {
            if (AppEngine.searchTerm != null) {
                String backToText = "Back To " + AppEngine.searchTerm + " Courses";
                changePrefText.setText(backToText);
            }
            loadRecommendedByFilter(((MainActivity) requireActivity()).pendingData);
        } else {
            loadRecommendedPrograms(requireActivity(), programsUrl, pageSize, currentPage);
        }

        changePrefLayout.setOnClickListener(v -> {
            // The label doubles as a mode flag. When it reads Back To ..., a click clears the list
            // and reloads page 1 unfiltered; otherwise the click opens SetPreferences2.
            if (changePrefText.getText().toString().contains("Back To")) {
                programRecords.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                loadRecommendedPrograms(requireActivity(), programsUrl, pageSize, currentPage);
                changePrefText.setText("Change/Update Preferences");
            } else {
                startActivity(new Intent(requireActivity(), SetPreferences2.class));
            }
        });
        updatePreferencesText.setOnClickListener(v -> startActivity(new Intent(requireActivity(), SetPreferences2.class)));


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds only when AppEngine.searchTerm is set, differs from lastSearchTerm and
        // AppEngine.recommendedPrograms exists; every other case just refreshes the current rows.
        if (AppEngine.searchTerm != null) {
            if (!AppEngine.searchTerm.equals(lastSearchTerm)) {
                if(AppEngine.recommendedPrograms!=null) {
                    lastSearchTerm = AppEngine.searchTerm;
                    if (AppEngine.recommendedPrograms.size() > 0) {
                        changePrefLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        changePrefLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // This adapter reads AppEngine.recommendedPrograms directly instead of
                    // programRecords.
                    adapter = new ProgramRecommendationAdapter(requireActivity(), AppEngine.recommendedPrograms, this);
                    recyclerView.setAdapter(adapter);
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } else {
            if (adapter!=null)
                adapter.notifyDataSetChanged();
        }

    }

    public void loadRecommendedPrograms(Activity activity, String url, int pageSize, int page) {
        // The bearer header is built from AppEngine.accessToken on each call, so a resend after a
        // token refresh builds it again.
        Call<ModelDashStuRecommendedProgramsResponse> call = RetrofitClientManager_Url1.getInstance()
                .getApi().programsRecommended(AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken, url, pageSize, page);
        call.enqueue(new ProgramsPageCallback(page, pageSize, activity, this, url));
    }

    public void loadRecommendedByFilter(Map<String, Object> filterData) {
        // The filter request sends filterData alone, with no page or page size.
        Call<ModelDashStuRecommendedProgramsResponse> call = RetrofitClientManager_Url1.getInstance()
                .getApi().programsRecommendedByFilter(AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken, filterData);

        call.enqueue(new ProgramsFilterCallback(this, filterData));
    }

    public void notifyHostActivity() {
        // Asks the parent fragment to refresh its shortlist state. Without a parent this does
        // nothing, and a parent that is not a ProgramFragment makes the cast throw.
        ProgramFragment hostActivity = (ProgramFragment) getParentFragment();
        if (hostActivity != null) {
            hostActivity.refreshShortlistState();
        }
    }
}
