/*
 * Opens the admission-status picker: on a tap it turns the R.array.admissionStatus entries into
 * display labels, shows them in a popup list just below the tapped field, and animates the field's
 * arrow. The popup, its search box and its no-data label are stored on the shared EducationLoan
 * activity, replacing whatever another picker stored there. The dismiss listener attached last
 * turns the arrow back when the popup closes.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.OptionAdapter;

public final class AdmissionClickListener implements View.OnClickListener {
    public final EducationLoan loan;

    public AdmissionClickListener(EducationLoan loan) {
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        String[] array = loan.getResources().getStringArray(R.array.admissionStatus);
        List<String> admissionStatus = new ArrayList<>();

        // Clears any error outline that a failed submit put on the field.
        loan.admissionStatusSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        // Each entry becomes a label: underscores turn into spaces, and each word longer than two
        // letters gets a capital first letter, so "offer_in_hand" becomes "Offer in Hand". Submit
        // lowercases the label and swaps spaces back, which restores a lower-case entry.
        for (String status : array) {
            status = status.replace("_", " ");
            String[] words = status.split(" ");
            StringBuilder sb = new StringBuilder();
            for (String word : words) {
                if (word.length() > 2) {
                    sb.append(Character.toUpperCase(word.charAt(0)));
                    sb.append(word.substring(1));
                    sb.append(" ");
                } else {
                    sb.append(word);
                    sb.append(" ");
                }
            }
            admissionStatus.add(sb.toString().trim());
        }

        loan.selectionPopup = new PopupWindow(loan);
        View popupView = loan.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        loan.selectionPopup.setContentView(popupView);
        loan.selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
        loan.selectionPopup.setOutsideTouchable(true);
        loan.selectionPopup.setFocusable(true);
        loan.selectionPopup.setElevation(5);
        loan.selectionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is exactly as wide as the tapped field, and its top-left sits at the field's
        // left edge and bottom edge in screen coordinates.
        loan.selectionPopup.setWidth(view.getWidth());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + view.getHeight();
        loan.popupSearchInput = popupView.findViewById(R.id.etSelect);
        loan.popupNoDataText = popupView.findViewById(R.id.tvSelect_noData);
        // This list has no search, so the box and the no-data label are hidden, though a watcher
        // is still attached below.
        loan.popupSearchInput.setVisibility(View.GONE);
        loan.popupNoDataText.setVisibility(View.GONE);
        RecyclerView listView = popupView.findViewById(R.id.rvSelect);
        listView.setLayoutManager(new LinearLayoutManager(loan));
        OptionAdapter adapter = new OptionAdapter(loan, admissionStatus, "1");
        // The popup is shown before the adapter is attached, and the rows fill in once setAdapter
        // runs.
        loan.selectionPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        listView.setAdapter(adapter);
        EducationLoan.hideKeyboard(loan);
        loan.popupSearchInput.addTextChangedListener(new AdmissionSearchWatcher(adapter));
        loan.admissionArrow.setImageResource(R.drawable.avd_down_to_up);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) loan.admissionArrow.getDrawable();
        avd.start();
        loan.selectionPopup.setOnDismissListener(new AdmissionPopupDismissListener(this));
    }
}
