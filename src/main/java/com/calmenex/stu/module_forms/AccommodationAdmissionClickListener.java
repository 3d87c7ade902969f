/*
 * Opens a popup list of admission statuses when the admission selector is tapped, built from a
 * string resource array that is reworded for display. The popup is stored in the activity's
 * selectorPopup field, sized to the tapped view's width and placed just below it. An
 * AdmissionDismissListener plays the arrow back when it closes. The chosen display text is turned
 * back into an underscore key by the activity's submit handler.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

import java.util.ArrayList;

import app.adapters.OptionAdapter;

// Admission click listener
public final class AccommodationAdmissionClickListener implements View.OnClickListener {
    public final FindAccommodation accommodation;
    public AccommodationAdmissionClickListener(FindAccommodation accommodation) { this.accommodation = accommodation; }
    @Override public final void onClick(View view) {
        // Each entry is rewritten: underscores become spaces, then each word longer than two
        // characters gets an upper-case first letter. For "in_progress" the words are "in" and
        // "progress", giving "in Progress"; submit lower-cases it and re-joins it to
        // "in_progress".
        final String[] admissions = accommodation.getResources().getStringArray(R.array.admissionStatus);
        final ArrayList<String> list = new ArrayList<String>();
        // Removes any error background that a failed submit left on this selector before the list
        // opens.
        accommodation.admissionStatusSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        for (final String entry : admissions) {
            String[] parts = entry.replace("_", " ").split(" ");
            StringBuilder sb = new StringBuilder();
            for (String part : parts) {
                if (part.length() > 2) { sb.append(Character.toUpperCase(part.charAt(0))); sb.append(part.substring(1)); sb.append(" "); }
                else { sb.append(part); sb.append(" "); }
            }
            list.add(sb.toString().trim());
        }
        // A ColorDrawable of -1 is opaque white, and a height of -2 is WRAP_CONTENT, so the popup
        // grows with the list. Focusable plus outside-touchable lets a tap outside close it.
        accommodation.selectorPopup = new PopupWindow(accommodation); final View viewCard = accommodation.getLayoutInflater().inflate(R.layout.custom_popup2, null); accommodation.selectorPopup.setContentView(viewCard); accommodation.selectorPopup.setBackgroundDrawable(new ColorDrawable(-1)); accommodation.selectorPopup.setOutsideTouchable(true); accommodation.selectorPopup.setFocusable(true); accommodation.selectorPopup.setElevation(5.0f); accommodation.selectorPopup.setHeight(-2); accommodation.selectorPopup.setWidth(view.getWidth());
        // The popup's top edge is the tapped view's screen top plus its height, so it opens
        // directly below the selector.
        int[] location = new int[2]; view.getLocationOnScreen(location); int x = location[0]; int y = location[1]; int marginTop = view.getHeight() + y;
        // The list is fixed, so the search field and the no-data text are hidden.
        accommodation.searchInput = (EditText) viewCard.findViewById(R.id.etSelect); accommodation.noDataText = (TextView) viewCard.findViewById(R.id.tvSelect_noData); accommodation.searchInput.setVisibility(View.GONE); accommodation.noDataText.setVisibility(View.GONE);
        // OptionAdapter receives the activity, the reworded labels and the string "1". The popup
        // is shown before the adapter is attached, and the keyboard is hidden afterwards.
        RecyclerView recyclerView = (RecyclerView) viewCard.findViewById(R.id.rvSelect); recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false)); OptionAdapter adapter = new OptionAdapter(accommodation, list, "1"); accommodation.selectorPopup.showAtLocation(view, 0, x, marginTop); recyclerView.setAdapter(adapter); FindAccommodation.hideKeyboard(accommodation); accommodation.searchInput.addTextChangedListener(new AdmissionSearchWatcher(adapter));
        // Plays the down-to-up arrow animation, and the dismiss listener plays the reverse.
        accommodation.admissionArrow.setImageResource(R.drawable.avd_down_to_up); ((AnimatedVectorDrawable) accommodation.admissionArrow.getDrawable()).start();
        accommodation.selectorPopup.setOnDismissListener(new AdmissionDismissListener(this));
    }
}
