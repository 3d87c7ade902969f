package com.calmenex.stu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import app.adapters.StaffAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.model.ModelApplicationStaffResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import mn.b_2;
import text.StringUtils2;

import java.util.ArrayList;

/**
 * Shows the staff of the application held by the host ApplicationDetails. The list is kept in the
 * shared AppEngine.applicationStaff, so a later visit can show it before the request returns.
 */
public class ApplicationStaffFragment extends p_2 {

    public ProgressBar pb;
    public RecyclerView recyclerView;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_assigned_staff, container, false);
        this.pb = (ProgressBar) view.findViewById(R.id.pbFadAs);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvFadAs);
        // The host must be an ApplicationDetails, or this cast throws. Its applicationId is
        // appended to "applications/staff/".
        String url = StringUtils2.concat("applications/staff/", ((ApplicationDetails) R()).applicationId);
        R();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        i_2 mDividerItemDecoration = new i_2(recyclerView.getContext());
        mDividerItemDecoration.i(i.a_2.a(R(), R.drawable.horizontal_line));
        this.recyclerView.g(mDividerItemDecoration);
        // A null list means nothing is cached yet, so the progress bar stays visible. An existing
        // list is shown at once and the bar is hidden.
        if (AppEngine.applicationStaff == null) {
            AppEngine.applicationStaff = new ArrayList<>();
        } else {
            pb.setVisibility(8);
        }
        StaffAdapter staffAdapter = new StaffAdapter(R(), AppEngine.applicationStaff);
        this.recyclerView.setAdapter(staffAdapter);

        // The list is always fetched again from the server, even when cached data is already
        // shown.
        loadStaff(R(), url);
        return view;
    }

    /**
     * The url is kept by the callback so a token refresh can repeat this same request.
     */
    public final void loadStaff(final Activity activity, String url) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        String cn_key = AppEngine.loginCountryFlag;
        b_2<ModelApplicationStaffResponse> staffCall = api.applicationStaff(url,
                "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
        staffCall.F(new StaffLoadCallback(this, activity, url));
    }

}
