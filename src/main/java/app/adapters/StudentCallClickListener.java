/*
 * Starts a phone dial for one student when its call button is tapped, passing the adapter's
 * activity and the student's mobile number to AppEngine.dialPhone.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelStudentsRecordInfo;

public final class StudentCallClickListener implements View.OnClickListener {

    public final StudentsAdapter adapter;
    public final ModelStudentsRecordInfo student;

    public StudentCallClickListener(StudentsAdapter adapter, ModelStudentsRecordInfo student) {
        this.adapter = adapter;
        this.student = student;
    }

    @Override
    public final void onClick(View v) {
        AppEngine.dialPhone(this.adapter.activity, this.student.getMobile());
    }

}
