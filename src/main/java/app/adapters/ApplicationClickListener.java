/*
 * Handles a tap on an application row's pay-fee control. If the adapter was given a fragment, it
 * shows a progress dialog on the adapter's activity and asks that fragment to load a payment
 * intent for the tapped application's id. With no fragment the tap does nothing.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationsAcRecordsInfo;

public final class ApplicationClickListener implements View.OnClickListener {

    public final ApplicationsAdapter adapter;
    public final ModelApplicationsAcRecordsInfo application;

    public ApplicationClickListener(ApplicationsAdapter adapter, ModelApplicationsAcRecordsInfo application) {
        this.adapter = adapter;
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        ApplicationsAdapter adapter = this.adapter;
        if (!(adapter.fragment != null))
            return;
        String errorIfLongerThan = "Please wait...";
        AppEngine.showProgressDialog(4000, adapter.activity, errorIfLongerThan);
        int applicationId = application.getId();
        adapter.fragment.loadPaymentIntent(adapter.activity, applicationId);
    }
}
