/*
 * Lets the user pick a country preference. On create it lays out an image grid and a text list
 * over two empty lists, requests the countries from the server and hands the reply to
 * CollegeCountriesCallback along with this activity. The Done button sends the chosen country
 * through the static submitCountry, whose reply goes to CountrySaveCallback. A broadcast receiver
 * registered in onCreate and unregistered in onDestroy reports connectivity changes, and the
 * activity shows or dismisses a ConnectivityMonitor in response.
 */
package com.calmenex.stu.module_set_preferences;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.CollegeCountriesCallback;
import app.preferences.CountrySaveCallback;
import app.preferences.CountryImageAdapter;
import app.preferences.CountryTextAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

public class SPCountry extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    /**
     * Backing lists for the two RecyclerViews. They are raw ArrayList types, so nothing here
     * checks what they hold.
     */
    public ArrayList
            countries, secondCountries;

    /**
     * Nothing in this class assigns it; it is public so code outside can set it. Done treats null
     * as no choice made.
     */
    public String
            selectedCountry;

    /**
     * Passed as the first argument of every request here, and reused by SPEts for its submit.
     */
    public static final String
            authid = "YOUR_API_KEY";

    public RecyclerView
            countryGrid, secondCountryList;

    public CountryImageAdapter
            countryAdapter;

    public CountryTextAdapter
            secondCountryAdapter;

    /**
     * Sent alongside selectedCountry on submit. Done checks only selectedCountry, so this id goes
     * out with whatever value it holds at that moment.
     */
    public int
            selectedCountryId;

    /**
     * Created and registered in onCreate, and unregistered in onDestroy, so the two calls must
     * stay paired.
     */
    public InternetReceiver internetReceiver;

    public boolean listening = false;

    public ConnectivityMonitor connectivityMonitor;

    public SPCountry() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The monitor is created before the receiver is wired up because both listener methods
        // below use it.
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_sp11);
        AppEngine.setLightStatusBar(this, true);

        // -----------------------------------------------------
        if (AppEngine.collegeCountries == null) {
            // A null shared list is replaced by an empty one, so later readers of
            // AppEngine.collegeCountries always get a list.
            AppEngine.collegeCountries = new ArrayList<>();
        } else {
            ArrayList
                    countries = new ArrayList<>(AppEngine.collegeCountries);
        }

        // -----------------------------------------------------
        countries = new ArrayList<>();
        // Both display lists start empty on every create, whatever AppEngine.collegeCountries
        // already holds.
        secondCountries = new ArrayList<>();

        // -----------------------------------------------------
        countryGrid = findViewById(R.id.rvSpCountry);
        // Country images are shown three per row.
        countryGrid.setLayoutManager(new GridLayoutManager(countryGrid.getContext(), 3));
        countryAdapter = new CountryImageAdapter(SPCountry.this, countries, null);
        countryGrid.setAdapter(countryAdapter);

        secondCountryList = findViewById(R.id.rvSpCountry2);
        // The second list scrolls vertically in normal order, not reversed.
        secondCountryList.setLayoutManager(new LinearLayoutManager(secondCountryList.getContext(), LinearLayoutManager.VERTICAL, false));
        secondCountryAdapter = new CountryTextAdapter(SPCountry.this, secondCountries, null);
        secondCountryList.setAdapter(secondCountryAdapter);

        // -----------------------------------------------------
        RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries(authid)
                .enqueue(new CollegeCountriesCallback(SPCountry.this, SPCountry.this));

        // -----------------------------------------------------
        findViewById(R.id.fabSpCountry_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tvSpCountry_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selected name the user only gets a prompt and nothing is sent.
                if (selectedCountry == null) {
                    AppEngine.showToast(SPCountry.this, "info", "Select Country");
                } else {
                    AppEngine.showProgressDialog(4000, SPCountry.this, "Updating country...");
                    submitCountry(selectedCountryId, SPCountry.this, SPCountry.this, selectedCountry);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is released here, after the superclass has run its
        // own teardown.
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }


    /**
     * Static, so it can be called with any activity and SPCountry. It sends the id with the fixed
     * "no" and "put" arguments and a Bearer header built from AppEngine.accessToken at call time.
     * CountrySaveCallback gets the id, activity, screen and country name to handle the reply.
     */
    public static void submitCountry(final int id, final Activity activity, final SPCountry spCountry, final String country) {
        RetrofitClientManager_Url1.getInstance().getApi().setPrefSubmitCountry(
                authid, "Bearer " + AppEngine.accessToken, id, "no", "put")
                .enqueue(new CountrySaveCallback(id, activity, spCountry, country));
    }

    @Override
    public void onInternetDisconnected() {
        // listening records that the monitor was shown, so onInternetConnected only dismisses a
        // monitor that is up.
        listening = true;
        connectivityMonitor.show(SPCountry.this);
    }

    @Override
    public void onInternetConnected() {
        if (listening) {
            listening = false;
            connectivityMonitor.dismiss();
        }
    }
}
