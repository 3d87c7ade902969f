/*
 * Shows the minimum requirements of AppEngine.selectedProgram, followed by its note when present,
 * and lets the user shortlist or unshortlist the program or start an application. Shortlist
 * changes are applied to the shared list, saved and shown first, then sent to the server. The
 * Retrofit callbacks receive this fragment so they can reverse the change and flip the buttons
 * back. All setup sits in one try block.
 */
package com.calmenex.stu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class RequirementsFragment extends Fragment {
    /**
     * Used only as INITIAL_INDEX + 1, that is 1, when building the program predicates here and in
     * ShortlistAddCallback.
     */
    public static final int INITIAL_INDEX = 0;
    public FloatingActionButton shortlistButton;
    public FloatingActionButton shortlistedButton;
    public TextView applyButton;
    public TextView requirementsText;
    public ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_program_detail_requirements, container, false);

        scrollView = v.findViewById(R.id.svFpdr);
        requirementsText = v.findViewById(R.id.tvFpdr_text);
        shortlistButton = v.findViewById(R.id.fabFpdr_shortlist);
        shortlistedButton = v.findViewById(R.id.fabFpdr_shortlisted);
        applyButton = v.findViewById(R.id.tvFpdr_apply);


        //scroll to bottom
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));

        try {
            String requirements = AppEngine.selectedProgram.getMinRequirement();


            if (AppEngine.selectedProgram.getNote() != null) {
                String note = AppEngine.selectedProgram.getNote();
                // Each asterisk becomes a blank line. For example, a note of a*b becomes Note :-
                // then a, a blank line and b, and the result is appended after another blank line.
                note = "Note :-\n" + note.replace("*", "\n\n");

                //add the note to the requirements string
                requirements = requirements + "\n\n" + note;

            }
            requirementsText.setText(requirements);
            //update view logic
            if (AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.stream().anyMatch(new ProgramIdPredicate(INITIAL_INDEX + 1))) {
                shortlistButton.setVisibility(View.GONE);
                shortlistedButton.setVisibility(View.VISIBLE);
            } else {
                shortlistedButton.setVisibility(View.GONE);
                shortlistButton.setVisibility(View.VISIBLE);
            }
            //action logic
            shortlistButton.setOnClickListener(v1 -> {
                //add program to shortlist
                if (AppEngine.favouriteProgramsList == null) {
                    // Created on demand, so the first shortlist works when no list was loaded yet;
                    // this also gives the unshortlist handler a non-null list.
                    AppEngine.favouriteProgramsList = new ArrayList<>();
                }
                // Added without a duplicate check. The shortlist button is hidden right after, so
                // another add needs the buttons to flip back first.
                AppEngine.favouriteProgramsList.add(AppEngine.selectedProgram);
                //update view
                AppEngine.saveDetails(requireActivity());
                shortlistButton.setVisibility(View.GONE);
                shortlistedButton.setVisibility(View.VISIBLE);

                AppEngine.vibrate2(requireActivity());
                // Not closed in this handler; ShortlistAddCallback dismisses it in both of its
                // callbacks.
                AppEngine.showProgressDialog(4000, requireActivity(), "Adding to shortlist");

                //send request
                final int programIndex = AppEngine.selectedProgram.getProgramId();
                // If the call fails or is unsuccessful, ShortlistAddCallback removes the program
                // again, saves, and shows this button again.
                RetrofitClientManager_Url1.getInstance().getApi().shortlistProgram("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, programIndex)
                        .enqueue(new ShortlistAddCallback(RequirementsFragment.this));
            });
            //Unshortlist
            shortlistedButton.setOnClickListener(v1 -> {
                //remove program from shortlist
                AppEngine.favouriteProgramsList.removeIf(new SameProgramPredicate(INITIAL_INDEX + 1));
                //update view
                AppEngine.saveDetails(requireActivity());
                // The list is not null-checked in this handler. In this fragment, the shortlisted
                // button becomes visible only after the list was found non-null or created by the
                // shortlist handler.
                shortlistedButton.setVisibility(View.GONE);
                shortlistButton.setVisibility(View.VISIBLE);

                AppEngine.vibrate2(requireActivity());
                AppEngine.showProgressDialog(4000, requireActivity(), "Removing from shortlist");

                //send request to server
                final int programIndex = AppEngine.selectedProgram.getProgramId();
                // The removal is already applied and saved locally before this request.
                // RequirementsUnshortlistCallback handles the reply.
                RetrofitClientManager_Url1.getInstance().getApi().unShortlistProgram("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, programIndex).enqueue(new RequirementsUnshortlistCallback(RequirementsFragment.this));
            });
            applyButton.setOnClickListener(v1 -> startActivity(new Intent(requireActivity(), AddNewApplication3.class)));

        } catch (NullPointerException e) {
            // A NullPointerException anywhere above, such as a null selectedProgram, stops the
            // remaining wiring. Its message may be null, and the toast shows whatever it is.
            AppEngine.showToast(requireActivity(), "error", e.getMessage());
        }
        return v;
    }


}
