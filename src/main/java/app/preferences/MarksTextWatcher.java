/*
 * Keeps the stored marks in step with the marks field of the chosen education row. onTextChanged
 * flags malformed text with an error and stores zero for an empty field. afterTextChanged parses
 * valid text and stores it in AppEngine.setPrefQualification1Marks or, when the adapter has no
 * fragment, passes it to the SPQualification activity's setMarks.
 */
package app.preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.module_set_preferences.SPQualification;

public final class MarksTextWatcher implements TextWatcher {
    public final EducationAdapter adapter;
    public final EducationAdapter.EducationViewHolder holder;

    public MarksTextWatcher(EducationAdapter adapter, EducationAdapter.EducationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final EducationAdapter adapter = this.adapter;
        // Ignore a leading zero, a leading point or more than one decimal point
        if((editable.toString().length() > 0 && editable.toString().charAt(0) == '0') || (editable.toString().length() > 0 && editable.toString().charAt(0) == '.') || (editable.toString().contains(".") && editable.toString().indexOf(".") != editable.toString().lastIndexOf("."))) {
            return;
        }
        // Parses twice, first as an int, then as a float. For "85" both succeed and store 85.0 in
        // turn, and the activity gets "85" then "85.0". For "72.5" the int parse throws and only
        // the float parse stores 72.5. For empty text both throw and nothing is stored here.
        String s = editable.toString();
        try {
            String val = String.valueOf(Integer.parseInt(s));
            if(adapter.fragment != null) {
                if(val != null)
                    AppEngine.setPrefQualification1Marks = Float.parseFloat(val);
            } else {
                final SPQualification qualification = (SPQualification) adapter.activity;
                qualification.setMarks(val);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            String val = String.valueOf(Float.parseFloat(s));
            if(adapter.fragment != null) {
                if(val != null)
                    AppEngine.setPrefQualification1Marks = Float.parseFloat(val);
            } else{
                final SPQualification qualification = (SPQualification) adapter.activity;
                qualification.setMarks(val);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public final void onTextChanged(final CharSequence s, int i, int i1, int i2) {
        // Runs before afterTextChanged for the same edit; "08", ".5" or "7.5.1" gets the error
        // here, and afterTextChanged then returns without storing.
        if((s.toString().length() > 0 && s.toString().charAt(0) == '0') || (s.toString().length() > 0 && s.toString().charAt(0) == '.') || (s.toString().contains(".") && s.toString().indexOf(".") != s.toString().lastIndexOf("."))) {
            final EducationAdapter.EducationViewHolder holder = this.holder;
            holder.percentageInput.setError("Wrong input");
            holder.percentageInput.requestFocus();
        } else if(s.toString().equals("")) {
            // An emptied field resets the marks to 0, which both Next checks treat as no marks
            // entered.
            final EducationAdapter adapter = this.adapter;
            if(adapter.fragment != null){
                AppEngine.setPrefQualification1Marks = Float.parseFloat("0");
            } else {
                final SPQualification qualification = (SPQualification) adapter.activity;
                qualification.setMarks("0");
            }
        }
    }
}
