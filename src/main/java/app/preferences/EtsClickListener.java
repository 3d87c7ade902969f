/*
 * Applies the ETS test chosen from the selector popup. It dismisses the popup, shows the test name
 * and stores its id, then searches the test records for the first one with that id. If that record
 * has fields, their list is copied and the layout is set: linear for grouped fields, a grid
 * otherwise. A list of empty strings is then filled to hold one entry per value, and a new
 * TestScoreAdapter over the fields is set on the view. The fragment branch works on
 * TestScoreFragment and AppEngine globals, the other on the SPEts activity.
 */
package app.preferences;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfoFields;
import com.calmenex.stu.module_set_preferences.SPEts;
import com.calmenex.stu.module_set_preferences.TestScoreAdapter;
import com.calmenex.stu.module_set_preferences.TestScoreFragment;

import java.util.ArrayList;
import java.util.List;

public final class EtsClickListener implements View.OnClickListener {

    public final EtsAdapter adapter;
    public final ModelSP5ETSDataRecordInfo info;

    public EtsClickListener(EtsAdapter adapter, ModelSP5ETSDataRecordInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    
    @Override
    public final void onClick(View v) {
        // One counter serves whichever fill loop runs. Only one record is handled before the
        // break, so the counter starts from zero in that loop.
        int i = 0;
        if (adapter.fragment != null) {
            adapter.fragment.popupWindow.dismiss();
            adapter.fragment.testScoreText.setText(info.getEtsName());
            AppEngine.setPrefTestScoreId = info.getId();
            int id = info.getId();
            TestScoreFragment fragment = adapter.fragment;
            fragment.progressBar.setVisibility(View.VISIBLE);
            // The widget list is replaced with an empty one here, so the size test below holds
            // whenever there is at least one field. With three grouped fields the loop adds six
            // empty strings; with three plain fields it adds three.
            AppEngine.etsWidgetsList = new ArrayList<>();
            ArrayList fields = new ArrayList<>();
            // If no record matches the id, fields stays empty and the adapter below receives no
            // items.
            for (ModelSP5ETSDataRecordInfo record : AppEngine.etsData) {
                if (record.getId() != id) {
                    continue;
                }
                if (record.hasField()) {
                    fragment.showCategoryTitle(record.getEtsName());
                    List recordFields = record.fileds();
                    fields = new ArrayList<>(recordFields);
                    // grouped fields hold two values each
                    if (((ModelSP5ETSDataRecordInfoFields) record.fileds().get(0)).isGroup()) {
                        RecyclerView fieldsList = fragment.recyclerView;
                        fieldsList.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
                        if (fields.size() * 2 != AppEngine.etsWidgetsList.size() * 2) {
                            for (; i <= fields.size() * 2 - 1; i++) {
                                AppEngine.etsWidgetsList.add("");
                            }
                        }
                    } else {
                        fragment.recyclerView.setLayoutManager(fragment.gridLayoutManager);
                        if (fields.size() != AppEngine.etsWidgetsList.size()) {
                            for (; i <= fields.size() - 1; i++) {
                                AppEngine.etsWidgetsList.add("");
                            }
                        }
                    }
                } else {
                    // A record without fields hides the title and leaves an empty field list.
                    fragment.hideCategoryTitle();
                    fields = new ArrayList<>();
                }
                break;
            }
            // The progress bar is shown and hidden within this same call, since the record search
            // above runs synchronously.
            fragment.progressBar.setVisibility(View.GONE);
            FragmentActivity fragmentActivity = fragment.requireActivity();
            TestScoreAdapter scoreAdapter = new TestScoreAdapter(fragmentActivity, fields, fragment);
            fragment.recyclerView.setAdapter(scoreAdapter);
        } else {
            // This branch uses the activity's own etsWidgets and testScores, not the
            // AppEngine globals.
            Activity activity = adapter.activity;
            ((SPEts) activity).popup.dismiss();
            ((SPEts) activity).selectorText.setText(info.getEtsName());
            ((SPEts) activity).testScoreId = info.getId();
            // In this branch the selection is stored on the activity's testScoreId instead of
            // AppEngine.setPrefTestScoreId.
            SPEts ets = (SPEts) activity;
            int id = info.getId();
            ArrayList fields = new ArrayList<>();
            // As in the fragment branch, the list starts empty. Any record with fields therefore
            // gets one empty string per field, or two per grouped field.
            ets.etsWidgets = new ArrayList<>();
            for (ModelSP5ETSDataRecordInfo record : (ArrayList<ModelSP5ETSDataRecordInfo>) ets.testScores) {
                if (record.getId() != id) {
                    continue;
                }
                if (record.hasField()) {
                    ets.showScorePrompt(record.getEtsName());
                    List recordFields = record.fileds();
                    fields = new ArrayList<>(recordFields);
                    // grouped fields hold two values each
                    if (((ModelSP5ETSDataRecordInfoFields) record.fileds().get(0)).isGroup()) {
                        ets.testGrid.setLayoutManager(new LinearLayoutManager(ets));
                        if (fields.size() * 2 != ets.etsWidgets.size() * 2) {
                            for (; i <= fields.size() * 2 - 1; i++) {
                                ets.etsWidgets.add("");
                            }
                        }
                    } else {
                        // Plain fields are laid out in a new two-column grid rather than in a
                        // shared layout manager.
                        ets.testGrid.setLayoutManager(new GridLayoutManager(ets, 2));
                        if (fields.size() != ets.etsWidgets.size()) {
                            for (; i <= fields.size() - 1; i++) {
                                ets.etsWidgets.add("");
                            }
                        }
                    }
                } else {
                    ets.clearTitle();
                    fields = new ArrayList<>();
                }
                break;
            }
            // In this branch the adapter is given no fragment.
            TestScoreAdapter scoreAdapter = new TestScoreAdapter(ets, fields, null);
            ets.testGrid.setAdapter(scoreAdapter);
        }
    }
}
