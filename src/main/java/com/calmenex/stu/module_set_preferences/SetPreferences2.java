/*
 * Lets the user set four preferences (country, interest, qualification with marks, and test
 * scores), each shown in a text row that opens its own picker activity. All pickers go through one
 * result launcher. pendingSelection, set just before launching, tells the result handler which row
 * the returned intent belongs to. fetchPreferences asks the server for the saved preferences, and
 * PreferencesCallback fills the rows from the reply. A connectivity receiver registered in
 * onCreate and unregistered in onDestroy drives showing and dismissing the ConnectivityMonitor.
 */
package com.calmenex.stu.module_set_preferences;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.preferences.EducationResponseCallback;

import connectivity.ConnectivityMonitor;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import retrofit2.Call;

public class SetPreferences2 extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    // UI
    public TextView countryText, interestText, qualificationText, etsText;

    // ETS
    public ArrayList<String> etsWidgets;

    /**
     * Holds "ONE" to "FOUR" for the country, interest, qualification and test score pickers. It
     * stays set after a result, and each click overwrites it before launching.
     */
    public String pendingSelection = null; // "ONE","TWO","THREE","FOUR"

    public static final int defaultValue = 0;

    public ConnectivityMonitor connectivityMonitor;

    public InternetReceiver internetReceiver;

    /**
     * The last values returned by the pickers; only the qualification is also copied into
     * AppEngine.
     */
    public String selectedCountry;
    public String selectedInterest;
    public String selectedQualification;

    // Launches the pickers and applies the picked values
    public final ActivityResultLauncher pickerLauncher =
            (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(),
                    result -> {
                        ActivityResult pickerResult = (ActivityResult) result;
                        // A cancelled picker, a result without data, or no pending row leaves all
                        // rows unchanged.
                        if (pickerResult.getResultCode() == RESULT_OK && pickerResult.getData() != null && pendingSelection != null) {
                            Intent data = pickerResult.getData();
                            switch (pendingSelection) {
                                case "ONE":
                                    selectedCountry = data.getStringExtra("selectedCountry");
                                    data.getIntExtra("selectedCountryId", 0);
                                    countryText.setText(selectedCountry);
                                    break;

                                case "TWO":
                                    selectedInterest = data.getStringExtra("selectedInterest");
                                    data.getIntExtra("selectedInterestId", 0);
                                    interestText.setText(selectedInterest);
                                    break;

                                case "THREE":
                                    selectedQualification = data.getStringExtra("selectedQualification1");
                                    data.getIntExtra("selectedQualification1Id", 0);
                                    String marks = data.getStringExtra("selectedQualification1Marks");

                                    AppEngine.setPrefQualification1 = selectedQualification;
                                    // Marks arrive as a string and must parse as a float. For
                                    // example, "72.5" shows "72.5%", while "80" becomes 80.0f,
                                    // equals its int, and shows "80%".
                                    float marksFloat = Float.parseFloat(marks);
                                    AppEngine.setPrefQualification1Marks = marksFloat;

                                    int marksInt = (int) marksFloat;
                                    String marksDisplay = (marksFloat == marksInt)
                                            ? String.valueOf(marksInt)
                                            : String.valueOf(marksFloat);

                                    qualificationText.setText(selectedQualification + " - " + marksDisplay + "%");
                                    break;

                                case "FOUR":
                                    data.getIntExtra("testScoreId", 0);
                                    etsWidgets = data.getStringArrayListExtra("etsWidgetsList");
                                    String uiText = data.getStringExtra("uiText");
                                    etsText.setText(uiText);
                                    // After a test score pick the preferences are fetched again,
                                    // so PreferencesCallback rewrites all four rows from the
                                    // server's copy, replacing the text just set.
                                    fetchPreferences(); // refresh settings
                                    break;
                            }
                        }
                    }
            );

    /**
     * Set when the offline notice is shown, so onInternetConnected only dismisses a notice that is
     * up.
     */
    private boolean noInternetShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // This activity is the receiver's listener; the matching unregister is in onDestroy.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_set_preferences2);
        AppEngine.setLightStatusBar(this, true);

        countryText = findViewById(R.id.tvSp2_country);
        interestText = findViewById(R.id.tvSp2Interest);
        qualificationText = findViewById(R.id.tvSp2_eduQualification);
        etsText = findViewById(R.id.tvSp2_ets);

        // preload refdata
        RetrofitClientManager_Url1.getInstance().getApi()
                .setPrefEts("YOUR_APP_GUID")
                .enqueue(new EducationResponseCallback(this, this));

        // back
        findViewById(R.id.fabSp2_back).setOnClickListener(v -> onBackPressed());

        // Country
        countryText.setOnClickListener(v -> {
            pendingSelection = "ONE";
            Intent i = new Intent(SetPreferences2.this, SPCountry.class);
            pickerLauncher.launch(i);
        });

        // Interest
        interestText.setOnClickListener(v -> {
            pendingSelection = "TWO";
            Intent i = new Intent(SetPreferences2.this, SPInterest.class);
            pickerLauncher.launch(i);
        });

        // Qualification
        qualificationText.setOnClickListener(v -> {
            pendingSelection = "THREE";
            Intent i = new Intent(SetPreferences2.this, SPQualification.class);
            pickerLauncher.launch(i);
        });

        // ETS
        etsText.setOnClickListener(v -> {
            ArrayList<String> etsWidgetsList = new ArrayList<>();
            // Each click starts a new list, so values kept from an earlier picker result are
            // replaced by the current AppEngine.etsDetails values, or by an empty list when those
            // are null.
            etsWidgets = etsWidgetsList; // keep instance ref aligned
            if (AppEngine.etsDetails != null) {
                for (int i1 = 0; i1 <= AppEngine.etsDetails.size() - 1; i1++) {
                    etsWidgetsList.add(String.valueOf(AppEngine.etsDetails.get(i1).getValue()));
                }
            }
            pendingSelection = "FOUR";
            Intent intent = new Intent(SetPreferences2.this, SPEts.class);
            // The picker gets the current test score id (0 when none is chosen) and a copy of the
            // value list.
            intent.putExtra("testScoreId", AppEngine.setPrefTestScoreId);
            intent.putStringArrayListExtra("etsWidgetsList", new ArrayList<>(etsWidgets));
            pickerLauncher.launch(intent);
        });
    }

    public final void fetchPreferences() {
        // The stored access token is sent as a bearer token; if the server reports it expired,
        // PreferencesCallback refreshes it and calls this method again.
        Call<JsonObject> callPreferences =
                RetrofitClientManager_Url1.getInstance().getApi().getSetPref("YOUR_APP_GUID", "Bearer " + AppEngine.accessToken);

        callPreferences.enqueue(new PreferencesCallback(this));
    }

    @Override
    public final void onInternetConnected() {
        if (noInternetShown) {
            noInternetShown = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // Every disconnect shows the notice and sets the flag, even if the notice is already
        // showing.
        noInternetShown = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, skipping the call while the field is
        // still null.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
