/*
 * Opens a small options popup on the AddNewApplication3 screen with two fixed entries, "My
 * Preferred" and "Expert Advice", shown through a StateSelectorAdapter. The popup is focusable,
 * closes on an outside tap, matches the tapped view's width, sits just below it and is stored in
 * application.popupWindow. Unlike the other pickers, it uses the custom_popup layout and has no
 * search field.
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

import com.calmenex.stu.R;

import java.util.ArrayList;

import app.adapters.StateSelectorAdapter;

public final class ShowOptionsPopupClickListener implements View.OnClickListener {
    public final AddNewApplication3 application;

    public ShowOptionsPopupClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public void onClick(View view) {
        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

        application.popupWindow = new PopupWindow(application);
        View customView = application.getLayoutInflater().inflate(R.layout.custom_popup, null);
        application.popupWindow.setContentView(customView);
        application.popupWindow.setBackgroundDrawable(new ColorDrawable(WHITE));
        application.popupWindow.setOutsideTouchable(true);
        application.popupWindow.setFocusable(true);
        application.popupWindow.setElevation(5.0f);
        application.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        application.popupWindow.setWidth(view.getWidth());

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int xAxis = location[0];
        // yAxis is the top plus the height, e.g. 500 + 80 = 580, so the popup's top meets the
        // field's bottom edge.
        int yAxis = location[1] + view.getHeight();

        // The list uses the rvFsp4_testScore recycler of custom_popup, not the rvSelect recycler
        // used by the searchable pickers.
        RecyclerView selector = customView.findViewById(R.id.rvFsp4_testScore);
        selector.setLayoutManager(new LinearLayoutManager(selector.getContext(), LinearLayoutManager.VERTICAL, false));
        ArrayList<String> selectItems = new ArrayList<>();
        selectItems.add("My Preferred");
        selectItems.add("Expert Advice");
        StateSelectorAdapter stateAdapter = new StateSelectorAdapter(application, selectItems, false);
        selector.setAdapter(stateAdapter);
        application.popupWindow.showAtLocation(application.rootLayout, Gravity.NO_GRAVITY, xAxis, yAxis);
    }
}
