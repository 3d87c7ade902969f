/*
 * Opens the preferred-country list from AppEngine.collegeCountries, sets selectionMode to "1" and
 * shows the rows through a CountrySelectorAdapter2 in a popup under the tapped view. When the list
 * is null, it enqueues the preferred-countries request with an
 * AccommodationCollegeCountriesCallback, shows a toast and returns. WantCountrySearchWatcher
 * filters the rows by typed text, and WantCountryDismissListener reverses the arrow on close.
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
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import app.adapters.CountrySelectorAdapter2;

import app.callbacks2.AccommodationCollegeCountriesCallback;

// Want country click listener (preferred country list)
public final class WantCountryClickListener implements View.OnClickListener {
    public final FindAccommodation accommodation;
    public WantCountryClickListener(FindAccommodation accommodation) { this.accommodation = accommodation; }
    @Override public final void onClick(View view) {
        // onCreate installs an empty list before its request, so a tap while that request is
        // pending passes this check and opens an empty popup.
        if (AppEngine.collegeCountries == null) { int initialIndex = FindAccommodation.INITIAL_INDEX; RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries("YOUR_API_KEY").enqueue(new AccommodationCollegeCountriesCallback(accommodation, accommodation)); AppEngine.showToast(accommodation, "info", "Countries list not loaded yet"); return; }
        // The submit error background is cleared first. The popup is as wide as this selector and
        // its top sits at the tapped view's bottom edge. The search field is focused, then
        // hideKeyboard closes the soft keyboard.
        accommodation.selectionMode = "1"; ArrayList<ModelSP1CollegeCountriesDataRecordInfo> list = new ArrayList<ModelSP1CollegeCountriesDataRecordInfo>(AppEngine.collegeCountries); accommodation.wantCountrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login); accommodation.selectorPopup = new PopupWindow(accommodation); final View viewCard = accommodation.getLayoutInflater().inflate(R.layout.custom_popup2, null); accommodation.selectorPopup.setContentView(viewCard); accommodation.selectorPopup.setBackgroundDrawable(new ColorDrawable(-1)); accommodation.selectorPopup.setOutsideTouchable(true); accommodation.selectorPopup.setFocusable(true); accommodation.selectorPopup.setElevation(5.0f); accommodation.selectorPopup.setHeight(-2); accommodation.selectorPopup.setWidth(accommodation.wantCountrySelector.getWidth()); int[] location = new int[2]; view.getLocationOnScreen(location); int x = location[0]; int y = location[1]; int marginTop = view.getHeight() + y; accommodation.searchInput = (EditText) viewCard.findViewById(R.id.etSelect); accommodation.noDataText = (TextView) viewCard.findViewById(R.id.tvSelect_noData); accommodation.searchInput.setHint("Search Country"); accommodation.searchInput.requestFocus(); RecyclerView recyclerView = (RecyclerView) viewCard.findViewById(R.id.rvSelect); recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false)); CountrySelectorAdapter2 adapter = new CountrySelectorAdapter2(accommodation, list); accommodation.selectorPopup.showAtLocation(view, 0, x, marginTop); recyclerView.setAdapter(adapter); FindAccommodation.hideKeyboard(accommodation); accommodation.searchInput.addTextChangedListener(new WantCountrySearchWatcher(adapter));
        // Animates countryArrow, the same arrow the home-country popup uses, rather than one of
        // its own.
        accommodation.countryArrow.setImageResource(R.drawable.avd_down_to_up); ((AnimatedVectorDrawable) accommodation.countryArrow.getDrawable()).start();
        // The dismiss listener plays the reverse animation on that same countryArrow.
        accommodation.selectorPopup.setOnDismissListener(new WantCountryDismissListener(this));
    }
}
