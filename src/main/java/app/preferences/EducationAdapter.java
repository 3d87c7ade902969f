/*
 * Lists education records as single-choice rows for the first qualification, with a marks field
 * shown only on the chosen row. A row is drawn as chosen when its name equals
 * AppEngine.setPrefQualification1. Binding that row records its position and record on the owning
 * EducationFragment or, when no fragment is given, on the host activity, which must then be an
 * SPQualification. Clicks go to QualificationClickListener, typed marks to MarksTextWatcher and
 * the keyboard's next action to MarksEditorActionListener; each of them receives this adapter.
 */
package app.preferences;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP3EducationDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPQualification;

import java.util.List;

import app.util.ViewInflater;

public final class EducationAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ModelSP3EducationDataRecordInfo> educationList;
    /**
     * May be null; the activity then holds the selection state and must be an SPQualification.
     */
    public final EducationFragment fragment;

    public static final class EducationViewHolder extends RecyclerView.ViewHolder {
        public final View divider;
        public final LinearLayout container;
        public final RadioButton radioButton;
        public final ImageView checkedIcon;
        public final TextView nameText;
        public final EditText percentageInput;
        /**
         * The watcher currently attached to percentageInput, kept so a recycled holder can detach
         * it before it is bound again.
         */
        private MarksTextWatcher marksWatcher;

        public EducationViewHolder(final View view) {
            super(view);
            this.divider = view.findViewById(R.id.viewSp3);
            this.container = view.findViewById(R.id.linearLayout);
            this.radioButton = view.findViewById(R.id.rbItemSp3);
            this.checkedIcon = view.findViewById(R.id.ivItemSp3Checked);
            this.nameText = view.findViewById(R.id.tvItemSp3);
            this.percentageInput = view.findViewById(R.id.etEnterPercentage);
        }
    }

    public EducationAdapter(final Activity activity, final List<ModelSP3EducationDataRecordInfo> educationList, final EducationFragment fragment) {
        this.activity = activity;
        this.educationList = educationList;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        final List<ModelSP3EducationDataRecordInfo> educationList = this.educationList;
        // A null list shows no rows instead of throwing.
        return educationList != null ? educationList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final EducationViewHolder holder = (EducationViewHolder) viewHolder;
        final List<ModelSP3EducationDataRecordInfo> educationList = this.educationList;
        final ModelSP3EducationDataRecordInfo info = educationList.get(position);
        final View divider = holder.divider;
        // Only the first row hides its divider; every later row shows it.
        if(position == 0) {
            divider.setVisibility(View.GONE);
        } else{
            divider.setVisibility(View.VISIBLE);
        }
        String name = info.getEducationName();
        holder.nameText.setText(name);
        final String qualification = AppEngine.setPrefQualification1;
        final Activity activity = this.activity;
        final EducationFragment fragment = this.fragment;
        final ImageView checkedIcon = holder.checkedIcon;
        final View radioButton = holder.radioButton;
        final EditText percentageInput = holder.percentageInput;
        // Detaching first matters. Otherwise the setText below would fire a watcher built for
        // another row and re-parse the stored marks, and addTextChangedListener at the end would
        // stack a second watcher on the same field.
        if(holder.marksWatcher != null) {
            percentageInput.removeTextChangedListener(holder.marksWatcher);
            holder.marksWatcher = null;
        }
        // Matching is by name, so two records with the same name would both be drawn as chosen.
        if(qualification != null && qualification.equals(info.getEducationName())) {
            radioButton.setVisibility(View.GONE);
            checkedIcon.setVisibility(View.VISIBLE);
            percentageInput.setVisibility(View.VISIBLE);
            // Starts from the float's text, so 72.5 shows as "72.5", while 75.0 becomes "75" and
            // 0.0 becomes empty through the check below.
            String marks = String.valueOf(AppEngine.setPrefQualification1Marks);
            // Whole numbers are shown without a fraction, zero as empty
            if(AppEngine.setPrefQualification1Marks == (int) AppEngine.setPrefQualification1Marks) {
                marks = String.valueOf((int) AppEngine.setPrefQualification1Marks);
                if(marks.equals("0")) {
                    marks = "";
                }
            }
            percentageInput.setText(marks);
            // Focus moves to the marks field and the cursor goes after the last character, so
            // typing appends to the shown value.
            percentageInput.requestFocus();
            percentageInput.setSelection(percentageInput.getText().length());
            // The name is non-null here because it equaled setPrefQualification1, so this writes
            // the matching record's id next to the same name.
            if(fragment != null) {
                fragment.selectedPosition = holder.getAdapterPosition();
                fragment.selectedInfo = info;
                String eduName = info.getEducationName();
                int id = info.getId();
                if(eduName != null) {
                    AppEngine.setPrefQualification1 = eduName;
                    AppEngine.setPrefQualification1Id = id;
                }
            } else {
                // Without a fragment, the host activity must be an SPQualification or this cast
                // throws ClassCastException; the activity also receives the name and id in its own
                // fields.
                final SPQualification qualification1 = (SPQualification) activity;
                qualification1.selectedIndex = holder.getAdapterPosition();
                qualification1.selectedRecord = info;
                String eduName = info.getEducationName();
                int id = info.getId();
                qualification1.selectedQualification = eduName;
                qualification1.qualificationId = id;
                if(eduName != null) {
                    AppEngine.setPrefQualification1 = eduName;
                    AppEngine.setPrefQualification1Id = id;
                }
            }
        } else{
            // An unchosen row is reset to the radio-button look only when a selection is recorded
            // and its name equals the name of the row at the recorded position.
            if(fragment != null) {
                if(fragment.selectedInfo != null) {
                    if(fragment.selectedInfo.getEducationName().equals(educationList.get(fragment.selectedPosition).getEducationName())) {
                        radioButton.setVisibility(View.VISIBLE);
                        checkedIcon.setVisibility(View.GONE);
                        percentageInput.setVisibility(View.GONE);
                        percentageInput.clearFocus();
                    }
                }
            } else {
                final SPQualification qualification1 = (SPQualification) activity;
                if(qualification1.selectedRecord != null) {
                    if(qualification1.selectedRecord.getEducationName().equals(educationList.get(qualification1.selectedIndex).getEducationName())) {
                        radioButton.setVisibility(View.VISIBLE);
                        checkedIcon.setVisibility(View.GONE);
                        percentageInput.setVisibility(View.GONE);
                        percentageInput.clearFocus();
                    }
                }
            }
        }
        // New listeners are built on every bind, so each one refers to this row's holder and
        // record.
        final View.OnClickListener listener = new QualificationClickListener(this, holder, info);
        holder.container.setOnClickListener(listener);
        holder.marksWatcher = new MarksTextWatcher(this, holder);
        percentageInput.addTextChangedListener(holder.marksWatcher);
        percentageInput.setOnEditorActionListener(new MarksEditorActionListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every row inflates item_sp3, the layout that holds the marks field.
        return new EducationViewHolder(ViewInflater.inflate(parent, R.layout.item_sp3, parent, false));
    }
}
