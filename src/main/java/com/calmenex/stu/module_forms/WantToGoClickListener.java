/*
 * Opens the destination-country picker from the shared college country list. If that list is null,
 * it requests the list again and only shows a toast. Otherwise it sets selectedType "1", shows a
 * searchable CountrySelectorAdapter2 list in a popup below the tapped field, and animates an
 * arrow, which WantToGoPopupDismissListener reverses on close. The request passes the activity as
 * both arguments of EducationLoanCollegeCountriesCallback, as onCreate does.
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
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CountrySelectorAdapter2;

import app.callbacks2.EducationLoanCollegeCountriesCallback;

public final class WantToGoClickListener implements View.OnClickListener {
    public final EducationLoan loan;

    public WantToGoClickListener(EducationLoan loan) {
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        // onCreate replaces null with an empty list before its own request, so after onCreate this
        // branch does not run and the popup may open empty.
        if (AppEngine.collegeCountries == null) {
            RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries("YOUR_API_KEY")
                    .enqueue(new EducationLoanCollegeCountriesCallback(loan, loan));
            String message = "Countries list not loaded yet";
            AppEngine.showToast(loan, "info", message);
            return;
        }
        loan.selectedType = "1";
        // Copied so the adapter gets its own list rather than the shared AppEngine one.
        ArrayList<ModelSP1CollegeCountriesDataRecordInfo> countries = new ArrayList<>(AppEngine.collegeCountries);

        // Clears an error outline left by a failed submit.
        loan.wantToGoCountrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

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
        // Set the popup width to match the width of the anchor view
        loan.selectionPopup.setWidth(loan.wantToGoCountrySelector.getWidth());
        // select anchor location on the screen
        int[] location = new int[2];
        // The left edge and bottom edge of the tapped view, in screen pixels, place the popup's
        // top-left corner.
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
        CountrySelectorAdapter2 adapter = new CountrySelectorAdapter2(loan, countries);
        loan.selectionPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        listView.setAdapter(adapter);

        // Add text change listener to the search EditText
        EducationLoan.hideKeyboard(loan);
        // Search edits go through WantToGoSearchWatcher to this adapter's filter.
        loan.popupSearchInput.addTextChangedListener(new WantToGoSearchWatcher(adapter));

        // Animate the arrow and restore it when the popup is dismissed
        loan.countryArrow.setImageResource(R.drawable.avd_down_to_up);
        // The arrow animated here is countryArrow, the same one the home-country picker uses.
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) loan.countryArrow.getDrawable();
        avd.start();
        loan.selectionPopup.setOnDismissListener(new WantToGoPopupDismissListener(this));
    }
}
