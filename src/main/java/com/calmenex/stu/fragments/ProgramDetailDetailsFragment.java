/*
 * Fills the details tab for the program held in AppEngine.selectedProgram. It shows campus, intake
 * and open-intake lists in horizontal lists, fees from the first campus entry, duration, score
 * requirements and the website. The shortlist state lives in AppEngine.favouriteProgramsList: the
 * two floating buttons swap visibility, edit that list, save it and send a shortlist or
 * unshortlist request whose callback gets this fragment. All setup runs in one try block, so a
 * NullPointerException part way stops binding at that point and shows a toast.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.activities.AppBrowser;
import com.calmenex.stu.mod.programs.ModelDashCampusDetails;
import com.calmenex.stu.mod.programs.ModelDashEtsDetails;
import com.calmenex.stu.mod.programs.ModelDashIntakeDetails;
import com.calmenex.stu.mod.programs.ModelDashOpenIntake;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.CampusAdapter;
import app.adapters.IntakeAdapter2;
import app.adapters.IntakeAdapter3;

import java.util.ArrayList;
import java.util.List;

public class ProgramDetailDetailsFragment extends Fragment
{
    /**
     * Index of the campus entry whose fees are shown.
     */
    public static final int ZERO = 0;
    public RecyclerView campusList;
    public TextView tuitionFeeText, applicationFeeText, durationText, etsText;
    public RecyclerView intakesList, openIntakesList;
    public TextView websiteText;
    public TextView visitText;
    public FloatingActionButton shortlistFab, shortlistedFab;
    public TextView applyButton;
    public ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.frag_program_detail_details, container, false);


        scrollView = v.findViewById(R.id.svFpdd);

        campusList = v.findViewById(R.id.rvFpdd_campus);

        tuitionFeeText = v.findViewById(R.id.tvFpdd_tuitionFee);
        applicationFeeText = v.findViewById(R.id.tvFpdd_applicationFee);

        intakesList = v.findViewById(R.id.rvFpdd_intakes);
        openIntakesList = v.findViewById(R.id.rvFpdd_openIntakes);

        durationText = v.findViewById(R.id.tvFpdd_duration);
        etsText = v.findViewById(R.id.tvFpdd_ets);

        websiteText = v.findViewById(R.id.tvFpdd_website);
        visitText = v.findViewById(R.id.tvFpdd_visit);

        shortlistFab = v.findViewById(R.id.fabFpdd_shortlist);
        shortlistedFab = v.findViewById(R.id.fabFpdd_shortlisted);

        applyButton = v.findViewById(R.id.tvFpdd_apply);


        // Posting delays the scroll until the view has been laid out, so fullScroll sees the
        // measured content and lands at the bottom.
        scrollView.post( ()-> scrollView.fullScroll(View.FOCUS_DOWN));


        try
        {
            campusList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)); // Sets layout.
            requireActivity();
            List<ModelDashCampusDetails> modelDashCampusDetailsList = AppEngine.selectedProgram.getCampusDetails();
            CampusAdapter adapter = new CampusAdapter(modelDashCampusDetailsList);
            campusList.setAdapter(adapter);


            String tuition_fee;
            try
            {
                // Only the first campus entry is read. A null or empty campus list gives null,
                // which shows as "N/A", so an empty list never reaches get(0).
                tuition_fee = (AppEngine.selectedProgram.getCampusDetails() != null && !AppEngine.selectedProgram.getCampusDetails().isEmpty()) ? AppEngine.selectedProgram.getCampusDetails().get(ZERO).getTuitionFee() : null;
                tuitionFeeText.setText(tuition_fee == null ? "N/A" : tuition_fee);
            }
            catch (IndexOutOfBoundsException | NullPointerException indexOutOfBoundsException)
            {
                tuitionFeeText.setText("N/A");
            }

            String application_fee;
            try
            {
                application_fee = (AppEngine.selectedProgram.getCampusDetails() != null && !AppEngine.selectedProgram.getCampusDetails().isEmpty()) ? AppEngine.selectedProgram.getCampusDetails().get(ZERO).getApplicationFee() : null;
                applicationFeeText.setText(application_fee == null ? "N/A" : application_fee);
            }
            catch (IndexOutOfBoundsException | NullPointerException indexOutOfBoundsException)
            {
                applicationFeeText.setText("N/A");
            }

            intakesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)); // Sets layout.
            requireActivity();
            List<ModelDashIntakeDetails> modelDashIntakeDetailsList = AppEngine.selectedProgram.getIntakeDetails();
            IntakeAdapter2 intakeAdapter = new IntakeAdapter2(modelDashIntakeDetailsList);
            intakesList.setAdapter(intakeAdapter);

            openIntakesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)); // Sets layout.
            requireActivity();
            List<ModelDashOpenIntake> ModelDashOpenIntakeList = AppEngine.selectedProgram.getOpenIntakeDetails();
            IntakeAdapter3 openIntakeAdapter = new IntakeAdapter3(ModelDashOpenIntakeList);
            openIntakesList.setAdapter(openIntakeAdapter);

            durationText.setText(AppEngine.selectedProgram.getDuration());

            StringBuilder etsBuilder = null;
            // A null score list throws a NullPointerException here, which the outer catch handles.
            // The website, the shortlist buttons and the click listeners are then never set.
            for (ModelDashEtsDetails etsElem : AppEngine.selectedProgram.getEtsDetails())
            {
                String scoreStr = String.valueOf(etsElem.getScore());
                // Whole-valued scores lose the trailing ".0": a score of 6.0 becomes "6", while
                // 6.5 stays "6.5".
                if (etsElem.getScore() == (int) etsElem.getScore())
                {
                    int score = (int) etsElem.getScore();
                    scoreStr = String.valueOf(score);
                }

                String minScoreStr = String.valueOf(etsElem.getMinScore());
                // A minimum of exactly "0.0" adds no suffix. Other minimums are added in brackets,
                // with whole values shown without decimals: 5.0 gives "(5)" and 5.5 gives "(5.5)".
                // An entry named X with score 6.0 and minimum 5.0 therefore reads "X-6(5)".
                String mainScore = minScoreStr.equals("0.0") ? "" : (Float.parseFloat(minScoreStr) == (int) Float.parseFloat(minScoreStr)) ? "("+(int) Float.parseFloat(minScoreStr)+")" : "("+ Float.parseFloat(minScoreStr)+")";
                // The first entry starts the builder and later ones are joined with ", ", so the
                // text has no leading separator.
                if (etsBuilder == null)
                {
                    etsBuilder = new StringBuilder(etsElem.getScoreName()+"-"+scoreStr+mainScore);
                }
                else
                {
                    etsBuilder.append(", ").append(etsElem.getScoreName()).append("-").append(scoreStr).append(mainScore);
                }
            }
            // With no score entries the builder stays null, so the text view is given null.
            etsText.setText(etsBuilder);

            websiteText.setText(AppEngine.selectedProgram.getProgramUrl());

            // The program counts as shortlisted when any saved favourite has the same program id.
            // Exactly one of the two buttons is left visible.
            if (AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.stream().anyMatch(r -> r.getProgramId() == AppEngine.selectedProgram.getProgramId()))
            {
                shortlistFab.setVisibility(View.GONE);
                shortlistedFab.setVisibility(View.VISIBLE);
            }
            else
            {
                shortlistedFab.setVisibility(View.GONE);
                shortlistFab.setVisibility(View.VISIBLE);
            }

            // Opens the in-app browser, passing a title and the program URL as extras.
            visitText.setOnClickListener(((view) -> {
                Intent intent = new Intent(requireActivity(), AppBrowser.class);
                intent.putExtra("webViewTitle", "Visit Website");
                intent.putExtra("webViewUrl", AppEngine.selectedProgram.getProgramUrl());
                startActivity(intent);
            }));

            shortlistFab.setOnClickListener(view -> { // Implements fab for shortlisting programs.

                // The favourites list is created on the first shortlist if it does not exist yet.
                if(AppEngine.favouriteProgramsList == null)
                {
                    AppEngine.favouriteProgramsList = new ArrayList<>();
                }

                // The local list is updated and saved, and the buttons are swapped, before the
                // server request is sent. The screen therefore changes without waiting for the
                // response.
                AppEngine.favouriteProgramsList.add(AppEngine.selectedProgram);
                AppEngine.saveDetails(requireActivity());

                shortlistFab.setVisibility(View.GONE);
                shortlistedFab.setVisibility(View.VISIBLE);

                AppEngine.vibrate2(requireActivity());
                AppEngine.showProgressDialog(4000, requireActivity(), "Adding to shortlist");

                int programId = AppEngine.selectedProgram.getProgramId();
                // The access token is sent as a Bearer authorization value. The response is
                // handled by a callback that holds this fragment.
                RetrofitClientManager_Url1.getInstance().getApi().shortlistProgram("YOUR_API_KEY", "Bearer "+AppEngine.accessToken, programId).enqueue(new DetailsShortlistCallback(this));
            });

            shortlistedFab.setOnClickListener(view -> { // Implements fab for unshortlisting programs.

                // Removes every favourite whose program id matches, so duplicate entries for the
                // same program are all dropped.
                AppEngine.favouriteProgramsList.removeIf(r -> r.getProgramId() == AppEngine.selectedProgram.getProgramId());
                AppEngine.saveDetails(requireActivity());

                shortlistedFab.setVisibility(View.GONE);
                shortlistFab.setVisibility(View.VISIBLE);

                AppEngine.vibrate2(requireActivity());
                AppEngine.showProgressDialog(4000, requireActivity(), "Removing from shortlist");

                int programId = AppEngine.selectedProgram.getProgramId();
                // Mirrors the shortlist request, using the unshortlist endpoint and its own
                // callback.
                RetrofitClientManager_Url1.getInstance().getApi().unShortlistProgram("YOUR_API_KEY", "Bearer "+AppEngine.accessToken, programId).enqueue(new DetailsUnshortlistCallback(this));
            });

            // Starts the new-application screen without passing any extras.
            applyButton.setOnClickListener(view -> {
                Intent intent = new Intent(requireActivity(), AddNewApplication3.class);
                startActivity(intent);
            });

        }
        catch (NullPointerException nullPointerException)
        {
            // Any NullPointerException during setup lands here, and its message is shown as a
            // toast. The inflated view is still returned, with the later fields left unset.
            AppEngine.showToast(requireActivity(), "error", nullPointerException.getMessage());
        }

        return v;
    }
}
