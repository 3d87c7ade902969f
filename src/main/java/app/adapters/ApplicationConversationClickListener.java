/*
 * Opens the application details screen for one application and asks it to show the conversation
 * tab. The listener keeps the adapter, three strings and the application record given at
 * construction. On a click it builds an intent from them and starts it from the adapter's
 * activity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.model.ModelApplicationsAcRecordsInfo;

public final class ApplicationConversationClickListener implements View.OnClickListener {

    // Variable section
    public final ApplicationsAdapter adapter;
    public final String extraA;
    public final String extraB;
    public final String extraC;
    public final ModelApplicationsAcRecordsInfo application;

    // ApplicationConversationClickListener Section
    public ApplicationConversationClickListener(ApplicationsAdapter adapter, String extraA, String extraB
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
        // The id is turned into text by appending an empty string, so an id of 42 travels as "42".
        i.putExtra("applicationId", application.getId() + "");
        i.putExtra("openConversationTab", true);
        adapter.activity.startActivity(i);
    }

}
