/*
 * Opens the campus picker on the AddNewApplication3 screen, but only once an institution has been
 * chosen. It builds a focusable popup that matches the tapped field's width, sits just below it
 * and lists application.campuses through a CampusAdapter2. The popup, its search field and its
 * empty-message view are stored on the screen, and typing in the search field filters the adapter
 * through CampusSearchWatcher.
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

import app.adapters.CampusAdapter2;
import app.util.StringUtils;

public final class CampusSelectClickListener implements View.OnClickListener {
    public final AddNewApplication3 application;

    public CampusSelectClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public void onClick(View view) {
        // While the institution selector still reads "Select", no institution has been picked, so
        // a toast is shown and no popup opens.
        if (StringUtils.textEquals(application.institutionSelector, "Select")) {
            AppEngine.showToast(application, "info", "Select Institution First");
            return;
        }

        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        application.popupWindow = new PopupWindow(application);
        View customView = application.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        application.popupWindow.setContentView(customView);
        application.popupWindow.setBackgroundDrawable(new ColorDrawable(WHITE));

        // Focusable and outside-touchable together let the search field take the keyboard and let
        // a tap elsewhere close the popup.
        application.popupWindow.setOutsideTouchable(true);
        application.popupWindow.setFocusable(true);
        application.popupWindow.setElevation(5.0f);
        application.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        application.popupWindow.setWidth(view.getWidth());

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int xAxis = location[0];
        // The popup's top edge meets the field's bottom edge: a field at screen y 400 that is 120
        // px tall gives yAxis 520.
        int yAxis = location[1] + view.getHeight();

        application.searchField = customView.findViewById(R.id.etSelect);
        application.emptyMessage = customView.findViewById(R.id.tvSelect_noData);
        application.searchField.setHint("Search Campus");

        application.searchField.requestFocus();

        RecyclerView selector = customView.findViewById(R.id.rvSelect);
        selector.setLayoutManager(new LinearLayoutManager(selector.getContext(), LinearLayoutManager.VERTICAL, false));
        CampusAdapter2 campusAdapter = new CampusAdapter2(application, application.campuses);
        // rootLayout only supplies the window; with NO_GRAVITY, xAxis and yAxis alone place the
        // popup.
        application.popupWindow.showAtLocation(application.rootLayout, Gravity.NO_GRAVITY, xAxis, yAxis);
        selector.setAdapter(campusAdapter);

        application.searchField.addTextChangedListener(new CampusSearchWatcher(campusAdapter));

    }
}
