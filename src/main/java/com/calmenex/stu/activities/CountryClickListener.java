/*
 * Opens the country picker popup under the tapped country selector, listing a copy of
 * AppEngine.loginCountries through WelcomeCountryAdapter2. Unlike the state and city pickers, it
 * needs no earlier choice. When the list is null, it asks ApiResponses for the countries and shows
 * a toast instead. The popup and its search and no-data views go into Welcome's shared fields, a
 * CountryFilterWatcher filters as the user types, and CountryDismissListener reverses the arrow
 * animation on close.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WelcomeCountryAdapter2;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;

public final class CountryClickListener implements View.OnClickListener {
    public final Welcome welcome;

    public CountryClickListener(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void onClick(View v) {
            // Clears the error background the submit handler sets when no country is chosen.
            welcome.countryView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

            // onCreate stores an empty list here when it finds null, so this branch only runs if
            // the list is null again when tapped. A tap while that first request is pending opens
            // an empty popup instead.
            if (AppEngine.loginCountries == null) {
                ApiResponses.loginCountries(welcome);
                AppEngine.showToast(welcome, "info", "Countries list not loaded yet");
                return;

            }

            // Copied so that later changes to the shared list do not alter the adapter's rows.
            ArrayList countryList = new ArrayList<>(AppEngine.loginCountries);

            welcome.popupWindow = new PopupWindow(welcome);
            View popupView = welcome.getLayoutInflater().inflate(R.layout.custom_popup2, null);
            welcome.popupWindow.setContentView(popupView);
            welcome.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            welcome.popupWindow.setOutsideTouchable(true);
            welcome.popupWindow.setFocusable(true);
            welcome.popupWindow.setElevation(5.0F);
            welcome.popupWindow.setHeight(-2);
            // This same width is also used by the state and city popups.
            welcome.popupWindow.setWidth(welcome.countryView.getWidth());
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // With the selector's top-left corner at (40, 300) and a height of 120, the popup is
            // placed at (40, 420).
            y += v.getHeight();

            welcome.popupSearchField = popupView.findViewById(R.id.etSelect);
            welcome.popupNoDataView = popupView.findViewById(R.id.tvSelect_noData);
            welcome.popupSearchField.setHint("Search Country");
            welcome.popupSearchField.requestFocus();
            RecyclerView recyclerView = popupView.findViewById(R.id.rvSelect);
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
            recyclerView.setLayoutManager(layoutManager);
            WelcomeCountryAdapter2 adapter = new WelcomeCountryAdapter2(welcome, countryList);

            welcome.popupWindow.showAtLocation(v, 0, x, y);

            recyclerView.setAdapter(adapter);

            Welcome.hideKeyboard(welcome);

            welcome.popupSearchField.addTextChangedListener(new CountryFilterWatcher(adapter));

        welcome.countryArrow.setImageResource(R.drawable.avd_down_to_up);
        Drawable drawable = welcome.countryArrow.getDrawable();
            ((AnimatedVectorDrawable) drawable).start();

        // Set on every open, because each tap builds a new PopupWindow.
        welcome.popupWindow.setOnDismissListener(new CountryDismissListener(this));
    }
}
