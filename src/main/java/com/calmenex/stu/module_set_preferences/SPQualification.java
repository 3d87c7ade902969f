/*
 * Lets the user pick a qualification from a vertical list, enter marks and submit both. onCreate
 * wires the same offline notice as the other preference screens and fills the list from a copy of
 * AppEngine.educationData. It also enqueues a request handled by QualificationResponseCallback.
 * selectedQualification, qualificationId and marks are filled in from outside this class, marks
 * through setMarks. The Done button checks them in order and only then calls submitQualification,
 * which parses marks to a float for the request.
 */
package com.calmenex.stu.module_set_preferences;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP3EducationDataRecordInfo;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

import app.preferences.QualificationResponseCallback;
import app.preferences.SaveQualificationCallback;
import app.preferences.EducationAdapter;

public class SPQualification extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public boolean offlineShown = false;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;

    public RecyclerView recyclerView;
    public int qualificationId;
    public String selectedQualification;
    public int selectedIndex = -1;

    public ModelSP3EducationDataRecordInfo selectedRecord = null;
    public String marks;

    @Override
    public final void onInternetConnected() {
        // Dismisses only a notice that a disconnect actually showed, so repeated connected
        // broadcasts are ignored.
        if (offlineShown) {
            offlineShown = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        offlineShown = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Registered here and unregistered in onDestroy.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_sp13);

        AppEngine.setLightStatusBar(this, true);

        // The copy below would throw on a null collection, so an empty shared list is created
        // first.
        if (AppEngine.educationData == null) {
            AppEngine.educationData = new ArrayList<>();
        }

        recyclerView = findViewById(R.id.rvSpQualification);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // Copying keeps the adapter's list separate from the shared AppEngine.educationData;
        // unlike the interest screen, the list is not sorted.
        ArrayList<ModelSP3EducationDataRecordInfo> recordsList = new ArrayList<>(AppEngine.educationData);
        EducationAdapter interestAdapter = new EducationAdapter(this, recordsList, null);
        recyclerView.setAdapter(interestAdapter);

        RetrofitClientManager_Url1.getInstance().getApi().setPrefEducation("YOUR_API_KEY")
                .enqueue(new QualificationResponseCallback(this, this));

        findViewById(R.id.fabSpQualification_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvSpQualification_done).setOnClickListener(v -> {
            // Qualification is checked before marks, so a user missing both sees only the
            // qualification hint.
            if (selectedQualification == null) {
                AppEngine.showToast(this, "info", "Select qualification");
            } else {
                // The test compares strings: null or exactly "0" counts as no marks entered.
                if ((marks == null || marks.equals("0"))) {
                    AppEngine.showToast(this, "info", "Enter marks");
                } else {
                    AppEngine.showProgressDialog(4000, this, "Updating qualification...");
                    submitQualification(qualificationId, this, this, selectedQualification, marks);
                }
            }
        });
    }

    /**
     * marks must be parseable by Float.parseFloat, otherwise NumberFormatException is thrown
     * before anything is enqueued; for example "78.5" is sent as 78.5f. The raw string also goes
     * to SaveQualificationCallback with the id and the qualification name, which arrives here
     * under the parameter name interest.
     */
    public static void submitQualification(int id, Activity activity, SPQualification sPQualification,
                                           String interest, String marks) {
        RetrofitClientManager_Url1.getInstance().getApi().setPrefSubmitQualification(
                "YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken,
                id,
                Float.parseFloat(marks),
                "no",
                "put"
        ).enqueue(new SaveQualificationCallback(id, activity, sPQualification, interest, marks));

    }

    /**
     * Stores the raw text for the Done check and mirrors its float value into
     * AppEngine.setPrefQualification1Marks. A null argument clears the local value but leaves the
     * AppEngine value unchanged. Non-numeric text makes parseFloat throw after the field has
     * already been assigned.
     */
    public final void setMarks(String marks) {
        this.marks = marks;
        if (marks != null) {
            AppEngine.setPrefQualification1Marks = Float.parseFloat(marks);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check keeps unregisterReceiver from running when no receiver was created.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
