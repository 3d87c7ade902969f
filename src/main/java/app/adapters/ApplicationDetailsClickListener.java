/*
 * Opens the application details screen for one application. A click builds an intent that carries
 * the three stored strings under the keys "a", "b" and "c" and the application id as text, then
 * starts it from the adapter's activity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.model.ModelApplicationsAcRecordsInfo;

public final class ApplicationDetailsClickListener implements View.OnClickListener {

    // Variable section
    public final ApplicationsAdapter adapter;
    public final String extraA;
    public final String extraB;
    public final String extraC;
    public final ModelApplicationsAcRecordsInfo application;

    // ApplicationDetailsClickListener Section
    public ApplicationDetailsClickListener(ApplicationsAdapter adapter, String extraA, String extraB
            , String extraC, ModelApplicationsAcRecordsInfo application) {
        this.adapter = adapter;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, ApplicationDetails.class);
        i.putExtra("a", extraA);
        i.putExtra("b", extraB);
        i.putExtra("c", extraC);
        // No "openConversationTab" extra is put here, unlike in the conversation listener, so the
        // screen receives only these four values.
        i.putExtra("applicationId", application.getId() + "");
        adapter.activity.startActivity(i);
    }

}
