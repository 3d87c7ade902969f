/*
 * Lists education records as single-choice rows for the second qualification, with no marks field.
 * A row is drawn as chosen when its name equals AppEngine.setPrefQualification2, and binding that
 * row records its position and record in selectedPosition and selectedInfo. Each row gets an
 * EducationClickListener, which reads and updates those two fields to move the choice.
 */
package app.preferences;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP3EducationDataRecordInfo;

import java.util.List;

import app.util.ViewInflater;

public final class EducationSelectAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is chosen; set when the matching row is bound and when a row is clicked.
     */
    public int selectedPosition = -1;
    public final List<ModelSP3EducationDataRecordInfo> educationList;
    /**
     * The same list object as educationList, not a copy, so a write through either name changes
     * both.
     */
    public final List<ModelSP3EducationDataRecordInfo> fullList;
    public final EducationFragment2 fragment;
    public ModelSP3EducationDataRecordInfo selectedInfo = null;

    public static final class SelectViewHolder extends RecyclerView.ViewHolder {
        public final View divider;
        public final LinearLayout container;
        public final RadioButton radioButton;
        public final ImageView checkedIcon;
        public final TextView nameText;

        public SelectViewHolder(final View view) {
            super(view);
            this.divider = view.findViewById(R.id.viewSp3);
            this.container = view.findViewById(R.id.linearLayout);
            this.radioButton = view.findViewById(R.id.rbItemSp3);
            this.checkedIcon = view.findViewById(R.id.ivItemSp3Checked);
            this.nameText = view.findViewById(R.id.tvItemSp3);
        }
    }

    public EducationSelectAdapter(final List<ModelSP3EducationDataRecordInfo> educationList, final EducationFragment2 fragment) {
        this.educationList = educationList;
        this.fragment = fragment;
        this.fullList = educationList;
    }

    @Override
    public final int getItemCount() {
        // educationList must be non-null, as size is called on it without a check.
        return this.educationList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SelectViewHolder holder = (SelectViewHolder) viewHolder;
        final ModelSP3EducationDataRecordInfo info = this.educationList.get(position);
        final View divider = holder.divider;
        if(position == 0) {
            divider.setVisibility(View.GONE);
        } else{
            divider.setVisibility(View.VISIBLE);
        }
        String name = info.getEducationName();
        holder.nameText.setText(name);
        final String qualification = AppEngine.setPrefQualification2;
        final ImageView checkedIcon = holder.checkedIcon;
        final View radioButton = holder.radioButton;
        // Binding restores the choice: after any rebind, the row whose name matches
        // setPrefQualification2 sets selectedPosition again, and EducationClickListener uses that
        // value to refresh the old row.
        if(qualification != null && qualification.equals(info.getEducationName())) {
            radioButton.setVisibility(View.GONE);
            checkedIcon.setVisibility(View.VISIBLE);
            this.selectedPosition = holder.getAdapterPosition();
            this.selectedInfo = info;
            // With a fragment, re-stores the matching name with this record's id; the name cannot
            // be null here because it equaled a non-null value.
            if(this.fragment != null) {
                String eduName = info.getEducationName();
                int id = info.getId();
                int firstIndex = EducationFragment2.FIRST_INDEX;
                if(eduName != null) {
                    AppEngine.setPrefQualification2 = eduName;
                    AppEngine.setPrefQualification2Id = id;
                }
            }
        } else{
            // Every other row is reset to the radio-button look, so a recycled holder drops an
            // earlier checked state.
            radioButton.setVisibility(View.VISIBLE);
            checkedIcon.setVisibility(View.GONE);
        }
        final View.OnClickListener listener = new EducationClickListener(this, holder, info);
        holder.container.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Rows use item_sp4; the holder looks up the same view ids as in item_sp3, minus the marks
        // field.
        return new SelectViewHolder(ViewInflater.inflate(parent, R.layout.item_sp4, parent, false));
    }
}
