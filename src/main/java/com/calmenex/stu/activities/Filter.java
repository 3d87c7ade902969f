/*
 * Runs a filter form for program searches: toggle groups, searchable dropdown popups and two range
 * sliders all edit one shared map, filterParams, and most edits re-query the programs endpoint at
 * once so the record count stays current. On start it resets the views, rebuilds the map from a
 * JSON queryParameters extra when one is given, restores the views from it, and requests the lists
 * the dropdowns need. A dropdown whose list is still null re-requests it and shows a toast instead
 * of opening. Apply returns the map as JSON under the same extra name.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CountryAdapter3;
import app.adapters.FilterIntakeAdapter;
import app.adapters.InstitutionAdapter;
import app.adapters.InterestAdapter;
import app.adapters.StateSelectorAdapter2;
import app.adapters.StateSelectorAdapter3;
import app.adapters.StudyLevelAdapter;
import app.base.ConnectivityActivity;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.model.ModelFilterIntakeRecordInfo;
import com.calmenex.stu.model.ModelFilterStudyLevelsRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelNewApplicationInstitutionData;
import com.calmenex.stu.model.ModelNewApplicationInstitutionRecordInfo;
import com.calmenex.stu.model.ModelNewApplicationInstitutionResponse;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view reference and the filter map are public fields, so the callbacks and adapters that
 * are handed this activity can read or change them directly.
 */
public class Filter extends ConnectivityActivity {
    public static final int ALL_INDEX = 0;
    /**
     * Looked up once in onCreate. Toggle buttons show their state only through styling: the
     * selected one gets the dark background with white text, the rest get the visit background
     * with blackAlpha2 text, and every toggle handler restyles all members of its group.
     */
    public TextView filterInLabel;
    public TextView sortAzButton;
    public TextView sortZaButton;
    public TextView countryButton;
    public TextView stateButton;
    public TextView allInstitutionTypeButton;
    public TextView schoolButton;
    public TextView collegeButton;
    public TextView universityButton;
    public TextView instituteButton;
    public TextView allPostGraduateButton;
    public TextView pgwpYesButton;
    public TextView pgwpNoButton;
    public TextView studyLevelButton;
    public TextView interestButton;
    public TextView allProgramTypeButton;
    public TextView fullTimeButton;
    public TextView partTimeButton;
    public TextView intakeButton;
    public TextView allDurationButton;
    public TextView lessThan2Button;
    public TextView twoYearButton;
    public TextView threeYearButton;
    public TextView fourYearButton;
    public TextView moreThanFourButton;
    public TextView etsButton;
    public EditText minEditText;
    public EditText maxEditText;
    /**
     * Each slider's label is kept in step by that slider's listener, by resetFilters and by
     * restoreSelections.
     */
    public RangeSlider tuitionRangeSlider;
    public TextView tuitionRangeText;
    public RangeSlider feeRangeSlider;
    public TextView feeRangeText;
    public TextView recordCountText;
    public TextView applyButton;

    /**
     * Query map sent with every programs request and returned on apply. A missing key means no
     * restriction for that field, which is why the All toggles remove their key. Once onCreate
     * parses incoming JSON, this field holds a new map built by Gson in which every number is a
     * Double, so numeric ids are read back with Double.parseDouble and an int cast.
     */
    public Map<String, Object> filterParams = new HashMap<>();
    /**
     * Institution choices for the dropdown, null until loadInstitutions succeeds; a successful
     * load puts a synthetic All entry at index 0.
     */
    public ArrayList<ModelNewApplicationInstitutionRecordInfo> institutionList;

    /**
     * Refers to the most recently opened popup; each dropdown handler builds a new PopupWindow and
     * overwrites this field.
     */
    public PopupWindow popupWindow;

    /**
     * Both stay null until loaded; their button handlers read null as not loaded, re-request the
     * list and show a toast instead of opening.
     */
    public ArrayList<ModelFilterStudyLevelsRecordInfo> studyLevelList;
    public ArrayList<ModelFilterIntakeRecordInfo> intakeList;

    /**
     * Point at the search box and no-data label inside whichever popup was opened last; every
     * dropdown handler reassigns both.
     */
    public EditText searchEditText;
    public TextView noDataText;

    /**
     * Order matters: views are bound, reset, then the incoming map is restored before the first
     * refreshPrograms, so the first count already reflects the incoming filters; the click and
     * slider listeners are attached last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        AppEngine.setLightStatusBar(this, true);

        filterInLabel = findViewById(R.id.tvFilterIn);
        sortAzButton = findViewById(R.id.tvFilter_aZ);
        sortZaButton = findViewById(R.id.tvFilter_zA);
        countryButton = findViewById(R.id.tvFilter_country);
        stateButton = findViewById(R.id.tvFilter_state);
        allInstitutionTypeButton = findViewById(R.id.tvFilter_allInstitutionType);
        schoolButton = findViewById(R.id.tvFilter_school);
        collegeButton = findViewById(R.id.tvFilter_college);
        universityButton = findViewById(R.id.tvFilter_uni);
        instituteButton = findViewById(R.id.tvFilter_institute);
        allPostGraduateButton = findViewById(R.id.tvFilter_allPostGraduate);
        pgwpYesButton = findViewById(R.id.tvFilter_yes);
        pgwpNoButton = findViewById(R.id.tvFilter_no);
        studyLevelButton = findViewById(R.id.tvFilter_studyLevel);
        interestButton = findViewById(R.id.tvFilter_lookingFor);
        allProgramTypeButton = findViewById(R.id.tvFilter_allProgramType);
        fullTimeButton = findViewById(R.id.tvFilter_fullTime);
        partTimeButton = findViewById(R.id.tvFilter_partTime);
        intakeButton = findViewById(R.id.tvFilter_intakeSelector);
        allDurationButton = findViewById(R.id.tvFilter_allDuration);
        lessThan2Button = findViewById(R.id.tvFilter_lessThan2);
        twoYearButton = findViewById(R.id.tvFilter_2Year);
        threeYearButton = findViewById(R.id.tvFilter_3Year);
        fourYearButton = findViewById(R.id.tvFilter_4Year);
        moreThanFourButton = findViewById(R.id.tvFilter_moreThan4);
        etsButton = findViewById(R.id.tvFilter_etsSelector);
        minEditText = findViewById(R.id.etFilter_min);
        maxEditText = findViewById(R.id.etFilter_max);
        tuitionRangeSlider = findViewById(R.id.rsFilter_1);
        tuitionRangeText = findViewById(R.id.tvFilter_rs1);
        feeRangeSlider = findViewById(R.id.rsFilter_2);
        feeRangeText = findViewById(R.id.tvFilter_rs2);
        recordCountText = findViewById(R.id.tvFilter_recordFound);
        applyButton = findViewById(R.id.tvFilter_apply);

        // The filterFor extra is both the heading and the switch in refreshPrograms that picks the
        // recommended or the all-programs endpoint.
        filterInLabel.setText(getIntent().getStringExtra("filterFor"));

        // Runs before any listener is attached and before restoreSelections, which only darkens
        // the stored choices and relies on this call having set every group to its All look.
        resetFilters();

        // When the caller passes back JSON from an earlier apply, the map is rebuilt from it and
        // the views are restored to match.
        if(getIntent().getStringExtra("queryParameters") != null) {
            // Replaces the field's initial empty HashMap; QueryParamsType supplies the generic
            // Map<String, Object> type that Gson needs. A saved id of 12 comes back as the Double
            // 12.0.
            filterParams = new Gson().fromJson(getIntent().getStringExtra("queryParameters"), new QueryParamsType().getType());

            // A stored state needs the country's state list first, so this branch asks
            // ApiResponses.welcomeInventoryStates for it with the stored country id and does not
            // schedule restoreSelections itself.
            if (filterParams.get("stateId") != null) {
                // Goes through a string because the value is a Double after parsing: 12.0 becomes
                // "12.0", then 12.0, then the int 12. This branch assumes countryId is present
                // whenever stateId is.
                int cId = (int) Double.parseDouble(String.valueOf(filterParams.get("countryId")));
                ApiResponses.welcomeInventoryStates(this, cId);
            }else {
                // Without a state, restoreSelections runs 200 ms later on the main looper; each
                // list-based lookup in it is skipped if its list is still null at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        restoreSelections();
                    }
                }, 200);
            }
        }

        // First record count, using whatever filters were just restored.
        refreshPrograms();
        // These requests feed the dropdowns. The country, institution, study level, interest,
        // intake and ETS requests are each issued again from their button handlers if the matching
        // list is still null when tapped, while the range slider request is made only here.
        ApiResponses.setPrefCountries(this);

        // Country id 0 selects the unfiltered institution path.
        loadInstitutions(0);

        RetrofitClientManager_Url1.getInstance().getApi().filterStudyLevels("YOUR_API_KEY").enqueue(new StudyLevelsLoadCallback(this));
        ApiResponses.setPrefInterests(this);
        RetrofitClientManager_Url1.getInstance().getApi().filterIntakes("YOUR_API_KEY").enqueue(new FilterIntakeCallback(this));
        ApiResponses.setPrefEtsDropDown(this);
        RetrofitClientManager_Url1.getInstance().getApi().filterRangeSlider("YOUR_API_KEY").enqueue(new FilterRangeSliderCallback(this));

        // Closing through this button sets no result, so the caller receives RESULT_CANCELED and
        // no queryParameters extra.
        findViewById(R.id.fabFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clear all resets the views, empties the map and re-counts with no filters.
        findViewById(R.id.tvFilter_clearAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
                // Clearing after the reset leaves the map empty even if a listener fired by the
                // reset views wrote keys into it.
                filterParams.clear();
                refreshPrograms();
            }
        });

        // Sort toggles only change styling; neither writes a key nor triggers a refresh, so sort
        // order is not part of the map sent on apply.
        sortAzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortAzButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                sortAzButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                sortZaButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                sortZaButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
            }
        });

        sortZaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortZaButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                sortZaButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                sortAzButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                sortAzButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
            }
        });

        // Opens a searchable country popup below the button, built from a copy of
        // AppEngine.collegeCountries with an All entry first.
        countryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the shared country list exists, a tap only re-requests it and shows a
                // toast; the user must tap again once it arrives.
                if(AppEngine.collegeCountries == null){
                    ApiResponses.setPrefCountries(Filter.this);
                    AppEngine.showToast(Filter.this, "info" ,"Countries list not loaded yet");
                    return;
                }
                // Copying keeps the shared list untouched; inserting All into
                // AppEngine.collegeCountries itself would add another All entry on every tap.
                ArrayList<ModelSP1CollegeCountriesDataRecordInfo> newCountryList = new ArrayList<>(AppEngine.collegeCountries);
                newCountryList.add(0, new ModelSP1CollegeCountriesDataRecordInfo("All"));

                // A focusable, outside-touchable popup closes when the user touches elsewhere and
                // lets the search box take keyboard input; its width is matched to the country
                // button.
                popupWindow = new PopupWindow(Filter.this);
                View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(5);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(countryButton.getWidth());

                // Places the popup's top-left corner at the tapped view's bottom-left on screen: a
                // view at x 40, y 400 with height 48 gives a popup at 40, 448.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1] + v.getHeight();

                searchEditText = popupView.findViewById(R.id.etSelect);
                noDataText = popupView.findViewById(R.id.tvSelect_noData);
                searchEditText.setHint("Search Country");
                searchEditText.requestFocus();

                RecyclerView dataRecycler = popupView.findViewById(R.id.rvSelect);
                dataRecycler.setLayoutManager(new LinearLayoutManager(Filter.this, RecyclerView.VERTICAL, false));
                CountryAdapter3 adapter = new CountryAdapter3(Filter.this, newCountryList);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                dataRecycler.setAdapter(adapter);

                // The full text after each edit goes to the adapter's filter through
                // CountrySearchWatcher.
                searchEditText.addTextChangedListener(new CountrySearchWatcher(adapter));
            }
        });

        // Same popup as for countries, but listing states of the chosen country; it refuses to
        // open while no country is chosen.
        stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the button label, not the map, so it depends on the country
                // label showing All exactly when no country is selected.
                if(countryButton.getText().toString().equals("All")){
                    AppEngine.showToast(Filter.this, "info", "Select country first");
                    return;
                }

                // A missing state list is requested for the stored countryId, so a country label
                // other than All needs countryId in the map.
                if (AppEngine.loginCountriesSecond == null) {
                    ApiResponses.welcomeInventoryStates(Filter.this, (int) Double.parseDouble(String.valueOf(filterParams.get("countryId"))));
                    AppEngine.showToast(Filter.this, "info","State list not loaded yet");
                    return;
                }

                // Copied for the same reason as the country list, so the All entry is never added
                // to AppEngine.loginCountriesSecond.
                ArrayList<ModelLoginCountriesDataRecordInfo> newStateList = new ArrayList<>(AppEngine.loginCountriesSecond);
                newStateList.add(0, new ModelLoginCountriesDataRecordInfo("All"));

                popupWindow = new PopupWindow(Filter.this);
                View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(5);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                // The state popup also takes the country button's width.
                popupWindow.setWidth(countryButton.getWidth());

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1] + v.getHeight();

                searchEditText = popupView.findViewById(R.id.etSelect);
                noDataText = popupView.findViewById(R.id.tvSelect_noData);
                searchEditText.setHint("Search State");
                searchEditText.requestFocus();

                RecyclerView dataRecycler = popupView.findViewById(R.id.rvSelect);
                dataRecycler.setLayoutManager(new LinearLayoutManager(Filter.this, RecyclerView.VERTICAL, false));
                StateSelectorAdapter2 adapter = new StateSelectorAdapter2(Filter.this, newStateList);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                dataRecycler.setAdapter(adapter);

                searchEditText.addTextChangedListener(new StateSearchWatcher(adapter));
            }
        });

        // The institution type group is one key, institutionType, with the values school, college
        // or university; All removes the key so requests omit it.
        allInstitutionTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.remove("institutionType");

                allInstitutionTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                allInstitutionTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                schoolButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                schoolButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                collegeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                collegeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                universityButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                universityButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                // Every toggle change re-counts right away.
                refreshPrograms();
            }
        });

        schoolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("institutionType", "school");

                allInstitutionTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allInstitutionTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                schoolButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                schoolButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                collegeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                collegeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                universityButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                universityButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        collegeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("institutionType", "college");

                allInstitutionTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allInstitutionTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                collegeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                collegeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                schoolButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                schoolButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                universityButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                universityButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        universityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("institutionType", "university");

                allInstitutionTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allInstitutionTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                universityButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                universityButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                schoolButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                schoolButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                collegeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                collegeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        // The institution popup uses institutionList as stored, since loadInstitutions already put
        // All at index 0; no copy is made.
        instituteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the list arrives starts another unfiltered load.
                if(institutionList == null){
                    loadInstitutions(0);
                    AppEngine.showToast(Filter.this, "info", "Institution list not loaded yet");
                    return;
                }

                popupWindow = new PopupWindow(Filter.this);
                View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(5);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                // Unlike the other popups, this one takes the tapped view's own width.
                popupWindow.setWidth(v.getWidth());

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1] + v.getHeight();

                searchEditText = popupView.findViewById(R.id.etSelect);
                noDataText = popupView.findViewById(R.id.tvSelect_noData);
                searchEditText.setHint("Search Institute");
                searchEditText.requestFocus();

                RecyclerView dataRecycler = popupView.findViewById(R.id.rvSelect);
                dataRecycler.setLayoutManager(new LinearLayoutManager(Filter.this, RecyclerView.VERTICAL, false));
                InstitutionAdapter adapter = new InstitutionAdapter(Filter.this, institutionList);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                dataRecycler.setAdapter(adapter);

                searchEditText.addTextChangedListener(new InstituteSearchWatcher(adapter));
            }
        });

        // is_pgwp takes yes or no; All removes it.
        allPostGraduateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.remove("is_pgwp");

                allPostGraduateButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                allPostGraduateButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                pgwpYesButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                pgwpYesButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                pgwpNoButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                pgwpNoButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        pgwpYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("is_pgwp", "yes");

                allPostGraduateButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allPostGraduateButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                pgwpYesButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                pgwpYesButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                pgwpNoButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                pgwpNoButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        pgwpNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("is_pgwp", "no");

                allPostGraduateButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allPostGraduateButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                pgwpNoButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                pgwpNoButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                pgwpYesButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                pgwpYesButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        // Study levels are shown exactly as loaded, with no All entry added here, and the adapter
        // receives the field list itself.
        studyLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(studyLevelList == null){
                    // Re-requests the study levels; the reply goes to the same callback type used
                    // at start-up.
                    RetrofitClientManager_Url1.getInstance().getApi().filterStudyLevels("YOUR_API_KEY").enqueue(new StudyLevelsLoadCallback(Filter.this));
                    AppEngine.showToast(Filter.this, "info", "Study levels not loaded yet");
                    return;
                }

                popupWindow = new PopupWindow(Filter.this);
                View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(5);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(countryButton.getWidth());

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1] + v.getHeight();

                searchEditText = popupView.findViewById(R.id.etSelect);
                noDataText = popupView.findViewById(R.id.tvSelect_noData);
                searchEditText.setHint("Search Study Levels");
                searchEditText.requestFocus();

                RecyclerView dataRecycler = popupView.findViewById(R.id.rvSelect);
                dataRecycler.setLayoutManager(new LinearLayoutManager(Filter.this, RecyclerView.VERTICAL, false));
                StudyLevelAdapter adapter = new StudyLevelAdapter(Filter.this, studyLevelList);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                dataRecycler.setAdapter(adapter);

                searchEditText.addTextChangedListener(new StudyLevelSearchWatcher(adapter));
            }
        });

        // Interests come from the shared AppEngine.interests list and are passed to the adapter
        // without copying and without an All entry.
        interestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppEngine.interests == null){
                    ApiResponses.setPrefInterests(Filter.this);
                    AppEngine.showToast(Filter.this, "info", "Interests not loaded yet");
                    return;
                }

                popupWindow = new PopupWindow(Filter.this);
                View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(5);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(countryButton.getWidth());

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1] + v.getHeight();

                searchEditText = popupView.findViewById(R.id.etSelect);
                noDataText = popupView.findViewById(R.id.tvSelect_noData);
                searchEditText.setHint("Search Interests");
                searchEditText.requestFocus();

                RecyclerView dataRecycler = popupView.findViewById(R.id.rvSelect);
                dataRecycler.setLayoutManager(new LinearLayoutManager(Filter.this, RecyclerView.VERTICAL, false));
                InterestAdapter adapter = new InterestAdapter(Filter.this, AppEngine.interests);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                dataRecycler.setAdapter(adapter);

                searchEditText.addTextChangedListener(new InterestSearchWatcher(adapter));
            }
        });

        // programType takes full_time or part_time; All removes it.
        allProgramTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.remove("programType");

                allProgramTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                allProgramTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                fullTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                fullTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                partTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                partTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        fullTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("programType", "full_time");

                allProgramTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allProgramTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                fullTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                fullTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                partTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                partTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        partTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("programType", "part_time");

                allProgramTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allProgramTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                partTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                partTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                fullTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                fullTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        // Intakes, like study levels, are passed as loaded with no All entry added here.
        intakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intakeList == null){
                    RetrofitClientManager_Url1.getInstance().getApi().filterIntakes("YOUR_API_KEY").enqueue(new FilterIntakeCallback(Filter.this));
                    AppEngine.showToast(Filter.this, "info", "Intakes not loaded yet");
                    return;
                }

                popupWindow = new PopupWindow(Filter.this);
                View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(5);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(countryButton.getWidth());

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1] + v.getHeight();

                searchEditText = popupView.findViewById(R.id.etSelect);
                noDataText = popupView.findViewById(R.id.tvSelect_noData);
                searchEditText.setHint("Search Intakes");
                searchEditText.requestFocus();

                RecyclerView dataRecycler = popupView.findViewById(R.id.rvSelect);
                dataRecycler.setLayoutManager(new LinearLayoutManager(Filter.this, RecyclerView.VERTICAL, false));
                FilterIntakeAdapter adapter = new FilterIntakeAdapter(Filter.this, intakeList);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                dataRecycler.setAdapter(adapter);

                searchEditText.addTextChangedListener(new IntakeSearchWatcher(adapter));
            }
        });

        // Duration is a single key whose value is the string the tapped button writes:
        // less_than_24, 24, 36, 48 or more_then_48; the three-year button, for example, stores
        // "36". All removes the key.
        allDurationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.remove("duration");

                allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        lessThan2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("duration", "less_than_24");

                allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        twoYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("duration", "24");

                allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        threeYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("duration", "36");

                allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        fourYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("duration", "48");

                allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        moreThanFourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterParams.put("duration", "more_then_48");

                allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
                lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
                fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
                fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

                refreshPrograms();
            }
        });

        // English test popup, built from a trimmed copy of AppEngine.etsData, with its search box
        // hidden.
        etsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppEngine.etsData == null) {
                    ApiResponses.setPrefEtsDropDown(Filter.this);
                    AppEngine.showToast(Filter.this, "info","Ets not loaded yet");
                    return;
                }

                // The copy drops the first two and the last two entries of the shared list and
                // then puts All first; from eight entries, those at indices 2 to 5 remain, giving
                // five with All. The list must hold at least four entries for these removals.
                ArrayList<ModelSP5ETSDataRecordInfo> newList = new ArrayList<>(AppEngine.etsData);
                newList.remove(0);
                newList.remove(0);
                newList.remove(newList.size() - 1);
                newList.remove(newList.size() - 1);
                newList.add(0, new ModelSP5ETSDataRecordInfo("All"));

                popupWindow = new PopupWindow(Filter.this);
                View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(5);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(countryButton.getWidth());

                int[] location = new int[2];
                v.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1] + v.getHeight();

                searchEditText = popupView.findViewById(R.id.etSelect);
                noDataText = popupView.findViewById(R.id.tvSelect_noData);
                searchEditText.setHint("Search English Test");
                searchEditText.requestFocus();
                // Hidden after focusing, so the user picks from the list without typing; the
                // watcher attached below stays in place.
                searchEditText.setVisibility(View.GONE);

                RecyclerView dataRecycler = popupView.findViewById(R.id.rvSelect);
                dataRecycler.setLayoutManager(new LinearLayoutManager(Filter.this, RecyclerView.VERTICAL, false));
                StateSelectorAdapter3 adapter = new StateSelectorAdapter3(Filter.this, newList);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                dataRecycler.setAdapter(adapter);

                searchEditText.addTextChangedListener(new EtsSearchWatcher(adapter));
            }
        });

        // Each value change writes both thumbs, rounded to whole numbers, and re-counts, so a drag
        // that changes the value many times sends many requests. Thumbs at 1499.6 and 3000.2 store
        // 1500 and 3000.
        tuitionRangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                // tuitionFee[0] holds the first thumb and tuitionFee[1] the second, each as a
                // boxed int.
                filterParams.put("tuitionFee[0]", (int) Math.round(slider.getValues().get(0)));
                filterParams.put("tuitionFee[1]", (int) Math.round(slider.getValues().get(1)));
                // The label shows both thumbs without decimals, for example 1500 - 3000, formatted
                // in the device locale.
                tuitionRangeText.setText(String.format(Locale.getDefault(), "%.0f - %.0f", slider.getValues().get(0), slider.getValues().get(1)));

                refreshPrograms();
            }
        });

        // Same pattern as tuition, under applicationFee[0] and applicationFee[1].
        feeRangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                filterParams.put("applicationFee[0]", (int) Math.round(slider.getValues().get(0)));
                filterParams.put("applicationFee[1]", (int) Math.round(slider.getValues().get(1)));
                feeRangeText.setText(String.format(Locale.getDefault(), "%.0f - %.0f", slider.getValues().get(0), slider.getValues().get(1)));

                refreshPrograms();
            }
        });

        // Apply hands the whole map back as JSON under queryParameters, the same extra onCreate
        // reads, so passing it back in reopens the form with these choices.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("queryParameters", new Gson().toJson(filterParams));
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Starts an asynchronous institution dropdown load whose reply replaces institutionList
     * through the Retrofit callback on the main thread.
     */
    public final void loadInstitutions(int countryId){
        String areaId = "";

        // Country id 0 gives the base path and a positive id a per-country path, so 7 gives
        // inventory/institutionDropdown/countryId/7; a negative id leaves the path empty.
        if(countryId == 0) {
            areaId = "inventory/institutionDropdown";
        }else if(countryId > 0){
            areaId = "inventory/institutionDropdown/countryId/" + countryId;
        }

        RetrofitClientManager_Url1.getInstance().getApi().filterInstitutionDropdown("YOUR_API_KEY", areaId).enqueue(new Callback<ModelNewApplicationInstitutionResponse>() {
            @Override
            public void onFailure(Call<ModelNewApplicationInstitutionResponse> call, Throwable t) {
                // No toast once the activity is finishing, since its window is going away.
                if (!isFinishing()) AppUtils.showErrorToast(Filter.this, t);
            }

            @Override
            public void onResponse(Call<ModelNewApplicationInstitutionResponse> call, Response<ModelNewApplicationInstitutionResponse> response) {
                if(response.isSuccessful()){
                    ModelNewApplicationInstitutionResponse mResponse = response.body();
                    // A successful call with an empty body only reports Null Response.
                    if (mResponse == null) AppEngine.showToast(Filter.this, "error", "Null Response");
                    else {
                        // The body carries its own status, and only 200 to 299 is accepted: 204
                        // loads the list, while 300 shows the 300 - 400 toast.
                        if (mResponse.getStatus() > 199 && mResponse.getStatus() < 300) {
                            ModelNewApplicationInstitutionData data = mResponse.getData();
                            // Copies the records so the All entry can sit at index 0, matching the
                            // other dropdowns whose first choice is All.
                            institutionList = new ArrayList<>(data.getRecordsInfo());
                            institutionList.add(0, new ModelNewApplicationInstitutionRecordInfo("All"));

                            // Sets the institute label here too, because restoreSelections skips
                            // the institution when it runs before this list exists.
                            if(filterParams.get("institutionId") != null){
                                int id = (int) Double.parseDouble(String.valueOf(filterParams.get("institutionId")));
                                ModelNewApplicationInstitutionRecordInfo data1 = institutionList.stream().filter(recordInfo -> recordInfo.getId() == id).findFirst().orElse(null);
                                String name = data1.getName();
                                instituteButton.setText(name);
                            }
                        }else AppEngine.showToast(Filter.this, "response", "300 - 400");
                    }
                }else if (response.errorBody() != null) {
                    // Non-2xx replies are parsed as an object with error.message, where message
                    // may be text, an object, an array or anything else, each handled below.
                    try {
                        JSONObject errorJson = new JSONObject(response.errorBody().string()).getJSONObject("error");
                        if (errorJson.get("message") instanceof String) {
                            AppEngine.showToast(Filter.this, "warning", errorJson.getString("message"));
                        } else if (errorJson.get("message") instanceof JSONObject) {
                            // For an object, only the value under its first key is shown, so a
                            // message of {"name": "Required"} shows Required.
                            JSONObject messageObj = errorJson.getJSONObject("message");
                            String key = messageObj.keys().next();
                            AppEngine.showToast(Filter.this, "response", messageObj.getString(key));
                        } else if (errorJson.get("message") instanceof JSONArray) {
                            AppEngine.showToast(Filter.this, "response", "Error");
                        } else {
                            AppEngine.showToast(Filter.this, "response", "Error");
                        }
                    } catch (JSONException | IOException e) {
                        // Malformed JSON or an unreadable body shows the exception's message
                        // instead.
                        AppEngine.showToast(Filter.this, "response", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Re-counts programs for the current map; the reply only updates the record count, via
     * RecommendedCallback.
     */
    public final void refreshPrograms(){
        Call<ModelDashStuRecommendedProgramsResponse> call;

        // The recommended endpoint is used when the filterFor extra contains Recommended Programs
        // and is passed the access token prefixed with Bearer; otherwise the all-programs endpoint
        // is called without a token.
        if(getIntent().getStringExtra("filterFor").contains("Recommended Programs")) {
            call = RetrofitClientManager_Url1.getInstance().getApi().programsRecommendedByFilter("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, filterParams);
        }else{
            call = RetrofitClientManager_Url1.getInstance().getApi().programsAllByFilter("YOUR_API_KEY", filterParams);
        }

        // RecommendedCallback keeps this activity, so a late reply still writes into its count
        // view.
        call.enqueue(new RecommendedCallback(this));
    }

    /**
     * Puts every view back to its All or zero look without touching filterParams; callers that
     * also need an empty map clear it themselves, as Clear all does.
     */
    public final void resetFilters(){
        sortAzButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        sortAzButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        sortZaButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        sortZaButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

        // Dropdown labels show All, which the state handler also treats as no country selected.
        countryButton.setText("All");
        stateButton.setText("All");
        allInstitutionTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
        allInstitutionTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));

        schoolButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        schoolButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        universityButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        universityButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        collegeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        collegeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        instituteButton.setText("All");
        allPostGraduateButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
        allPostGraduateButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));


        pgwpYesButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        pgwpYesButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        pgwpNoButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        pgwpNoButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

        studyLevelButton.setText("All");
        interestButton.setText("All");
        allProgramTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
        allProgramTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
        fullTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        fullTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        partTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        partTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

        intakeButton.setText("All");
        allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
        allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
        lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));
        moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
        moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

        etsButton.setText("All");
        minEditText.getText().clear();
        maxEditText.getText().clear();

        // Both thumbs of each slider go to 0, and the labels read 0 - 0.
        tuitionRangeSlider.setValues(Float.parseFloat("0"), Float.parseFloat("0"));
        tuitionRangeText.setText(String.format(Locale.getDefault(), "%.0f - %.0f", Float.parseFloat("0"), Float.parseFloat("0")));
        feeRangeSlider.setValues(Float.parseFloat("0"), Float.parseFloat("0"));
        feeRangeText.setText(String.format(Locale.getDefault(), "%.0f - %.0f", Float.parseFloat("0"), Float.parseFloat("0")));
    }
    
    /**
     * Re-applies the stored map to the views after resetFilters: each toggle group darkens only
     * the stored choice, and each stored id is looked up in its list and shown by name. Lookups
     * whose list is still null are skipped, and nothing here writes to the map.
     */
    public final void restoreSelections(){
        if(filterParams.get("countryId") != null && AppEngine.collegeCountries != null){
            int id = (int) Double.parseDouble(String.valueOf(filterParams.get("countryId")));
            // Takes the first record whose id equals the stored one, so a countryId of 12.0
            // matches the record with id 12.
            ModelSP1CollegeCountriesDataRecordInfo data = AppEngine.collegeCountries.stream().filter(recordInfo -> recordInfo.getId() == id).findFirst().orElse(null);
            String name = data.getCountryName();
            countryButton.setText(name);
        }
        // The state name comes from the same shared list the state popup uses.
        if(filterParams.get("stateId") != null && AppEngine.loginCountriesSecond != null){
            int id = (int) Double.parseDouble(String.valueOf(filterParams.get("stateId")));
            ModelLoginCountriesDataRecordInfo data = AppEngine.loginCountriesSecond.stream().filter(recordInfo -> recordInfo.getId() == id).findFirst().orElse(null);
            String name = data.getCountryName();
            stateButton.setText(name);
        }

        // Any institutionType other than school or college highlights university.
        if(filterParams.get("institutionType") != null) {
            allInstitutionTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
            allInstitutionTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

            if (filterParams.get("institutionType").equals("school")) {
                schoolButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                schoolButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else if (filterParams.get("institutionType").equals("college")) {
                collegeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                collegeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else{
                universityButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                universityButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            }
        }

        if(filterParams.get("institutionId") != null && institutionList != null){
            int id = (int) Double.parseDouble(String.valueOf(filterParams.get("institutionId")));
            ModelNewApplicationInstitutionRecordInfo data = institutionList.stream().filter(recordInfo -> recordInfo.getId() == id).findFirst().orElse(null);
            String name = data.getName();
            instituteButton.setText(name);
        }

        // Any is_pgwp value other than yes highlights No.
        if(filterParams.get("is_pgwp") != null) {
            allPostGraduateButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
            allPostGraduateButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

            if (filterParams.get("is_pgwp").equals("yes")) {
                pgwpYesButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                pgwpYesButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else {
                pgwpNoButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                pgwpNoButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            }
        }

        if(filterParams.get("studyLevelId") != null && studyLevelList != null){
            int id = (int) Double.parseDouble(String.valueOf(filterParams.get("studyLevelId")));
            ModelFilterStudyLevelsRecordInfo data = studyLevelList.stream().filter(recordInfo -> recordInfo.getId() == id).findFirst().orElse(null);
            String name = data.getName();
            studyLevelButton.setText(name);
        }

        // disciplineId is restored onto the interest button from AppEngine.interests.
        if(filterParams.get("disciplineId") != null && AppEngine.interests != null){
            int id = (int) Double.parseDouble(String.valueOf(filterParams.get("disciplineId")));
            ModelSP2InterestsDataRecordInfo data = AppEngine.interests.stream().filter(recordInfo -> recordInfo.getId() == id).findFirst().orElse(null);
            String name = data.getInterestName();
            interestButton.setText(name);
        }

        // Any programType other than full_time highlights part time.
        if(filterParams.get("programType") != null) {
            allProgramTypeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
            allProgramTypeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

            if (filterParams.get("programType").equals("full_time")) {
                fullTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                fullTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else {
                partTimeButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                partTimeButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            }
        }

        if(filterParams.get("intakeId") != null && intakeList != null){
            int id = (int) Double.parseDouble(String.valueOf(filterParams.get("intakeId")));
            ModelFilterIntakeRecordInfo data = intakeList.stream().filter(recordInfo -> recordInfo.getId() == id).findFirst().orElse(null);
            String name = data.getName();
            intakeButton.setText(name);
        }

        // Checked in the order the duration buttons write; a value matching none of less_than_24,
        // 24, 36 or 48 highlights the more-than-four button.
        if(filterParams.get("duration") != null) {
            allDurationButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_visit);
            allDurationButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.blackAlpha2));

            if (filterParams.get("duration").equals("less_than_24")) {
                lessThan2Button.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                lessThan2Button.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else if (filterParams.get("duration").equals("24")) {
                twoYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                twoYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else if (filterParams.get("duration").equals("36")) {
                threeYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                threeYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else if (filterParams.get("duration").equals("48")) {
                fourYearButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                fourYearButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            } else {
                moreThanFourButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
                moreThanFourButton.setTextColor(ContextCompat.getColor(Filter.this, R.color.white));
            }
        }

        // The English test label shows the stored value as text, with no lookup.
        if(filterParams.get("englishTestType") != null){
            etsButton.setText(filterParams.get("englishTestType")+"");
        }


        // A range is restored only when both bounds are stored; the values go through strings, so
        // Integer and Double entries both parse.
        if(filterParams.get("tuitionFee[0]") != null && filterParams.get("tuitionFee[1]") != null){
            tuitionRangeSlider.setValues(Float.parseFloat(String.valueOf(filterParams.get("tuitionFee[0]"))), Float.parseFloat(String.valueOf(filterParams.get("tuitionFee[1]"))));
            tuitionRangeText.setText(filterParams.get("tuitionFee[0]") + "-" + filterParams.get("tuitionFee[1]"));
        }
        if(filterParams.get("applicationFee[0]") != null && filterParams.get("applicationFee[1]") != null){
            feeRangeSlider.setValues(Float.parseFloat(String.valueOf(filterParams.get("applicationFee[0]"))), Float.parseFloat(String.valueOf(filterParams.get("applicationFee[1]"))));
            feeRangeText.setText(filterParams.get("applicationFee[0]") + "-" + filterParams.get("applicationFee[1]"));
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
