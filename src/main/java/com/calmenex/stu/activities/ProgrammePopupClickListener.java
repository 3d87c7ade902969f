/*
 * Opens a searchable programme dropdown just below the tapped field of the add-application screen.
 * It copies the screen's programs into a new list and builds a focusable PopupWindow as wide as
 * the field. It binds the search box and empty-state text from custom_popup2 into the screen's
 * fields. A ProgrammeSearchWatcher then sends each edit to the ProgramSelectAdapter's filter.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProgramSelectAdapter;
import com.calmenex.stu.R;

import java.util.ArrayList;

public final class ProgrammePopupClickListener implements View.OnClickListener {

    public final AddNewApplication3 application;

    public ProgrammePopupClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        AddNewApplication3 application = this.application;

        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_search);

        // The adapter gets its own ArrayList, separate from application.programs, while the
        // elements themselves are shared.
        ArrayList providerOfPrograms1 = new ArrayList<>(application.programs);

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
        int ySmall = y + view.getHeight();

        // These fields are reassigned on every open, so they refer to the views of the newest
        // popup.
        application.searchField = customView.findViewById(R.id.etSelect);
        application.emptyMessage = customView.findViewById(R.id.tvSelect_noData);
        application.searchField.setHint("Search Programme");
        // Focus goes to the search box, and the focusable popup lets it receive typing.
        application.searchField.requestFocus();

        RecyclerView recyclerView = customView.findViewById(R.id.rvSelect);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        ProgramSelectAdapter programSelectAdapter = new ProgramSelectAdapter(application, providerOfPrograms1, 1);
        application.popupWindow.showAtLocation(application.rootLayout, Gravity.NO_GRAVITY, x, ySmall);
        recyclerView.setAdapter(programSelectAdapter);
        // The watcher is attached after the adapter is set, so the first keystroke already has a
        // filter to use.
        application.searchField.addTextChangedListener(new ProgrammeSearchWatcher(programSelectAdapter));
    }
}
