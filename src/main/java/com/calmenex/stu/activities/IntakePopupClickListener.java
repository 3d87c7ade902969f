/*
 * Shows a dropdown of intake years just below the tapped field of the add-application screen.
 * While intakeSelector still holds Select, it only shows a toast and returns. Otherwise it builds
 * a PopupWindow stored on the screen, as wide as the field, and fills its vertical list with five
 * consecutive year strings through a StateSelectorAdapter.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StateSelectorAdapter;
import app.util.StringUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class IntakePopupClickListener implements View.OnClickListener {

    public final AddNewApplication3 application;

    public IntakePopupClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        AddNewApplication3 application = this.application;

        // This guard runs before any view is touched, so a refused tap leaves the field's
        // background as it was.
        if (StringUtils.isEqual(application.intakeSelector, "Select")) {
            AppEngine.showToast(application, "info", "Select Intake First");
            return;
        }

        // Restyles the tapped field before the popup opens.
        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

        // Kept in the screen's popupWindow field, replacing any earlier reference on each click.
        application.popupWindow = new PopupWindow(application);
        View customView = application.getLayoutInflater().inflate(R.layout.custom_popup, null);
        application.popupWindow.setContentView(customView);

        // As an ARGB int, -1 is opaque white. A background together with outside-touchable lets a
        // tap outside the popup dismiss it.
        application.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        application.popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events, such as back to dismiss it.
        application.popupWindow.setFocusable(true);
        application.popupWindow.setElevation(5f);
        application.popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        application.popupWindow.setWidth(view.getWidth());
        int[] location = new int[2];
        // These are the field's screen coordinates. Adding the field's height puts the popup's top
        // on the field's bottom edge; for example, a field at y 400 that is 60 high puts the popup
        // at 460.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int ySmall = y + view.getHeight();

        RecyclerView recyclerView = customView.findViewById(R.id.rvFsp4_testScore);
        // Orientation 1 is vertical, and false keeps the items in normal, unreversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        Calendar calendar = Calendar.getInstance();
        // the current year and the four following ones
        ArrayList<String> yearlist = new ArrayList<>();
        int year1 = calendar.get(Calendar.YEAR);
        int year2 = year1 + 1;
        int year3 = year2 + 1;
        int year4 = year3 + 1;
        yearlist.add(String.valueOf(year1));
        yearlist.add(String.valueOf(year2));
        yearlist.add(String.valueOf(year3));
        yearlist.add(String.valueOf(year4));
        yearlist.add(String.valueOf(year4 + 1));

        StateSelectorAdapter stateSelectorAdapter = new StateSelectorAdapter(application, yearlist, true);
        // With NO_GRAVITY, x and ySmall act as absolute screen offsets relative to rootLayout's
        // window. The adapter is attached right after the popup is shown.
        application.popupWindow.showAtLocation(application.rootLayout, Gravity.NO_GRAVITY, x, ySmall);
        recyclerView.setAdapter(stateSelectorAdapter);
    }
}
