/*
 * Lists student records in a RecyclerView as item_students rows showing id, name, email, location
 * and status. onCreateViewHolder inflates a row, and StudentViewHolder looks up all its views
 * once. onBindViewHolder fills them for a position and attaches two listeners that receive this
 * adapter and the row's student: StudentApplicationsListener on the whole row and
 * StudentCallClickListener on the call button. The activity is kept so those listeners can act
 * from it.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelStudentsRecordInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class StudentsAdapter extends RecyclerView.Adapter<StudentsAdapter.StudentViewHolder> {

    public final List<ModelStudentsRecordInfo> students;
    public final Activity activity;

    public StudentsAdapter(FragmentActivity activity, List<ModelStudentsRecordInfo> students) {
        this.students = students;
        this.activity = activity;
    }

    @NonNull
    @Override
    public final StudentViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new StudentViewHolder(ViewInflater.inflate(parent, R.layout.item_students, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final StudentViewHolder holder, int position) {
        final ModelStudentsRecordInfo student = students.get(position);

        holder.studentIdView.setText(String.valueOf(student.getStudentID()));

        holder.studentNameView.setText(student.getStudentName());

        holder.emailView.setText(student.getEmail());

        // The three parts are joined with ", ", as in "Pune, Maharashtra, India". A null part
        // appears as the text "null", because of Java string concatenation.
        holder.addressView.setText(student.getCity() + ", " + student.getState() + ", " + student.getCountry());

        String status = student.getStudentCurrentStatus();
        // A null status shows the default text "Student Created" instead.
        holder.statusView.setText(status == null ? "Student Created" : student.getStudentCurrentStatus());

        // Listeners are recreated on every bind so a recycled row always acts on the student it
        // currently shows.
        holder.root.setOnClickListener(new StudentApplicationsListener(this, student, holder));

        holder.callButton.setOnClickListener(new StudentCallClickListener(this, student));
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows.
        return students != null ? students.size() : 0;
    }

    public static final class StudentViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout root;
        public final TextView studentIdView;
        public final TextView studentNameView;
        public final TextView emailView;
        public final TextView addressView;
        public final TextView statusView;
        public final FloatingActionButton callButton;

        public StudentViewHolder(View view) {
            super(view);

            this.root = view.findViewById(R.id.rlItemStudents);
            this.studentIdView = view.findViewById(R.id.tvItemStudents_studentId);
            this.studentNameView = view.findViewById(R.id.tvItemStudents_studentName);
            this.emailView = view.findViewById(R.id.tvItemStudents_email);
            this.addressView = view.findViewById(R.id.tvItemStudents_address);
            this.statusView = view.findViewById(R.id.tvItemStudents_status);
            this.callButton = view.findViewById(R.id.fabItemStudents_call);
        }

    }

}
