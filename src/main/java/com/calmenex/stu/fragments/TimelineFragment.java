/*
 * Shows the timeline of one application inside an ApplicationDetails activity. onCreateView
 * inflates the layout, builds the request path from the activity's applicationId, installs an
 * empty TimelineAdapter on a vertical list and calls loadTimeline. The TimelineCallback of that
 * request later replaces the adapter and hides loadingBar. TimelineRefreshCallable calls
 * loadTimeline again after a token refresh.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TimelineAdapter;
import text.StringUtils2;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.model.ModelApplicationTimelineResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import retrofit2.Call;

public class TimelineFragment extends Fragment {
    /**
     * Handed to each TimelineAdapter together with the rows.
     */
    public RelativeLayout timelineLayout;
    public ProgressBar loadingBar;
    public RecyclerView timelineList;
    public TimelineAdapter timelineAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_timeline, container, false);
        timelineLayout = view.findViewById(R.id.rlFt);
        loadingBar = view.findViewById(R.id.pbAdTimeline);
        timelineList = view.findViewById(R.id.rvFt);

        // The cast requires requireActivity() to be an ApplicationDetails; anything else throws
        // ClassCastException.
        String path = ((ApplicationDetails) requireActivity()).applicationId;
        path = StringUtils2.buildPath("applications/timeline/", path);

        requireActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        timelineList.setLayoutManager(new LinearLayoutManager(timelineList.getContext(), 1, false));
        /*
         * Initialize the application timeline object
         * if it is still null.
         */
        if (null == AppEngine.applicationTimeline) {
            AppEngine.applicationTimeline = new ArrayList<>();
        } else {
            /*
             * If it is not null, hide the loading progress bar
             */
            loadingBar.setVisibility(View.GONE);
        }

        // Always starts empty, even when AppEngine.applicationTimeline holds earlier rows;
        // TimelineCallback replaces the adapter only while its item count is 0.
        timelineAdapter = new TimelineAdapter(requireActivity(), timelineLayout, new java.util.ArrayList<>());
        timelineList.setAdapter(timelineAdapter);

        loadTimeline(requireActivity(), path);

        return view;
    }

    public final void loadTimeline(Activity activity, String timelinePath) {
        // The access token is read from AppEngine on each call, so a retry picks up whatever value
        // AppEngine holds at that moment.
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = AppEngine.API_KEY;
        Call<ModelApplicationTimelineResponse> modelApplicationTimelineResponseCall
                = api.applicationTimeline(
                        timelinePath, apiKey, "Bearer " + AppEngine.accessToken);

        modelApplicationTimelineResponseCall.enqueue(new TimelineCallback(this, activity, timelinePath));
    }
}
