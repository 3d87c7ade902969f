/*
 * An activity that collects the parts of a new application: institution, campus, intake and up to
 * three programs, each chosen from a list fetched from the server. onCreate registers a
 * connectivity receiver and binds the views. It then either requests the unfiltered institution
 * list or prefills the form from AppEngine.selectedProgram and starts all four list requests. Each
 * load method builds a relative path, attaches a bearer token read from AppEngine, and enqueues a
 * callback. The callback later replaces the matching public list field. The ids institutionId,
 * campusId and intakeId are shared state: loadCampuses and loadIntakes write them, and
 * loadPrograms reads all three when it builds its query.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.mod.programs.ModelDashIntakeDetails;
import com.calmenex.stu.model.ModelNewApplicationCampusResponse;
import com.calmenex.stu.model.ModelNewApplicationInstitutionResponse;
import com.calmenex.stu.model.ModelNewApplicationIntakeResponse;
import com.calmenex.stu.model.ModelNewApplicationProgramResponse;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;
import retrofit2.Call;
import app.util.UrlBuilder;

/**
 * Implements ConnectivityListener2 so the registered InternetReceiver can call onInternetConnected
 * and onInternetDisconnected. Fields are public because the callback classes in this package write
 * them directly. For example, CampusCallback replaces campuses and changes campusSelector.
 */
public class AddNewApplication3 extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public LinearLayout rootLayout;
    public FloatingActionButton backButton;
    public TextView programmeSelector, countrySelector, institutionSelector, campusSelector, intakeSelector, yearSelector, course3Text, course2Text, course1Text, courseSelector3, courseSelector2, courseSelector1, addNewCourse, reviewApplication;
    public LinearLayout countrySelectorLayout, course3Layout, course2Layout, course1Layout, uploadDocumentsLayout;
    public FloatingActionButton cross3Button, cross1Button, cross2Button;
    public EditText remarks;
    /**
     * Raw lists that callbacks replace with a new ArrayList instead of filling in place, so any
     * reference taken earlier keeps the old contents.
     */
    public ArrayList countries, intakes, programs, courseIds, institutions, campuses;
    /**
     * Default 0. loadCampuses writes institutionId and loadIntakes writes campusId. In this class
     * intakeId is assigned only in the prefill branch of onCreate; otherwise loadPrograms sends
     * intakeId=0.
     */
    public int selectedYearId, institutionId, campusId, intakeId, programId, selectedCourseId;
    public String programmeName, campusQuery, institutionQuery;
    public PopupWindow popupWindow;
    public EditText searchField;
    public TextView emptyMessage;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;

    /**
     * Set on each disconnect and cleared on the next connect, so dismiss runs only when a
     * disconnect was reported first.
     */
    public boolean showingNoInternet = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onInternetDisconnected calls start on this monitor, so it has to exist before the receiver is
        // registered and can deliver a callback.
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        // The listener is assigned before registration, so any broadcast delivered after
        // registerReceiver reaches this activity.
        internetReceiver.listener = this;
        // Paired with unregisterReceiver in onDestroy; without that call the receiver would stay
        // registered after the activity is gone.
        registerReceiver(
                internetReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        );

        // Must come before the findViewById calls below; before the layout is set they find
        // nothing and return null.
        setContentView(R.layout.activity_new_application);

        AppEngine.setLightStatusBar(AddNewApplication3.this, true);

        rootLayout = (LinearLayout) findViewById(R.id.llNa_root);
        backButton = (FloatingActionButton) findViewById(R.id.fabNa_crossBack);
        programmeSelector = (TextView) findViewById(R.id.tvNa_programmeSelector);
        ImageView programmeSelectorImage = (ImageView) findViewById(R.id.ivNa_programmeSelector);
        countrySelectorLayout = (LinearLayout) findViewById(R.id.llNa_countrySelector);
        countrySelector = (TextView) findViewById(R.id.tvNa_countrySelector);
        ImageView countrySelectorIv = (ImageView) findViewById(R.id.ivNa_countrySelector);
        institutionSelector = (TextView) findViewById(R.id.tvNa_institutionSelector);
        ImageView institutionSelectorIv = (ImageView) findViewById(R.id.ivNa_institutionSelector);
        campusSelector = (TextView) findViewById(R.id.tvNa_campusSelector);
        ImageView campusSelectorIv = (ImageView) findViewById(R.id.ivNa_campusSelector);
        intakeSelector = (TextView) findViewById(R.id.tvNa_intakeSelector);
        ImageView intakeSelectorIv = (ImageView) findViewById(R.id.ivNa_intakeSelector);
        yearSelector = (TextView) findViewById(R.id.tvNa_yearSelector);
        ImageView yearSelectorIv = (ImageView) findViewById(R.id.ivNa_yearSelector);

        course1Text = (TextView) findViewById(R.id.tvNa_course1);
        cross1Button = (FloatingActionButton) findViewById(R.id.faNa_cross1);
        course1Layout = (LinearLayout) findViewById(R.id.llNa_course1);
        courseSelector1 = (TextView) findViewById(R.id.tvNa_courseSelector1);
        course2Text = (TextView) findViewById(R.id.tvNa_course2);
        cross2Button = (FloatingActionButton) findViewById(R.id.fabNa_cross2);
        course2Layout = (LinearLayout) findViewById(R.id.llNa_course2);
        courseSelector2 = (TextView) findViewById(R.id.tvNa_courseSelector2);
        course3Text = (TextView) findViewById(R.id.tvNa_course3);
        cross3Button = (FloatingActionButton) findViewById(R.id.fabNa_cross3);
        course3Layout = (LinearLayout) findViewById(R.id.llNa_course3);
        courseSelector3 = (TextView) findViewById(R.id.tvNa_courseSelector3);
        addNewCourse = (TextView) findViewById(R.id.tvNa_addNewCourse);
        uploadDocumentsLayout = (LinearLayout) findViewById(R.id.llNa_uploadDocuments);
        remarks = (EditText) findViewById(R.id.etNa_writeRemarks);
        reviewApplication = (TextView) findViewById(R.id.tvNa_reviewApplication);

        // When there is no cached country list, countries starts empty and
        // ApiResponses.setPrefCountries is called. Otherwise the cache is copied, so adding to or
        // removing from this list leaves AppEngine.collegeCountries unchanged.
        if (AppEngine.collegeCountries == null) {
            countries = new ArrayList();
            ApiResponses.setPrefCountries(AddNewApplication3.this);
        } else {
            countries = new ArrayList(AppEngine.collegeCountries);
        }

        institutions = new ArrayList();
        campuses = new ArrayList();
        intakes = new ArrayList();
        ArrayList years = new ArrayList();
        programs = new ArrayList();
        courseIds = new ArrayList();

        // Without a preselected program, only the unfiltered institution list is requested. With
        // one, the form is prefilled from the first campus and first intake entry. get(0) needs
        // both lists to be non-empty; an empty list throws IndexOutOfBoundsException.
        if (AppEngine.selectedProgram == null) {
            loadInstitutions(0);
        } else {
            institutionSelector.setText(AppEngine.selectedProgram.getInstitutionName());
            institutionId = AppEngine.selectedProgram.getInstitutionId();
            campusSelector.setText(((ModelDashCampusDetails) AppEngine.selectedProgram.getCampusDetails().get(0)).getCampusName());
            campusId = ((ModelDashCampusDetails) AppEngine.selectedProgram.getCampusDetails().get(0)).getCampusId();
            intakeSelector.setText(((ModelDashIntakeDetails) AppEngine.selectedProgram.getIntakeDetails().get(0)).getIntake());
            intakeId = ((ModelDashIntakeDetails) AppEngine.selectedProgram.getIntakeDetails().get(0)).getIntakeId();
            courseSelector1.setText(AppEngine.selectedProgram.getProgramName());
            programId = AppEngine.selectedProgram.getProgramId();
            // The ids were assigned just above, before these calls. loadPrograms builds its query
            // from the fields at call time, so it depends on that order. The four requests run
            // independently and may finish in any order, each writing only its own list.
            loadInstitutions(0);
            loadCampuses(institutionId);
            loadIntakes(institutionId, campusId);
            loadPrograms();
        }

        // Each click handler is constructed with this activity, which gives it access to the
        // public fields and load methods.
        backButton.setOnClickListener(new BackClickListener(this));

        programmeSelector.setOnClickListener(new ShowOptionsPopupClickListener(this));

        countrySelector.setOnClickListener(new CountryPopupClickListener(this));

        institutionSelector.setOnClickListener(new InstituteSelectClickListener(this));

        campusSelector.setOnClickListener(new CampusSelectClickListener(this));

        intakeSelector.setOnClickListener(new SelectCampusClickListener(this));

        yearSelector.setOnClickListener(new IntakePopupClickListener(this));

        cross1Button.setOnClickListener(new HideViewsClickListener(this));

        courseSelector1.setOnClickListener(new ProgrammePopupClickListener(this));

        cross2Button.setOnClickListener(new ToggleInstitutionViewsClick(this));

        courseSelector2.setOnClickListener(new ProgrammeSelectClickListener(this));

        cross3Button.setOnClickListener(new ToggleProgrammeViewsClick(this));

        courseSelector3.setOnClickListener(new ProgramSearchClickListener(this));

        addNewCourse.setOnClickListener(new ShowNextProgramClickListener(this));

        uploadDocumentsLayout.setOnClickListener(new UploadDocumentsClickListener(this));

        reviewApplication.setOnClickListener(new ApplicationSubmitClickListener(this));
    }

    /**
     * A fromCountry above 0 adds the country id to the institution path. A value of 0 or below
     * requests the unfiltered list. The same value goes to InstitutionCallback, so a retry after a
     * token refresh repeats the same filter.
     */
    public final void loadInstitutions(int fromCountry) {
        String institutionApi = "";
        if (fromCountry > 0) {
            institutionApi = UrlBuilder.build("inventory/institutionDropdown/countryId/", fromCountry);
        } else {
            institutionApi = "inventory/institutionDropdown";
        }

        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = "YOUR_API_KEY";
        String loginCountry = AppEngine.loginCountryFlag;
        // The token is read from AppEngine on every call rather than stored, so a repeated request
        // uses whatever token AppEngine holds at that moment.
        String bearerToken = "Bearer " + AppEngine.accessToken;

        Call<ModelNewApplicationInstitutionResponse> call = apiInterface.newApplicationInstitution(institutionApi, apiKey, bearerToken);
        // enqueue returns at once; the result arrives later in InstitutionCallback, which writes
        // institutions.
        call.enqueue(new InstitutionCallback(this, fromCountry));
    }

    public final void loadCampuses(int forInstitution) {
        // Written before the request is sent, so the field holds the requested institution even if
        // the request fails. loadPrograms uses this value later.
        institutionId = forInstitution;
        String campusApi = UrlBuilder.build("inventory/campusesByInstitution/institutionId/", forInstitution);
        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = "YOUR_API_KEY";
        String loginCountry = AppEngine.loginCountryFlag;
        String bearerToken = "Bearer " + AppEngine.accessToken;

        Call<ModelNewApplicationCampusResponse> call = apiInterface.newApplicationCampus(campusApi, apiKey, bearerToken);
        call.enqueue(new CampusCallback(this, forInstitution));
    }

    public final void loadIntakes(int fromInstitution, int forCampus) {
        // Only the institution goes into the path. campusId is still recorded here for
        // loadPrograms, and it is passed to IntakeCallback so a retry restores it.
        campusId = forCampus;
        String intakeApi = UrlBuilder.build("inventory/intakesByInstitution/institutionId/", fromInstitution);
        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = "YOUR_API_KEY";
        String loginCountry = AppEngine.loginCountryFlag;
        String bearerToken = "Bearer " + AppEngine.accessToken;

        Call<ModelNewApplicationIntakeResponse> call = apiInterface.newApplicationIntakes(intakeApi, apiKey, bearerToken);
        call.enqueue(new IntakeCallback(this, fromInstitution, forCampus));
    }

    public final void loadPrograms() {
        // Built by plain concatenation from the current fields. For example, institution 4, campus
        // 7 and intake 2 give "inventory/programsByintake?institutionId=4&campusId=7&intakeId=2".
        String programApi = "inventory/programsByintake?institutionId=" + institutionId + "&campusId=" + campusId + "&intakeId=" + intakeId;
        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = "YOUR_API_KEY";
        String loginCountry = AppEngine.loginCountryFlag;
        String bearerToken = "Bearer " + AppEngine.accessToken;

        Call<ModelNewApplicationProgramResponse> call = apiInterface.newApplicationPrograms(programApi, apiKey, bearerToken);
        // No ids go to the callback; a retry calls loadPrograms again, which re-reads whatever the
        // fields hold then.
        call.enqueue(new ProgramCallback(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onInternetConnected() {
        // Ignores connect events when no disconnect is pending, so dismiss is never called on a
        // monitor that was not shown.
        if (!showingNoInternet) return;
        showingNoInternet = false;
        connectivityMonitor.dismiss();
    }

    @Override
    public final void onInternetDisconnected() {
        showingNoInternet = true;
        connectivityMonitor.show(AddNewApplication3.this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration done in onCreate.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so a back press does not finish the activity here; what happens
        // next is left to the sheet shown by AppEngine.
        AppEngine.showDiscardApplicationSheet(AddNewApplication3.this);
    }
}
