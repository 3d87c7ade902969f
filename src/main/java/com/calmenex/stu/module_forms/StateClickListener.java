/*
 * Opens the state picker once a country is chosen. While the country selector reads "Select", it
 * only shows a toast. While the shared state list is null, it requests states for loan.countryId,
 * shows a toast and returns, so a second tap is needed. Otherwise it resets the city field, shows
 * the states in a searchable popup below the tapped field, and animates the state arrow, which
 * StatePopupDismissListener turns back on close.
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

import app.adapters.CountryAdapter;

public final class StateClickListener implements View.OnClickListener {
    public final EducationLoan loan;

    public StateClickListener(EducationLoan loan) {
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.textEquals(loan.countrySelector, "Select")) {
            String message = "Select country first";
            AppEngine.showToast(loan, "info", message);
            return;
        }
        // A null list triggers a request for loan.countryId, and the tap ends there with a toast.
        if (AppEngine.loginCountriesSecond == null) {

            ApiResponses.welcomeInventoryStates(loan, loan.countryId);
            String message = "State list not loaded yet";
            AppEngine.showToast(loan, "info", message);

            return;
        }

        // Opening the state list resets the city field to an enabled "Select" with the dropdown
        // background, undoing a "No Cities" state; cityId is left as it was.
        loan.citySelector.setEnabled(true);
        loan.citySelector.setText("Select");
        loan.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_drop_down);

        // A copy, so the adapter holds its own list instead of the shared AppEngine one.
        ArrayList countries = new ArrayList<>(AppEngine.loginCountriesSecond);

        loan.stateSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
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
        // The popup's top-left corner goes at the tapped field's left edge and bottom edge on
        // screen.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + view.getHeight();
        loan.popupSearchInput = popupView.findViewById(R.id.etSelect);
        loan.popupNoDataText = popupView.findViewById(R.id.tvSelect_noData);
        loan.popupSearchInput.setHint("Search State");
        loan.popupSearchInput.requestFocus();

        RecyclerView listView = popupView.findViewById(R.id.rvSelect);
        listView.setLayoutManager(new LinearLayoutManager(loan));
        // Set up the adapter for the RecyclerView
        CountryAdapter adapter = new CountryAdapter(loan, countries);
        loan.selectionPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        listView.setAdapter(adapter);

        // Add text change listener to the search EditText
        EducationLoan.hideKeyboard(loan);
        // Edits in the search box filter the state adapter.
        loan.popupSearchInput.addTextChangedListener(new StateSearchWatcher(adapter));

        // Animate the arrow and restore it when the popup is dismissed
        loan.stateArrow.setImageResource(R.drawable.avd_down_to_up);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) loan.stateArrow.getDrawable();
        avd.start();
        loan.selectionPopup.setOnDismissListener(new StatePopupDismissListener(this));
    }
}
