/*
 * Opens a searchable intake dropdown below the tapped field, but only after a campus is chosen:
 * while campusSelector still holds Select, it shows a toast and returns. Otherwise it builds a
 * focusable PopupWindow on the screen as wide as the field and binds custom_popup2's search box
 * and empty-state text into the screen's fields. It then lists application.intakes through an
 * IntakeAdapter, which IntakeSearchWatcher2 filters as the user types.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IntakeAdapter;
import app.util.StringUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

public final class SelectCampusClickListener implements View.OnClickListener {

    public final AddNewApplication3 application;

    public SelectCampusClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        AddNewApplication3 application = this.application;

        // The check runs before any view is touched, so a refused tap leaves the field's
        // background unchanged.
        if (StringUtils.isEqual(application.campusSelector, "Select")) {
            AppEngine.showToast(application, "info", "Select Campus First");
            return;
        }

        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

        // This replaces the screen's popupWindow reference on every accepted tap.
        application.popupWindow = new PopupWindow(application);
        View customView = application.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        application.popupWindow.setContentView(customView);
        application.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        application.popupWindow.setOutsideTouchable(true);
        application.popupWindow.setFocusable(true);
        application.popupWindow.setElevation(5f);
        application.popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        application.popupWindow.setWidth(view.getWidth());

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Example: a field whose top is at 300 with height 48 opens the popup at 348, directly
        // beneath it.
        int ySmall = y + view.getHeight();

        application.searchField = customView.findViewById(R.id.etSelect);
        application.emptyMessage = customView.findViewById(R.id.tvSelect_noData);
        application.searchField.setHint("Search Intake");
        application.searchField.requestFocus();
        RecyclerView recyclerView = customView.findViewById(R.id.rvSelect);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Unlike in the programme popup, the screen's intakes list is passed directly rather than
        // copied.
        IntakeAdapter intakeAdapter = new IntakeAdapter(application, application.intakes);
        application.popupWindow.showAtLocation(application.rootLayout, Gravity.NO_GRAVITY, x, ySmall);
        recyclerView.setAdapter(intakeAdapter);
        application.searchField.addTextChangedListener(new IntakeSearchWatcher2(intakeAdapter));
    }
}
