/*
 * Opens the city list for the accommodation form, but only after a country and a state have been
 * chosen. Rows come from the shared AppEngine.loginCountriesThird. If that is still null, it asks
 * ApiResponses to fetch the cities for the activity's stateId, shows a toast and stops. Otherwise
 * it copies the list, resets the city selector and shows a CountrySelectorAdapter in a popup under
 * the tapped view. CitySearchWatcher filters by typed text, and CityDismissListener reverses the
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

import app.util.StringUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;

import app.adapters.CountrySelectorAdapter;

// City click listener
public final class AccommodationCityClickListener implements View.OnClickListener {
    public final FindAccommodation accommodation;
    public AccommodationCityClickListener(FindAccommodation accommodation) { this.accommodation = accommodation; }
    @Override public final void onClick(View view) {
        // The country check runs first, so when neither is chosen only the country toast shows.
        if (StringUtils.textEquals(accommodation.countrySelector, "Select")) { AppEngine.showToast(accommodation, "info", "Select Country First"); return; }
        else if (StringUtils.textEquals(accommodation.stateSelector, "Select")) { AppEngine.showToast(accommodation, "info", "Select State First"); return; }
        // A null list means the cities have not arrived. This tap only triggers the request, and a
        // later tap opens the popup.
        if (AppEngine.loginCountriesThird == null) { ApiResponses.welcomeInventoryCities(accommodation, accommodation.stateId); AppEngine.showToast(accommodation, "info", "Cities list not loaded yet"); return; }
        // The adapter gets a copy, not the shared AppEngine list itself.
        ArrayList list = new ArrayList<>(AppEngine.loginCountriesThird); accommodation.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        // An empty list sets cityId to -1, disables the selector and labels it "No Cities", yet
        // the popup below still opens with no rows. Submit then passes the city check because the
        // text is no longer "Select".
        if (list.size() == 0) { accommodation.cityId = -1; accommodation.citySelector.setEnabled(false); accommodation.citySelector.setText("No Cities"); accommodation.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_disabled); }
        else { accommodation.citySelector.setEnabled(true); accommodation.citySelector.setText("Select"); accommodation.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_drop_down); }
        // The width follows wantCountrySelector rather than the tapped city view.
        accommodation.selectorPopup = new PopupWindow(accommodation); final View viewCard = accommodation.getLayoutInflater().inflate(R.layout.custom_popup2, null); accommodation.selectorPopup.setContentView(viewCard); accommodation.selectorPopup.setBackgroundDrawable(new ColorDrawable(-1)); accommodation.selectorPopup.setOutsideTouchable(true); accommodation.selectorPopup.setFocusable(true); accommodation.selectorPopup.setElevation(5.0f); accommodation.selectorPopup.setHeight(-2); accommodation.selectorPopup.setWidth(accommodation.wantCountrySelector.getWidth());
        // x, y and the height are taken from the tapped city view. For a city top of 300 and a
        // height of 48, the popup top is 348.
        int[] location = new int[2]; view.getLocationOnScreen(location); int x = location[0]; int y = location[1]; int marginTop = view.getHeight() + y;
        // The search field takes focus here, and hideKeyboard further down closes the soft
        // keyboard, so the field is focused while the keyboard stays down.
        accommodation.searchInput = (EditText) viewCard.findViewById(R.id.etSelect); accommodation.noDataText = (TextView) viewCard.findViewById(R.id.tvSelect_noData); accommodation.searchInput.setHint("Search City"); accommodation.searchInput.requestFocus();
        RecyclerView recyclerView = (RecyclerView) viewCard.findViewById(R.id.rvSelect); recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false)); CountrySelectorAdapter adapter = new CountrySelectorAdapter(accommodation, list); accommodation.selectorPopup.showAtLocation(view, 0, x, marginTop); recyclerView.setAdapter(adapter); FindAccommodation.hideKeyboard(accommodation); accommodation.searchInput.addTextChangedListener(new CitySearchWatcher(adapter));
        // Starts the down-to-up arrow animation, and CityDismissListener plays the reverse when
        // the popup closes.
        accommodation.cityArrow.setImageResource(R.drawable.avd_down_to_up); ((AnimatedVectorDrawable) accommodation.cityArrow.getDrawable()).start(); accommodation.selectorPopup.setOnDismissListener(new CityDismissListener(this));
    }
}
