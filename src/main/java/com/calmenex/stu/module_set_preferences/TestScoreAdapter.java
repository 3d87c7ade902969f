/*
 * Shows a list of score fields as RecyclerView rows, each either one numeric input or a pair of
 * inputs, and keeps the typed scores as strings in a shared list. When the adapter has a fragment
 * the list is AppEngine.etsWidgetsList; without one it is the etsWidgets list of the hosting SPEts
 * activity, and binding, saveScore and getScore all choose the list by that same test. Text
 * watchers check each entry against the field's maximum and increment and call saveScore only for
 * accepted values or cleared text. A single row stores at its adapter position, and a group row
 * stores at position*2 and position*2 + 1.
 */
package com.calmenex.stu.module_set_preferences;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfoFields;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfoNestedField;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class TestScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Holds the caller's list by reference, not a copy; getItemCount treats null as zero rows.
     */
    public final List<ModelSP5ETSDataRecordInfoFields> items;
    /**
     * A non-null fragment selects AppEngine.etsWidgetsList as score storage; null makes binding,
     * saveScore and getScore cast activity to SPEts.
     */
    public final TestScoreFragment fragment;

    /**
     * The raw ArrayList is assigned to the typed field unchecked, so its elements must be
     * ModelSP5ETSDataRecordInfoFields or a ClassCastException surfaces later at items.get.
     */
    public TestScoreAdapter(Activity activity, ArrayList testScoreFields, TestScoreFragment fragment) {
        this.activity = activity;
        this.items = testScoreFields;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType() returns 1 for non-group fields. Any other view type gets the two-input group layout.
        if (viewType == 1) {
            View view= ViewInflater.inflate(parent,R.layout.item_test_scores_fields,parent,false);
            return new SingleViewHolder(view);
        }

        else {
            View view= ViewInflater.inflate(parent,R.layout.item_test_scores_fields2,parent,false);
            return new GroupViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding creates the chosen list when it is null, so it exists before any watcher that
        // calls saveScore is attached. Only the single-row branch reads it directly; group rows go
        // through getScore.
        List<String> etsWidgets;

        if(fragment != null) {
            if(AppEngine.etsWidgetsList == null){
                AppEngine.etsWidgetsList = new ArrayList<>();
            }
            etsWidgets = AppEngine.etsWidgetsList;
        }
        else{
            SPEts spets = ((SPEts)activity);
            if(spets.etsWidgets == null){
                spets.etsWidgets = new ArrayList<>();
            }
            etsWidgets = spets.etsWidgets;
        }

        if (holder.getItemViewType()==1) {

            ModelSP5ETSDataRecordInfoFields item = items.get(position);
            SingleViewHolder singleViewHolder = (SingleViewHolder) holder;

            String label = item.getWidgetLabelName();
            singleViewHolder.label.setText(label);

            // The old watcher comes off before the text is set, so showScore on a recycled holder
            // does not save this row's value into the index of the row it showed before.
            if (singleViewHolder.watcher != null) singleViewHolder.input.removeTextChangedListener(singleViewHolder.watcher);

            // A missing entry reads as "0", which showScore turns into an empty box.
            String score = position < etsWidgets.size() ? etsWidgets.get(position) : "0";

            showScore(score, singleViewHolder.input);

            // The watcher is kept on the holder so the next bind of this holder can detach it.
            singleViewHolder.input.addTextChangedListener(singleViewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String s = charSequence.toString();

                    // Only marks errors as the user types, and nothing is saved for non-empty text
                    // here. For example "05", "0" and ".5" start with a rejected character, and
                    // "1.2.3" has two dots.
                    if(s.length() > 0) {

                        if(s.charAt(0) == '0' || s.charAt(0) == '.') {

                            singleViewHolder.input.setError("Wrong input");
                            singleViewHolder.input.requestFocus();
                        }

                        else if(s.contains(".")) {

                            if(s.indexOf(".") != s.lastIndexOf(".")){

                                singleViewHolder.input.setError("Wrong input");
                                singleViewHolder.input.requestFocus();;
                            }
                        }
                    }

                    else if(s.equals("")) saveScore(TestScoreAdapter.this, holder.getAdapterPosition(), "");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String score = editable.toString();

                    if(score.length() > 0) {

                        // The same patterns flagged in onTextChanged return early, so text
                        // carrying a "Wrong input" error is never saved.
                        if(score.charAt(0) == '0' || score.charAt(0) == '.') return;

                        else if(score.contains(".")) {

                            if(score.indexOf(".") != score.lastIndexOf(".")) return;
                        }
                    }

                    // An empty string or other non-numeric text makes parseFloat throw; the catch
                    // only prints it, so nothing is saved and no error is shown.
                    try {

                        float givenScore = Float.parseFloat(score);
                        float maxMarks = item.getMaximumMarks();

                        // A value equal to the maximum is accepted; only values strictly above it
                        // are rejected.
                        if (!(givenScore > maxMarks)) {

                            float increment = item.getMarksIncrementValue();

                            // Both numbers are scaled to hundredths and rounded to ints so the
                            // modulo is exact. With increment 0.5 and input 12.5: 1250 % 50 = 0,
                            // saved as "12.5"; input 12.3 gives 1230 % 50 = 30 and an error. Input
                            // "12" is saved as "12.0".
                            int roundedScore = Math.round(givenScore * 100);
                            int roundedIncrement = Math.round(increment * 100);
                            int residue = roundedScore % roundedIncrement;

                            if(residue != 0){

                                singleViewHolder.input.setError("Invalid test score");
                                singleViewHolder.input.requestFocus();
                            }

                            else {

                                // The index is read when the text changes, not captured at bind
                                // time, so a row that has moved since binding saves to its current
                                // slot.
                                int position = holder.getAdapterPosition();
                                saveScore(TestScoreAdapter.this, position, String.valueOf(givenScore));
                            }


                        }

                        else {

                            // The maximum is cast to int for the message, so 99.5 is shown as 99.
                            singleViewHolder.input.setError("You can't enter more than " + (int)item.getMaximumMarks());
                            singleViewHolder.input.requestFocus();
                        }

                    } catch (NumberFormatException e) {

                        e.printStackTrace();
                    }
                }
            });
        }

        else {

            ModelSP5ETSDataRecordInfoFields item = items.get(position);

            List<ModelSP5ETSDataRecordInfoNestedField> nestedFields = item.getNestedFieldsList();
            // A group field must have at least two nested fields; the first limits input1 and the
            // second limits input2.
            ModelSP5ETSDataRecordInfoNestedField nestedFirst = nestedFields.get(0);
            ModelSP5ETSDataRecordInfoNestedField nestedSecond = nestedFields.get(1);


            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

            // Both watchers come off before either box is filled, for the same reason as the
            // single-row case.
            if (groupViewHolder.watcher1 != null) groupViewHolder.input1.removeTextChangedListener(groupViewHolder.watcher1);
            if (groupViewHolder.watcher2 != null) groupViewHolder.input2.removeTextChangedListener(groupViewHolder.watcher2);


            String label = item.getWidgetLabelName();

            groupViewHolder.label.setText(label);

            String hint1 = nestedFirst.getWidgetLabelName();
            groupViewHolder.input1.setHint(hint1);

            // A group row keeps its two scores at position*2 and position*2 + 1
            String score1 = getScore(position*2, fragment, activity);
            showScore(score1, groupViewHolder.input1);




            // The second label is cleared on each bind; the second input is named only by its
            // hint.
            String label2 = "";
            groupViewHolder.label2.setText(label2);

            String hint2 = nestedSecond.getWidgetLabelName();
            groupViewHolder.input2.setHint(hint2);

            String score2 = getScore(position*2 + 1, fragment, activity);
            showScore(score2, groupViewHolder.input2);

            // Same checks as the single row, but against nestedFirst's maximum and increment, and
            // saving at index position*2.
            groupViewHolder.input1.addTextChangedListener(groupViewHolder.watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String s = charSequence.toString();

                    if(s.length() > 0) {

                        if(s.charAt(0) == '0' || s.charAt(0) == '.') {

                            groupViewHolder.input1.setError("Wrong input");
                            groupViewHolder.input1.requestFocus();
                        }

                        else if(s.contains(".")) {

                            if(s.indexOf(".") != s.lastIndexOf(".")){

                                groupViewHolder.input1.setError("Wrong input");
                                groupViewHolder.input1.requestFocus();;
                            }
                        }
                    }

                    else if(s.equals("")) saveScore(TestScoreAdapter.this, holder.getAdapterPosition() * 2, "");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String score = editable.toString();

                    if(score.length() > 0) {

                        if(score.charAt(0) == '0' || score.charAt(0) == '.') return;

                        else if(score.contains(".")) {

                            if(score.indexOf(".") != score.lastIndexOf(".")) return;
                        }
                    }

                    try {

                        float givenScore = Float.parseFloat(score);
                        float maxMarks = nestedFirst.getMaximumMarks();

                        if (!(givenScore > maxMarks)) {

                            float increment = nestedFirst.getMarksIncrementValue();

                            int roundedScore = Math.round(givenScore * 100);
                            int roundedIncrement = Math.round(increment * 100);
                            int residue = roundedScore % roundedIncrement;

                            if(residue != 0){

                                groupViewHolder.input1.setError("Invalid test score");
                                groupViewHolder.input1.requestFocus();
                            }


                            else {

                                // Row 3 saves its first box at index 6.
                                int position = holder.getAdapterPosition() * 2;
                                saveScore(TestScoreAdapter.this, position, String.valueOf(givenScore));
                            }


                        }

                        else {

                            groupViewHolder.input1.setError("You can't enter more than " + (int)nestedFirst.getMaximumMarks());
                            groupViewHolder.input1.requestFocus();
                        }

                    } catch (NumberFormatException e) {

                        e.printStackTrace();
                    }
                }
            });

            // Same checks against nestedSecond's limits, saving at index position*2 + 1.
            groupViewHolder.input2.addTextChangedListener(groupViewHolder.watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String s = charSequence.toString();

                    if(s.length() > 0) {

                        if(s.charAt(0) == '0' || s.charAt(0) == '.') {

                            groupViewHolder.input2.setError("Wrong input");
                            groupViewHolder.input2.requestFocus();
                        }

                        else if(s.contains(".")) {

                            if(s.indexOf(".") != s.lastIndexOf(".")){

                                groupViewHolder.input2.setError("Wrong input");
                                groupViewHolder.input2.requestFocus();;
                            }
                        }
                    }

                    else if(s.equals("")) saveScore(TestScoreAdapter.this, holder.getAdapterPosition() * 2 + 1, "");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String score = editable.toString();

                    if(score.length() > 0) {

                        if(score.charAt(0) == '0' || score.charAt(0) == '.') return;

                        else if(score.contains(".")) {

                            if(score.indexOf(".") != score.lastIndexOf(".")) return;
                        }
                    }

                    try {

                        float givenScore = Float.parseFloat(score);
                        float maxMarks = nestedSecond.getMaximumMarks();

                        if (!(givenScore > maxMarks)) {

                            float increment = nestedSecond.getMarksIncrementValue();

                            int roundedScore = Math.round(givenScore * 100);
                            int roundedIncrement = Math.round(increment * 100);
                            int residue = roundedScore % roundedIncrement;

                            if(residue != 0){

                                groupViewHolder.input2.setError("Invalid test score");
                                groupViewHolder.input2.requestFocus();
                            }


                            else {

                                // Row 3 saves its second box at index 7.
                                int position = holder.getAdapterPosition() * 2 + 1;
                                saveScore(TestScoreAdapter.this, position, String.valueOf(givenScore));
                            }


                        }

                        else {

                            groupViewHolder.input2.setError("You can't enter more than " + (int)nestedSecond.getMaximumMarks());
                            groupViewHolder.input2.requestFocus();
                        }

                    } catch (NumberFormatException e) {

                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // These codes must match onCreateViewHolder: 1 builds a SingleViewHolder and anything else
        // a GroupViewHolder.
        if (items.get(position).isGroup()) {

            return 0;
        }

        else {

            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class SingleViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final EditText input;
        /**
         * The watcher currently attached to input; null until the first bind.
         */
        public TextWatcher watcher;

        public SingleViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvItemTestScore);
            input = itemView.findViewById(R.id.etItemTestScore);
        }
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final EditText input1;
        public final TextView label2;
        public final EditText input2;
        /**
         * The watchers currently attached to input1 and input2, kept so a rebind can detach them.
         */
        public TextWatcher watcher1;
        public TextWatcher watcher2;

        public GroupViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvItemTestScore2_1);
            input1 = itemView.findViewById(R.id.etItemTestScore2_1);
            label2 = itemView.findViewById(R.id.tvItemTestScore2_2);
            input2 = itemView.findViewById(R.id.etItemTestScore2_2);
        }
    }

    /**
     * Overwrites the entry when the index already exists. Otherwise the list is padded with empty
     * entries up to position and the score is appended, so it lands at the intended index.
     */
    public static void saveScore(TestScoreAdapter adapter, int position, String score){

        // For example, with a list of size 2 and position 5, entries 2, 3 and 4 become "" and the
        // score is appended at index 5.
        if(adapter.fragment != null) {

            if(position < AppEngine.etsWidgetsList.size()){

                AppEngine.etsWidgetsList.set(position, score);
            }

            else {

                while (AppEngine.etsWidgetsList.size() < position) AppEngine.etsWidgetsList.add("");
                AppEngine.etsWidgetsList.add(score);
            }
        }

        else {

            List<String> etsWidgets = ((SPEts)adapter.activity).etsWidgets;

            if(position < etsWidgets.size()){

                etsWidgets.set(position, score);
            }

            else {

                while (etsWidgets.size() < position) etsWidgets.add("");
                etsWidgets.add(score);
            }
        }
    }

    /**
     * With a fragment, the global list is used only while the index is inside it. Every other case
     * reads the activity's etsWidgets and returns "0" past its end, which showScore displays as an
     * empty box.
     */
    public static String getScore(int position, TestScoreFragment fragment, Activity activity){

        String score;

        if(fragment != null && position < AppEngine.etsWidgetsList.size()) {

            score = AppEngine.etsWidgetsList.get(position);
        }

        else {

            score = ( position < ((SPEts)activity).etsWidgets.size() ) ?  ((SPEts)activity).etsWidgets.get(position) : "0";
        }

        return score;
    }

    /**
     * "0" and "" clear editText. Whole-number values lose their ".0", so "12.0" shows as
     * "12". Text that is not a number throws NumberFormatException here, and nothing catches it.
     */
    public static void showScore(String score, EditText editText){

        if (!score.equals("0") && !score.isEmpty()) {


            // The value is compared with its own int cast to test for a fraction: "12.5" gives
            // 12.5 against 12, so the text stays as given.
            if(Float.parseFloat(score) == (int)Float.parseFloat(score)){

                editText.setText(String.valueOf((int)Float.parseFloat(score)));
            }

            else {

                editText.setText(score);
            }

        }

        else editText.setText("");
    }
}
