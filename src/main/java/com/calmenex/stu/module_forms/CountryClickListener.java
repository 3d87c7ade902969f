/*
 * Opens the home-country picker. If the shared login country list is null, it requests the list
 * and shows a toast instead. Otherwise it records selectedType "2", copies the list into a
 * FormCountryAdapter shown in a searchable popup under the field, and animates the country arrow,
 * which CountryPopupDismissListener turns back on close. The popup and its views are stored on the
 * activity, replacing the previous picker's.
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

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;
import java.util.List;

import app.adapters.FormCountryAdapter;

public final class CountryClickListener implements View.OnClickListener {
    public final EducationLoan loan;

    public CountryClickListener(EducationLoan loan) {
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        // EducationLoan.onCreate sets this list to an empty ArrayList before fetching it. Once
        // that screen has started, this check passes and the popup opens with whatever the list
        // holds at the tap, possibly nothing.
        if (AppEngine.loginCountries == null) {
            ApiResponses.loginCountries(loan);
            String message = "Countries list not loaded yet";
            AppEngine.showToast(loan, "info", message);
            return;
        }
        // Set on the shared activity before the list opens; the mobile-code picker, which uses the
        // same adapter class, sets "1" instead.
        loan.selectedType = "2";
        ArrayList<ModelLoginCountriesDataRecordInfo> countries = new ArrayList<>(AppEngine.loginCountries);

        // Removes the error outline a failed submit may have left.
        loan.countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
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
        // The anchor is the tapped view: the popup opens at its left edge and bottom edge, in
        // screen pixels.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + view.getHeight();
        loan.popupSearchInput = popupView.findViewById(R.id.etSelect);
        loan.popupNoDataText = popupView.findViewById(R.id.tvSelect_noData);
        loan.popupSearchInput.setHint("Search Country");
        loan.popupSearchInput.requestFocus();

        RecyclerView listView = popupView.findViewById(R.id.rvSelect);
        listView.setLayoutManager(new LinearLayoutManager(loan));
        // Set up the adapter for the RecyclerView
        FormCountryAdapter adapter = new FormCountryAdapter(loan, countries);
        loan.selectionPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        listView.setAdapter(adapter);

        // Add text change listener to the search EditText
        EducationLoan.hideKeyboard(loan);
        loan.popupSearchInput.addTextChangedListener(new CountrySearchWatcher(adapter));

        // Animate the arrow and restore it when the popup is dismissed
        loan.countryArrow.setImageResource(R.drawable.avd_down_to_up);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) loan.countryArrow.getDrawable();
        avd.start();
        loan.selectionPopup.setOnDismissListener(new CountryPopupDismissListener(this));
    }
}
