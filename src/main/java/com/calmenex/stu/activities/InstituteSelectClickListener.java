/*
 * Opens the institution picker on the AddNewApplication3 screen. When the country row is visible,
 * a country must be picked first; when it is hidden, the picker opens at once. The popup matches
 * the tapped field's width and sits just below it. It lists a copy of application.institutions
 * through an InstitutionAdapter, and typing in its search field filters that adapter through
 * InstituteSearchWatcher. The popup, search field and empty-message view are kept on the screen.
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

import app.adapters.InstitutionAdapter;
import app.util.StringUtils;

public final class InstituteSelectClickListener implements View.OnClickListener {
    public final AddNewApplication3 application;

    public InstituteSelectClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public void onClick(View view) {
        // Both conditions must hold to block: a hidden country row never stops the picker, while a
        // visible one still reading "Select" shows a toast and returns.
        if (application.countrySelectorLayout.getVisibility() == View.VISIBLE
                && StringUtils.textEquals(application.countrySelector, "Select")) {
            AppEngine.showToast(application, "info", "Select Country First");
            return;
        }

        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        // The adapter gets its own shallow copy, so adding or removing items in it leaves
        // application.institutions as it was.
        ArrayList institutions = new ArrayList<>(application.institutions);
        application.popupWindow = new PopupWindow(application);
        View customView = application.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        application.popupWindow.setContentView(customView);
        application.popupWindow.setBackgroundDrawable(new ColorDrawable(WHITE));

        application.popupWindow.setOutsideTouchable(true);
        application.popupWindow.setFocusable(true);
        application.popupWindow.setElevation(5.0f);
        application.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        application.popupWindow.setWidth(view.getWidth());

        //Initialize location array
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int xAxis = location[0];
        // The popup starts at the field's bottom edge: a field at y 250 with height 90 gives yAxis
        // 340.
        int yAxis = location[1] + view.getHeight();

        application.searchField = customView.findViewById(R.id.etSelect);
        application.emptyMessage = customView.findViewById(R.id.tvSelect_noData);
        application.searchField.setHint("Search Institute");

        application.searchField.requestFocus();

        RecyclerView selector = customView.findViewById(R.id.rvSelect);
        selector.setLayoutManager(new LinearLayoutManager(selector.getContext(), LinearLayoutManager.VERTICAL, false));
        InstitutionAdapter institutionAdapter = new InstitutionAdapter(application, institutions);
        application.popupWindow.showAtLocation(application.rootLayout, Gravity.NO_GRAVITY, xAxis, yAxis);
        selector.setAdapter(institutionAdapter);

        application.searchField.addTextChangedListener(new InstituteSearchWatcher(institutionAdapter));
    }
}
