/*
 * Opens the StudentApplications screen for the tapped student, passing mobile, studentId, name,
 * email and address as extras.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.activities.StudentApplications;
import com.calmenex.stu.model.ModelStudentsRecordInfo;

public final class StudentApplicationsListener implements View.OnClickListener {
    public final StudentsAdapter adapter2;
    public final ModelStudentsRecordInfo currentComment;
    public final StudentsAdapter.StudentViewHolder holder;

    public StudentApplicationsListener(StudentsAdapter adapter, ModelStudentsRecordInfo currentComment, StudentsAdapter.StudentViewHolder holder) {
        this.adapter2 = adapter;
        this.currentComment = currentComment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter2.activity,StudentApplications.class);
        intent.putExtra("mobile",currentComment.getMobile());
        // The numeric student id is converted to text, so the receiving screen has to read it as a
        // String extra.
        intent.putExtra("studentId",String.valueOf(currentComment.getStudentID()));
        intent.putExtra("name",currentComment.getStudentName());
        intent.putExtra("email",currentComment.getEmail());
        // The address is not taken from the record but read from the row's address text at tap
        // time, so it matches whatever that view shows.
        intent.putExtra("address",this.holder.addressView.getText().toString());
        adapter2.activity.startActivity(intent);

    }
}
