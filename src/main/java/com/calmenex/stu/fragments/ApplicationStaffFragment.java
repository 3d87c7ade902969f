/*
 * Shows the staff assigned to the application held by the host ApplicationDetails activity.
 * onCreateView first binds the list to the cached AppEngine.applicationStaff, so earlier data
 * appears at once, and then calls loadStaff for fresh data. StaffLoadCallback handles the reply by
 * replacing the cache and the adapter. On an expired token, RefreshStaffCallable calls loadStaff
 * again with the same URL.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapters.StaffAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.model.ModelApplicationStaffResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import retrofit2.Call;
import text.StringUtils2;

import java.util.ArrayList;

public class ApplicationStaffFragment extends Fragment {

    public ProgressBar pb;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_assigned_staff, container, false);
        this.pb = (ProgressBar) view.findViewById(R.id.pbFadAs);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvFadAs);
        // The cast requires the host to be ApplicationDetails; any other activity throws
        // ClassCastException here. For an applicationId of 42 the path is "applications/staff/42".
        String url = StringUtils2.concat("applications/staff/", ((ApplicationDetails) requireActivity()).applicationId);
        requireActivity();
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the list in top-down order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), 1, false));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.horizontal_line));
        this.recyclerView.addItemDecoration(mDividerItemDecoration);
        // A non-null cache means staff were loaded before, so the spinner is hidden while the
        // request below runs.
        if (AppEngine.applicationStaff == null) {
            AppEngine.applicationStaff = new ArrayList<>();
        } else {
            pb.setVisibility(View.GONE);
        }
        StaffAdapter staffAdapter = new StaffAdapter(requireActivity(), AppEngine.applicationStaff);
        this.recyclerView.setAdapter(staffAdapter);

        // The request is enqueued asynchronously, so the view is returned before any reply
        // arrives.
        loadStaff(requireActivity(), url);
        return view;
    }

    /**
     * Builds the staff request with the bearer token taken from AppEngine.accessToken and enqueues
     * it. The URL is passed on to StaffLoadCallback so that a token refresh can repeat the exact
     * request.
     */
    public final void loadStaff(final Activity activity, String url) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        String cn_key = AppEngine.loginCountryFlag;
        Call<ModelApplicationStaffResponse> staffCall = api.applicationStaff(url,
                "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
        staffCall.enqueue(new StaffLoadCallback(this, activity, url));
    }

}
