/*
 * Opens the state list once a country is chosen, taking rows from AppEngine.loginCountriesSecond
 * and showing them through a CountryAdapter in a popup under the tapped view. When that list is
 * null, it asks ApiResponses for the states of the activity's countryId, shows a toast and
 * returns, so the popup opens on a later tap. Opening the list also resets the city selector.
 * StateSearchWatcher handles typing and StateDismissListener handles closing.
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

import app.adapters.CountryAdapter;

// State click listener
public final class AccommodationStateClickListener implements View.OnClickListener {
    public final FindAccommodation accommodation;
    public AccommodationStateClickListener(FindAccommodation accommodation) { this.accommodation = accommodation; }
    @Override public final void onClick(View view) {
        // Compares the country selector's text with the "Select" placeholder, the same text submit
        // uses to reject an unchosen country.
        if (StringUtils.textEquals(accommodation.countrySelector, "Select")) { AppEngine.showToast(accommodation, "info", "Select country first"); return; }
        if (AppEngine.loginCountriesSecond == null) { ApiResponses.welcomeInventoryStates(accommodation, accommodation.countryId); AppEngine.showToast(accommodation, "info", "State list not loaded yet"); return; }
        // Re-enables the city selector and sets it back to "Select", undoing a "No Cities" state.
        // After the state list is opened, submit therefore blocks until a city is picked again.
        accommodation.citySelector.setEnabled(true); accommodation.citySelector.setText("Select"); accommodation.citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_drop_down);
        // The adapter gets a copy of the shared list. The state selector's error background from a
        // failed submit is cleared.
        ArrayList list = new ArrayList<>(AppEngine.loginCountriesSecond); accommodation.stateSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        accommodation.selectorPopup = new PopupWindow(accommodation); final View viewCard = accommodation.getLayoutInflater().inflate(R.layout.custom_popup2, null); accommodation.selectorPopup.setContentView(viewCard); accommodation.selectorPopup.setBackgroundDrawable(new ColorDrawable(-1)); accommodation.selectorPopup.setOutsideTouchable(true); accommodation.selectorPopup.setFocusable(true); accommodation.selectorPopup.setElevation(5.0f); accommodation.selectorPopup.setHeight(-2); accommodation.selectorPopup.setWidth(accommodation.wantCountrySelector.getWidth());
        int[] location = new int[2]; view.getLocationOnScreen(location); int x = location[0]; int y = location[1]; int marginTop = view.getHeight() + y;
        accommodation.searchInput = (EditText) viewCard.findViewById(R.id.etSelect); accommodation.noDataText = (TextView) viewCard.findViewById(R.id.tvSelect_noData); accommodation.searchInput.setHint("Search State"); accommodation.searchInput.requestFocus();
        // searchInput was focused above, and hideKeyboard here closes the soft keyboard while the
        // field keeps focus. The watcher is added last and sends each edit to this adapter's
        // filter.
        RecyclerView recyclerView = (RecyclerView) viewCard.findViewById(R.id.rvSelect); recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false)); CountryAdapter adapter = new CountryAdapter(accommodation, list); accommodation.selectorPopup.showAtLocation(view, 0, x, marginTop); recyclerView.setAdapter(adapter); FindAccommodation.hideKeyboard(accommodation); accommodation.searchInput.addTextChangedListener(new StateSearchWatcher(adapter));
        accommodation.stateArrow.setImageResource(R.drawable.avd_down_to_up); ((AnimatedVectorDrawable) accommodation.stateArrow.getDrawable()).start(); accommodation.selectorPopup.setOnDismissListener(new StateDismissListener(this));
    }
}
