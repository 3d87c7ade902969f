/*
 * Opens a searchable dropdown of programs under the clicked view on AddNewApplication3. It builds
 * a PopupWindow from custom_popup2 and stores the popup, search field and empty-message view on
 * the activity. It fills a RecyclerView with a ProgramSelectAdapter over a copy of the programs
 * and passes every edit of the search text to the adapter's filter.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProgramSelectAdapter;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;

import java.util.ArrayList;

public final class ProgramSearchClickListener implements View.OnClickListener {
    public final AddNewApplication3 addNewApplication;

    public ProgramSearchClickListener(AddNewApplication3 addNewApplication) {
        this.addNewApplication = addNewApplication;
    }

    @Override
    public final void onClick(View v) {
        // Restores the normal search background, clearing the error background that
        // ApplicationSubmitClickListener puts on an unfilled selector.
        v.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_search);
        // The adapter gets its own list, so adding or removing items in it leaves
        // addNewApplication.programs unchanged.
        ArrayList<ModelNewApplicationProgramRecordInfo> programList = new ArrayList<>(addNewApplication.programs);
        // Each click creates a new popup and replaces the activity's popupWindow, searchField and
        // emptyMessage references.
        addNewApplication.popupWindow = new PopupWindow(addNewApplication);
        View contentView = addNewApplication.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        addNewApplication.popupWindow.setContentView(contentView);

        addNewApplication.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        addNewApplication.popupWindow.setOutsideTouchable(true);
        addNewApplication.popupWindow.setFocusable(true);
        addNewApplication.popupWindow.setElevation(5);
        addNewApplication.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        addNewApplication.popupWindow.setWidth(v.getWidth());

        // The popup is placed at the clicked view's bottom-left corner and sized to its width. A
        // view at screen position (40, 600) with a height of 120 gives a popup at (40, 720), and
        // NO_GRAVITY makes showAtLocation use these as plain offsets.
        int[] coordinates = new int[2];
        v.getLocationOnScreen(coordinates);
        int x = coordinates[0];
        int y = coordinates[1] + v.getHeight();
        addNewApplication.searchField = contentView.findViewById(R.id.etSelect);
        addNewApplication.emptyMessage = contentView.findViewById(R.id.tvSelect_noData);

        addNewApplication.searchField.setHint("Search Programme");
        addNewApplication.searchField.requestFocus();

        RecyclerView list = contentView.findViewById(R.id.rvSelect);
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        ProgramSelectAdapter programSelectAdapter = new ProgramSelectAdapter(addNewApplication, programList, 3);
        addNewApplication.popupWindow.showAtLocation(addNewApplication.rootLayout, Gravity.NO_GRAVITY, x, y);
        list.setAdapter(programSelectAdapter);

        addNewApplication.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Every change to the search text, including clearing it, is passed to the
                // adapter's filter.
                programSelectAdapter.filter.filter(text);
            }
        });
    }
}
