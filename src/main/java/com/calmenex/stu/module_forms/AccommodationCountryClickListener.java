/*
 * Opens the home-country list for the form from AppEngine.loginCountries. When that list is null,
 * it requests the list, shows a toast and returns instead. Before building the popup it sets the
 * activity's selectionMode to "2"; the mobile-code popup creates the same FormCountryAdapter type
 * with mode "1". The popup sits under the tapped view at wantCountrySelector's width. Typing goes
 * through CountrySearchWatcher to the adapter's filter, and CountryDismissListener reverses the
 * arrow on close.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;

import app.adapters.FormCountryAdapter;

// Country click listener
public final class AccommodationCountryClickListener implements View.OnClickListener {
    public final FindAccommodation accommodation;
    public AccommodationCountryClickListener(FindAccommodation accommodation) { this.accommodation = accommodation; }
    @Override public final void onClick(View view) {
        // onCreate installs an empty list while its own request is pending, so a tap during that
        // time passes this check and opens a popup with no rows.
        if (AppEngine.loginCountries == null) { ApiResponses.loginCountries(accommodation); AppEngine.showToast(accommodation, "info", "Countries list not loaded yet"); return; }
        // selectionMode is set before the adapter is built and stays "2" until another popup
        // changes it. The selector's error background is cleared, and the search field is focused
        // before hideKeyboard closes the soft keyboard.
        accommodation.selectionMode = "2"; ArrayList<ModelLoginCountriesDataRecordInfo> list = new ArrayList<ModelLoginCountriesDataRecordInfo>(AppEngine.loginCountries); accommodation.countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login); accommodation.selectorPopup = new PopupWindow(accommodation); final View viewCard = accommodation.getLayoutInflater().inflate(R.layout.custom_popup2, null); accommodation.selectorPopup.setContentView(viewCard); accommodation.selectorPopup.setBackgroundDrawable(new ColorDrawable(-1)); accommodation.selectorPopup.setOutsideTouchable(true); accommodation.selectorPopup.setFocusable(true); accommodation.selectorPopup.setElevation(5.0f); accommodation.selectorPopup.setHeight(-2); accommodation.selectorPopup.setWidth(accommodation.wantCountrySelector.getWidth()); int[] location = new int[2]; view.getLocationOnScreen(location); int x = location[0]; int y = location[1]; int marginTop = view.getHeight() + y; accommodation.searchInput = (EditText) viewCard.findViewById(R.id.etSelect); accommodation.noDataText = (TextView) viewCard.findViewById(R.id.tvSelect_noData); accommodation.searchInput.setHint("Search Country"); accommodation.searchInput.requestFocus(); RecyclerView recyclerView = (RecyclerView) viewCard.findViewById(R.id.rvSelect); recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false)); FormCountryAdapter adapter = new FormCountryAdapter(accommodation, list); accommodation.selectorPopup.showAtLocation(view, 0, x, marginTop); recyclerView.setAdapter(adapter); FindAccommodation.hideKeyboard(accommodation); accommodation.searchInput.addTextChangedListener(new CountrySearchWatcher(adapter)); accommodation.countryArrow.setImageResource(R.drawable.avd_down_to_up); ((AnimatedVectorDrawable) accommodation.countryArrow.getDrawable()).start(); accommodation.selectorPopup.setOnDismissListener(new CountryDismissListener(this)); }
}
