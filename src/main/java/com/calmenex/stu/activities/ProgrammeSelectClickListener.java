/*
 * Opens a searchable programme drop-down under the clicked view on AddNewApplication3. It copies
 * application.programs and builds a PopupWindow from custom_popup2 as wide as the clicked view.
 * The copy is shown through a ProgramSelectAdapter created with 2, and ProgrammeSearchWatcher
 * hooks the search field to that adapter's filter. The popup and its search and empty-state views
 * are stored on the activity, so each click replaces the popup stored before.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelNewApplicationInstitutionRecordInfo;

import java.util.ArrayList;

import app.adapters.ProgramSelectAdapter;

public final class ProgrammeSelectClickListener implements View.OnClickListener {

    public final AddNewApplication3 application;

    public ProgrammeSelectClickListener(AddNewApplication3 addNewApplication3) {
        this.application = addNewApplication3;
    }

    @Override
    public final void onClick(View view) {
        // The clicked field is restyled before the popup appears.
        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_search);
        // The adapter gets its own copy. No empty check is made, so an empty programme list still
        // opens a popup.
        ArrayList<ModelNewApplicationInstitutionRecordInfo> progs = new ArrayList<>(application.programs);
        application.popupWindow = new PopupWindow(application);
        LayoutInflater inflater = application.getLayoutInflater();
        View customView = inflater.inflate(R.layout.custom_popup2, null);
        application.popupWindow.setContentView(customView);
        // The colour int -1 is opaque white.
        application.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        application.popupWindow.setOutsideTouchable(true);
        application.popupWindow.setFocusable(true);
        application.popupWindow.setElevation(5);
        application.popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        application.popupWindow.setWidth(view.getWidth());

        int[] location = new int[2];
        // The popup is placed at the view's bottom-left corner. A view at (24, 500) that is 48
        // high gives (24, 548).
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + view.getHeight(); // just below the clicked view

        application.searchField = customView.findViewById(R.id.etSelect);
        application.emptyMessage = customView.findViewById(R.id.tvSelect_noData);

        application.searchField.setHint("Search Programme");

        application.searchField.requestFocus();

        RecyclerView recyclerView = customView.findViewById(R.id.rvSelect);

        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));

        ProgramSelectAdapter adapter = new ProgramSelectAdapter(application, progs, 2);

        // rootLayout is only the anchor for the window token. With NO_GRAVITY, the screen
        // coordinates above fix the position.
        application.popupWindow.showAtLocation(application.rootLayout, Gravity.NO_GRAVITY, x, y);

        recyclerView.setAdapter(adapter);

        // Each edit of the search text refilters the adapter that the list shows.
        application.searchField.addTextChangedListener(new ProgrammeSearchWatcher(adapter));
    }
}
