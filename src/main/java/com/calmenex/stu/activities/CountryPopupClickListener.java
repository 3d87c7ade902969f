/*
 * Opens the country picker on the AddNewApplication3 screen. Each click replaces
 * application.countries with a fresh copy of AppEngine.collegeCountries. It then shows a focusable
 * popup below the tapped view that lists that copy through a CountryAdapter4. The popup, search
 * field and empty-message view are stored on the screen, and typing in the search field runs the
 * adapter's name filter through ApplicationCountrySearchWatcher.
 */
package com.calmenex.stu.activities;

import static android.graphics.Color.WHITE;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.util.ArrayList;

import app.adapters.CountryAdapter4;

public final class CountryPopupClickListener implements View.OnClickListener {
    public final AddNewApplication3 application;

    public CountryPopupClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public void onClick(View view) {
        // Unlike the institution and campus pickers, this one needs no earlier choice before it
        // opens.
        application.countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        // The list is rebuilt on every open, so changes made to application.countries while one
        // popup was open do not carry into the next.
        application.countries = new ArrayList<>(AppEngine.collegeCountries);
        application.popupWindow = new PopupWindow(application);
        View customView = application.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        application.popupWindow.setContentView(customView);
        application.popupWindow.setBackgroundDrawable(new ColorDrawable(WHITE));

        application.popupWindow.setOutsideTouchable(true);
        application.popupWindow.setFocusable(true);
        application.popupWindow.setElevation(5.0f);
        application.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width comes from countrySelector rather than the tapped view, so the popup matches
        // the selector field.
        application.popupWindow.setWidth(application.countrySelector.getWidth());

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int xAxis = location[0];
        // yAxis is the bottom edge of the tapped view: a view at y 300 with height 100 gives 400.
        int yAxis = location[1] + view.getHeight();

        application.searchField = customView.findViewById(R.id.etSelect);
        application.emptyMessage = customView.findViewById(R.id.tvSelect_noData);
        application.searchField.setHint("Search Country");

        application.searchField.requestFocus();

        RecyclerView selector = customView.findViewById(R.id.rvSelect);
        selector.setLayoutManager(new LinearLayoutManager(selector.getContext(), LinearLayoutManager.VERTICAL, false));
        CountryAdapter4 countryAdapter = new CountryAdapter4(application, application.countries);
        application.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xAxis, yAxis);
        selector.setAdapter(countryAdapter);

        application.searchField.addTextChangedListener(new ApplicationCountrySearchWatcher(countryAdapter));
    }
}
