/*
 * Review screen for a new application. It shows an institution header from
 * AppEngine.selectedProgram, or from intent extras when none is selected. It lists
 * AppEngine.newApplicationPrograms, shows the passed remarks, and links to UploadDocuments. Submit
 * shows a progress dialog and posts AppEngine.newApplicationBody through submitApplication, whose
 * NewApplicationCallback handles the response. checkCanAddApplication asks the server separately
 * whether an application may be added. A ConnectivityMonitor overlay tracks drops reported by the
 * InternetReceiver registered in onCreate and unregistered in onDestroy.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProgramReviewAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodyNewApplicationAdded;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import connectivity.ConnectivityMonitor;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ReviewApplication extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public  ConnectivityMonitor connectivityMonitor;
    /**
     * Only onInternetDisconnected sets this, so a connect event dismisses the overlay only after a
     * drop was reported.
     */
    public boolean waitingForNetwork = false;

    @Override
    public final void onInternetConnected() {
        if (waitingForNetwork) {
            waitingForNetwork = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        waitingForNetwork = true;
        connectivityMonitor.show(ReviewApplication.this);
    }

    public ImageView logoView;
    public TextView collegeNameView, countryView, remarksView,submitButton;
    public RecyclerView recyclerView;
    public String remarks;
    public String intakeYear;
    public LinearLayout viewDocumentsLayout;

    public InternetReceiver internetReceiver;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = ReviewApplication.this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_review_application);

        AppEngine.setLightStatusBar(this, true);

        logoView = findViewById(R.id.ivRa);
        collegeNameView = findViewById(R.id.tvRa_collegeName);
        countryView = findViewById(R.id.tvRa_collegeCountry);
        recyclerView = findViewById(R.id.rvRa);
        viewDocumentsLayout= findViewById(R.id.llNa_viewDocuments);
        remarksView = findViewById(R.id.tvRa_remarks);
        submitButton = findViewById(R.id.tvRaSubmit);

        String collegeLogo="";String collegeName="";String collegeCountry="";
        // With no selected program, the header comes from the "collegeLogo", "collegeName" and
        // "collegeCountry" intent extras instead.
        if (AppEngine.selectedProgram==null){
            collegeLogo = getIntent().getStringExtra("collegeLogo");
            collegeName =getIntent().getStringExtra("collegeName");
            collegeCountry = getIntent().getStringExtra("collegeCountry");
        }
        else
        {
            // The logo URL is used only when getHasLogo() returns 1. Any other value passes null
            // to the loader.
            collegeLogo = AppEngine.selectedProgram.getHasLogo()==1?
                    AppEngine.selectedProgram.getLogo():null;
            collegeName = AppEngine.selectedProgram.getInstitutionName();
            collegeCountry = AppEngine.selectedProgram.getCountryName();
        }


        Picasso.get().load(collegeLogo).into(logoView, new Callback() {
            @Override
            public final void onSuccess() {

            }

            @Override
            public final void onError(Exception e) {
                // When the logo fails to load, the hintApp colour resource is shown in its place.
                logoView.setImageResource(R.color.hintApp);
            }
        });
        collegeNameView.setText(collegeName);
        countryView.setText(collegeCountry);

        intakeYear =getIntent().getStringExtra("intake");
        // Joins the two extras with a space: intake "Sep" and year "2025" give "Sep 2025". A
        // missing extra is concatenated as the text "null", so a missing intake gives "null 2025".
        intakeYear +=" " +getIntent().getStringExtra("year");
        remarks = getIntent().getStringExtra("remarks");
        remarksView.setText(remarks);

        // A null or empty remarks extra replaces the text just set with "No Remarks".
        if (this.remarks == null || this.remarks.equals(""))
            remarksView.setText("No Remarks");

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given the shared list of programs chosen for this application.
        ProgramReviewAdapter adapter = new ProgramReviewAdapter(this,AppEngine.newApplicationPrograms);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.fabNa_cross1).setOnClickListener( v -> onBackPressed());
        viewDocumentsLayout.setOnClickListener( v -> {
            startActivity(new Intent(this, UploadDocuments.class));
        });
        submitButton.setOnClickListener(v -> {
            // The progress dialog is shown before the request is enqueued. The response is handled
            // by the callback that submitApplication attaches.
            AppEngine.showProgressDialog(4000,ReviewApplication.this,"Adding application...");
            submitApplication(this,this,AppEngine.newApplicationBody);
        });
    }

    /**
     * Static so that callers can pass the screen and activity themselves. It sends a Bearer header
     * built from AppEngine.accessToken to canAddNewApplication. CanAddApplicationsCallback
     * receives both references and handles the result asynchronously.
     */
    public static void checkCanAddApplication(ReviewApplication reviewApplication,Activity activity){
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();
        String authHeader = "Bearer " + AppEngine.accessToken;
        String countryid =AppEngine.loginCountryFlag;

        endpointManager.canAddNewApplication("YOUR_API_KEY", authHeader)
                .enqueue(new CanAddApplicationsCallback(reviewApplication,activity));
    }

    /**
     * Posts the given body to newApplicationAdd with the same Bearer header.
     * NewApplicationCallback gets the screen, the activity and the body, so it can act on the
     * result and the submitted data.
     */
    public static void submitApplication(ReviewApplication reviewApplication,Activity activity,BodyNewApplicationAdded newApplicationBody){
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();
        String authHeader = "Bearer " + AppEngine.accessToken;
        String countryid =AppEngine.loginCountryFlag;

        endpointManager.newApplicationAdd("YOUR_API_KEY", authHeader,newApplicationBody)
                .enqueue(new NewApplicationCallback(reviewApplication,activity,newApplicationBody));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver!=null){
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
