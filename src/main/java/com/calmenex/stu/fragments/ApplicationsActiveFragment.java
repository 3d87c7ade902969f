/*
 * Shows the user's active applications as a paged list and starts the add-application and payment
 * flows. onCreateView binds the views that the callbacks later write to, creates an empty records
 * list shared with the adapter, and requests page 1. ApplicationsScrollListener and
 * ApplicationsActiveCallback then drive further pages through the public paging fields.
 * loadPaymentIntent enqueues a payment-intent request whose reply PaymentIntentCallback handles,
 * using the paymentSheet built here.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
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

import app.adapters.ApplicationsAdapter;
import app.callbacks.ActionRunnable;
import app.util.UrlBuilder;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelApplicationsAcResponse;
import com.calmenex.stu.model.ModelPaymentResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;

public class ApplicationsActiveFragment extends Fragment {

    public static final int DEFAULT_OFFSET = 0;
    public boolean isLoading = false;
    public final int pageSize = 15;
    /**
     * currentPage is used for the first request only; nextPageNumber starts at 0 so that page 1
     * counts as a first load in ApplicationsActiveCallback, which afterwards stores the server's
     * next page here.
     */
    public int currentPage = 1;
    public int nextPageNumber = 0;
    public int totalCount;
    public LinearLayoutManager layoutManager;
    /**
     * Raw list the adapter is built over; the callback appends to this same instance and then
     * notifies the adapter, so replacing the list also needs a new adapter.
     */
    public ArrayList records;
    public ArrayList newRecords;
    public ApplicationsAdapter adapter;
    public ProgressBar progressBar, paginationProgressBar;
    public RecyclerView recyclerView;
    public FloatingActionButton addFab;
    /**
     * Created in onCreateView and later handed the payment intent secret by PaymentIntentCallback.
     */
    public com.stripe.android.paymentsheet.f_2 paymentSheet;
    public LinearLayout emptyStateLayout;
    public TextView addApplicationText;
    public int childCount;

    public ApplicationsActiveFragment() {
        // Required empty public constructor
    }

    /**
     * Static so both add-application listeners can reach it. The answer is handled in
     * CanAddApplicationCallback2.
     */
    public static void checkCanAddApplication(ApplicationsActiveFragment fragment, Activity activity) {
        // The access token is read when the call is built, so a token refreshed earlier is used by
        // the next check.
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        api.canAddNewApplication("YOUR_API_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new CanAddApplicationCallback2(fragment, activity));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_applications_active, container, false);

        progressBar = v.findViewById(R.id.pbFaActive);
        emptyStateLayout = v.findViewById(R.id.llFaActive_NoApplications);
        addApplicationText = v.findViewById(R.id.tvFaActive_addApplication);
        recyclerView = v.findViewById(R.id.rvFaActive);
        paginationProgressBar = v.findViewById(R.id.pbFaActive_pagination);
        addFab = v.findViewById(R.id.fabFaActive);

        paymentSheet = new com.stripe.android.paymentsheet.f_2(this, new ActionRunnable(2, this));

        // The result is discarded; the call only throws IllegalStateException when the fragment
        // has no activity.
        requireActivity();
        layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        records = new ArrayList<>();
        // Starts empty so the adapter is in place before the first page arrives.
        adapter = new ApplicationsAdapter(requireActivity(),records,this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ApplicationsScrollListener(this));

        // Views and adapter must be set up first, since the callback writes to progressBar,
        // recyclerView and addFab.
        loadApplications(requireActivity(), pageSize, currentPage);

        addApplicationText.setOnClickListener(new AddApplicationTextClickListener(this));
        addFab.setOnClickListener(new AddApplicationFabClickListener(this));

        return v;
    }

    /**
     * The pageSize parameter shadows the field; the page number travels into the callback, where
     * it selects replace or append.
     */
    public final void loadApplications(final Activity activity, int pageSize, final int pageNumber) {
        Call<ModelApplicationsAcResponse> call = RetrofitClientManager_Url1.getInstance().getApi().applicationsActive("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, pageSize, pageNumber);

        call.enqueue(new ApplicationsActiveCallback(pageNumber, pageSize, activity, this));
    }

    public final void loadPaymentIntent(final Activity activity, final int applicationId) {
        // The application id is appended to the payments/getPaymentIntent/ path to form the
        // request URL.
        String url = UrlBuilder.append("payments/getPaymentIntent/", applicationId);

        Call<ModelPaymentResponse> call = RetrofitClientManager_Url1.getInstance().getApi().getPaymentIntent(url, "Bearer " + AppEngine.accessToken);

        call.enqueue(new PaymentIntentCallback(this, activity, applicationId));
    }
}
