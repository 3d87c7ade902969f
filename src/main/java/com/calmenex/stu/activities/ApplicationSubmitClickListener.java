/*
 * Validates the new-application form on the AddNewApplication3 screen and, once every required
 * selector is filled, packages the choices for the review step. Checks run in a fixed order and
 * stop at the first failure, which gets the error background and a toast naming that field. On
 * success the chosen program records are gathered into courseIds and a BodyNewApplicationAdded
 * request is built; both are left in static AppEngine fields, and ReviewApplication is started
 * with display values as intent extras. The listener reads and writes the activity's public fields
 * directly, so those fields must be set before a click.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.view.View;

import app.util.StringUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodyNewApplicationAdded;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;

import java.util.ArrayList;

public final class ApplicationSubmitClickListener implements View.OnClickListener {
    public final AddNewApplication3 addNewApplication;

    public ApplicationSubmitClickListener(AddNewApplication3 addNewApplication) {
        this.addNewApplication = addNewApplication;
    }

    @Override
    public final void onClick(View v) {
        // Each check passes the placeholder "Select" to StringUtils.hasText, and a true result
        // counts as an unfilled field. Only one field is flagged per click, so with both program
        // and campus unset the user first sees only "Select Program".
        if (StringUtils.hasText(addNewApplication.programmeSelector, "Select")) {
            addNewApplication.programmeSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select Program");
        } else if (addNewApplication.countrySelectorLayout.getVisibility() == View.VISIBLE
                && StringUtils.hasText(addNewApplication.countrySelector, "Select")) {
            // The country check applies only while countrySelectorLayout is visible, so a hidden
            // country row never blocks submission.
            addNewApplication.countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select Country");
        } else if (StringUtils.hasText(addNewApplication.institutionSelector, "Select")) {
            addNewApplication.institutionSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select Institute");
        } else if (StringUtils.hasText(addNewApplication.campusSelector, "Select")) {
            addNewApplication.campusSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select Campus");
        } else if (StringUtils.hasText(addNewApplication.intakeSelector, "Select")) {
            addNewApplication.intakeSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select Intake");
        } else if (StringUtils.hasText(addNewApplication.yearSelector, "Select")) {
            addNewApplication.yearSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select Year");
        } else if (StringUtils.hasText(addNewApplication.courseSelector1, "Select")) {
            addNewApplication.courseSelector1.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select or Remove Course 1");
        } else if (addNewApplication.course2Layout.getVisibility() == View.VISIBLE
                && addNewApplication.courseSelector2.getVisibility() == View.VISIBLE
                && StringUtils.hasText(addNewApplication.courseSelector2, "Select")) {
            // Course rows 2 and 3 are checked only when both the row layout and its selector are
            // visible. Rows revealed by ShowNextProgramClickListener start at "Select", so they
            // must be chosen or removed before submitting.
            addNewApplication.courseSelector2.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Selector or Remove Course 2");
        } else if (addNewApplication.course3Layout.getVisibility() == View.VISIBLE
                && addNewApplication.courseSelector3.getVisibility() == View.VISIBLE
                && StringUtils.hasText(addNewApplication.courseSelector3, "Select")) {
            addNewApplication.courseSelector3.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            AppEngine.showToast(addNewApplication, "info", "Select or Remove Course 3");
        } else {
            // courseIds is rebuilt from scratch on each valid click, so repeated taps do not pile
            // up entries. For each of programId, selectedYearId and selectedCourseId that is
            // positive, the first entry of programs with that id is appended; an id of zero or
            // below adds nothing.
            addNewApplication.courseIds = new ArrayList<>();
            if (addNewApplication.programId > 0) {
                for (ModelNewApplicationProgramRecordInfo ModelNewApplicationProgramRecordInfo : (ArrayList<ModelNewApplicationProgramRecordInfo>) addNewApplication.programs) {
                    if (ModelNewApplicationProgramRecordInfo.getId() == addNewApplication.programId) {
                        addNewApplication.courseIds.add(ModelNewApplicationProgramRecordInfo);
                        break;
                    }
                }
            }

            if (addNewApplication.selectedYearId > 0) {
                for (ModelNewApplicationProgramRecordInfo ModelNewApplicationProgramRecordInfo : (ArrayList<ModelNewApplicationProgramRecordInfo>) addNewApplication.programs) {
                    if (ModelNewApplicationProgramRecordInfo.getId() == addNewApplication.selectedYearId) {
                        addNewApplication.courseIds.add(ModelNewApplicationProgramRecordInfo);
                        break;
                    }
                }
            }

            if (addNewApplication.selectedCourseId > 0) {
                for (ModelNewApplicationProgramRecordInfo ModelNewApplicationProgramRecordInfo : (ArrayList<ModelNewApplicationProgramRecordInfo>) addNewApplication.programs) {
                    if (ModelNewApplicationProgramRecordInfo.getId() == addNewApplication.selectedCourseId) {
                        addNewApplication.courseIds.add(ModelNewApplicationProgramRecordInfo);
                        break;
                    }
                }
            }

            // A new list is stored, so later adds or removals on courseIds do not change
            // AppEngine.newApplicationPrograms.
            AppEngine.newApplicationPrograms = new ArrayList<>(addNewApplication.courseIds);
            String reason;

            // reason becomes "my_prefered" when hasText matches the program selector against "My
            // Preferred", and "expert_to_advice" otherwise.
            if (StringUtils.hasText(addNewApplication.programmeSelector, "My Preferred")) {
                reason = "my_prefered";
            } else {
                reason = "expert_to_advice";
            }

            // programIds is a bracketed, comma-separated list of the collected ids. For ids 12 and
            // 40, i=0 appends "12," and i=1, the last index, appends "40]", giving "[12,40]".
            StringBuilder programIds = new StringBuilder("[");

            for (int i = 0; i <= addNewApplication.courseIds.size() - 1; i++) {
                if (i == addNewApplication.courseIds.size() - 1) {
                    programIds.append(((ModelNewApplicationProgramRecordInfo) addNewApplication.courseIds.get(i)).getId()).append("]");
                } else {
                    programIds.append(((ModelNewApplicationProgramRecordInfo) addNewApplication.courseIds.get(i)).getId()).append(",");
                }
            }
            // The year selector's text goes through Integer.parseInt, so at this point it must
            // hold only decimal digits.
            AppEngine.newApplicationBody = new BodyNewApplicationAdded(reason, addNewApplication.institutionId,
                    addNewApplication.campusId, addNewApplication.intakeId,
                    Integer.parseInt(addNewApplication.yearSelector.getText().toString()), programIds.toString());

            Intent intent = new Intent(addNewApplication, ReviewApplication.class);

            // Institution details are passed as extras only when AppEngine.selectedProgram is
            // null, and the collegeLogo extra carries programmeName. Intake, year and remarks are
            // always passed as the text currently shown.
            if (AppEngine.selectedProgram == null) {
                intent.putExtra("collegeLogo", addNewApplication.programmeName);
                intent.putExtra("collegeName", addNewApplication.institutionQuery);
                intent.putExtra("collegeCountry", addNewApplication.campusQuery);
            }
            intent.putExtra("intake", addNewApplication.intakeSelector.getText().toString());
            intent.putExtra("year", addNewApplication.yearSelector.getText().toString());
            intent.putExtra("remarks", addNewApplication.remarks.getText().toString());
            addNewApplication.startActivity(intent);
        }
    }
}
