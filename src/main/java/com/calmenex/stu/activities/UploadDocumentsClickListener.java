/*
 * Opens the UploadDocuments screen from AddNewApplication3 when the attached view is clicked,
 * passing no extras and expecting no result.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.view.View;

public final class UploadDocumentsClickListener implements View.OnClickListener {
    public final AddNewApplication3 addNewApplication;

    public UploadDocumentsClickListener(AddNewApplication3 addNewApplication) {
        this.addNewApplication = addNewApplication;
    }

    @Override
    public final void onClick(View v) {
        addNewApplication.startActivity(new Intent(addNewApplication, UploadDocuments.class));
    }
}
