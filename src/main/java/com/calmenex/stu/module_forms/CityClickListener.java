/*
 * Opens the city picker once a country and a state are chosen. Taps are turned away with a toast
 * while either selector still reads "Select". If the shared city list is null, it starts a city
 * request for the current stateId and returns, so the user must tap again. Otherwise it resets the
 * city field from the list's size, opens a searchable popup of cities below the field, and
 * animates the city arrow, which CityPopupDismissListener turns back on close.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CountrySelectorAdapter;

public final class CityClickListener implements View.OnClickListener {
    public final EducationLoan loan;

    public CityClickListener(EducationLoan loan) {
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        // The country check runs before the state check, so with both unset only the country toast
        // shows.
        if (StringUtils.textEquals(loan.countrySelector, "Select")) {
            String message = "Select Country First";
            AppEngine.showToast(loan, "info", message);
            return;
        }
        if (StringUtils.textEquals(loan.stateSelector, "Select")) {
            String message = "Select State First";
            AppEngine.showToast(loan, "info", message);
            return;
        }
        if (AppEngine.loginCountriesThird == null) {

            // Requests cities for loan.stateId, but this tap still returns without opening
            // anything.
            ApiResponses.welcomeInventoryCities(loan, loan.stateId);

            String message = "Cities list not loaded yet";
            AppEngine.showToast(loan, "info", message);

            return;
        }

        // A fresh ArrayList copy, so the adapter gets its own list rather than the shared
        // AppEngine one.
        ArrayList countries = new ArrayList<>(AppEngine.loginCountriesThird);

        loan.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        // With no cities, the field is disabled and reads "No Cities", and cityId becomes -1
        // rather than NO_SELECTION (0). Since that text is not "Select", submit passes the city
        // check and sends -1. The popup still opens below, with an empty list.
        if(countries.size() == 0){
            loan.cityId = -1;
            loan.citySelector.setEnabled(false);
            loan.citySelector.setText("No Cities");
            loan.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_disabled);
        } else {
            // A non-empty list re-enables the field and resets it to "Select", dropping any
            // earlier city text.
            loan.citySelector.setEnabled(true);
            loan.citySelector.setText("Select");
            loan.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_drop_down);
        }
        // Create a new PopupWindow
        loan.selectionPopup = new PopupWindow(loan);
        // Inflate the custom layout containing the RecyclerView
        View popupView = loan.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        loan.selectionPopup.setContentView(popupView);
        loan.selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
        loan.selectionPopup.setOutsideTouchable(true);
        loan.selectionPopup.setFocusable(true);
        loan.selectionPopup.setElevation(5);
        loan.selectionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Match the popup width to the selector fields
        loan.selectionPopup.setWidth(loan.wantToGoCountrySelector.getWidth());
        // select anchor location on the screen
        int[] location = new int[2];
        // The position comes from the city field plus its height, so the popup opens just below
        // the city field.
        loan.citySelector.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + view.getHeight();
        loan.popupSearchInput = popupView.findViewById(R.id.etSelect);
        loan.popupNoDataText = popupView.findViewById(R.id.tvSelect_noData);
        loan.popupSearchInput.setHint("Search City");
        loan.popupSearchInput.requestFocus();

        RecyclerView listView = popupView.findViewById(R.id.rvSelect);
        listView.setLayoutManager(new LinearLayoutManager(loan));
        // Set up the adapter for the RecyclerView
        CountrySelectorAdapter adapter = new CountrySelectorAdapter(loan, countries);
        // Shown before the adapter is set; the rows appear once setAdapter runs.
        loan.selectionPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        listView.setAdapter(adapter);

        // Add text change listener to the search EditText
        EducationLoan.hideKeyboard(loan);
        // Each edit of the search box filters the city adapter through CitySearchWatcher.
        loan.popupSearchInput.addTextChangedListener(new CitySearchWatcher(adapter));

        // Animate the arrow and restore it when the popup is dismissed
        loan.cityArrow.setImageResource(R.drawable.avd_down_to_up);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) loan.cityArrow.getDrawable();
        avd.start();
        loan.selectionPopup.setOnDismissListener(new CityPopupDismissListener(this));
    }
}
