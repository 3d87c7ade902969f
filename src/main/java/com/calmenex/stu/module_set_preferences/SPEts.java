/*
 * Collects a language test score preference. onCreate reads cached test records from
 * AppEngine.etsData, and reads the chosen id and the score strings from the launching intent. It
 * then fills a grid with the input fields of the test saved in AppEngine.setPrefTestScoreId.
 * Tapping the selector opens a popup list through SPEtsSelectorClickListener. Done validates the
 * visible score inputs when the id is above 2, builds a BodySetPreferencesEts whose shape depends
 * on testScoreId, and submitEts sends it with an SPEtsSubmitCallback, which saves the result and
 * finishes the activity. A connectivity receiver shows or dismisses a ConnectivityMonitor, as in
 * SPCountry.
 */
package com.calmenex.stu.module_set_preferences;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodySetPreferencesEts;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfoFields;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;
import java.util.List;

import connectivity.ConnectivityMonitor;

public class SPEts extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    /**
     * Copy of AppEngine.etsData. It stays null when the cache was null, and onCreate treats null
     * the same as an empty list.
     */
    public ArrayList<ModelSP5ETSDataRecordInfo>
            testScores;

    /**
     * Score strings that Done puts into the request. The submitted values come from this list, not
     * from the edit texts that Done validates.
     */
    public List<String>
            etsWidgets;

    public TextView
            titleText,
            selectorText;

    public RecyclerView
            testGrid;

    /**
     * Starts from the intent extra, which defaults to 0, and decides the request shape in Done.
     * The grid contents follow AppEngine.setPrefTestScoreId instead.
     */
    public int
            testScoreId;

    /**
     * Replaced by a new window every time the selector is clicked.
     */
    public PopupWindow
            popup;

    public RelativeLayout
            selectorLayout;

    public InternetReceiver internetReceiver;

    public boolean listening = false;

    public ConnectivityMonitor connectivityMonitor;

    public SPEts() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp14);

        connectivityMonitor = new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        AppEngine.setLightStatusBar(this, true);

        // ---------------------------------------------------------------
        //widgets
        RelativeLayout
                rootLayout = findViewById(R.id.rlSpETs_root);
        selectorLayout = findViewById(R.id.rlSpEts_selector);
        selectorText = findViewById(R.id.tvSpEts_selector);
        ImageView selectorIcon = findViewById(R.id.ivSpEts_selector);

        titleText = findViewById(R.id.tvSpEts_title);

        ArrayList<ModelSP5ETSDataRecordInfoFields>
                fields = new ArrayList<>();

        // ---------------------------------------------------------------
        //retrieve (stored|default) data
        if (AppEngine.etsData == null) {
            AppEngine.etsData = new ArrayList<ModelSP5ETSDataRecordInfo>();
        } else {
            testScores = new ArrayList<>(AppEngine.etsData);
        }

        testScoreId = getIntent().getIntExtra("testScoreId", 0);

        /**etsWidgets
         *a list of strings, representing edittext values
         */
        etsWidgets = getIntent().getStringArrayListExtra("etsWidgetsList");
        // A missing extra becomes an empty list, so the field is never null after this point.
        if (etsWidgets == null) etsWidgets = new ArrayList<String>();

        // ---------------------------------------------------------------
        /*recycler mechanics*/
        testGrid = findViewById(R.id.rvSpEts);
        // Two inputs per row by default. The branch below may swap this for a one-per-row list.
        testGrid.setLayoutManager(new GridLayoutManager(testGrid.getContext(), 2));

        // With no cached tests the screen resets: the no-test label, id 0 and no scores. Done
        // later turns id 0 into 1 and sends a body without scores.
        if (testScores == null || testScores.size() == 0) {
            selectorText.setText("I don't have this");
            testScoreId = 0;

            etsWidgets = new ArrayList<>();

            clearTitle();
        } else {

            if (AppEngine.setPrefTestScoreId != 0) {
                // The label is read by list position, so saved id 3 reads index 2. The fields
                // below come from the record whose getId equals the id, so this relies on records
                // being listed in id order starting at 1.
                selectorText.setText(testScores.get(AppEngine.setPrefTestScoreId - 1).getEtsName());

                // -----------------------------------------------------------
                TestScoreAdapter testScoreAdapter = null;
                // This local shadows the field. It only picks the record to display and leaves the
                // field that Done reads untouched.
                int testScoreId = AppEngine.setPrefTestScoreId;
                for (ModelSP5ETSDataRecordInfo record1 : testScores) {
                    if (record1.getId() == testScoreId) {
                        if (record1.hasField()) {
                            fields = new ArrayList<>(record1.fileds());
                            showScorePrompt(record1.getEtsName());

                            // The first field decides the layout: a group field gives one item per
                            // row, anything else two per row.
                            if (fields.get(0).isGroup()) {
                                testGrid.setLayoutManager(new LinearLayoutManager(testGrid.getContext(), LinearLayoutManager.VERTICAL, false));
                            } else testGrid.setLayoutManager(new GridLayoutManager(testGrid.getContext(), 2));
                        } else {
                            fields = new ArrayList<>();
                            clearTitle();
                        }
                        break;
                    }
                }
                // If no record matches the id, fields keeps its empty starting list and the grid
                // shows nothing.
                testScoreAdapter = new TestScoreAdapter(SPEts.this, fields, null);
                testGrid.setAdapter(testScoreAdapter);
            } else {
                // With a saved id of 0, the label shows the first cached test, the title is hidden
                // and no adapter is attached.
                selectorText.setText(testScores.get(0).getEtsName());

                clearTitle();
            }
        }
        // ---------------------------------------------------------------
        // ---------------------------------------------------------------
        findViewById(R.id.fabSpEts_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The listener opens the test popup anchored to selectorLayout and animates selectorIcon.
        selectorLayout.setOnClickListener(new SPEtsSelectorClickListener(SPEts.this, selectorIcon));

        // -----------------------------------------------------------------
        findViewById(R.id.tvSpEts_done).setOnClickListener(v->{
            /*
            form rules are applied here
            conditions related to the language test scores
             */
            if (testScoreId > 2) {
                // Only ids above 2 carry scores to check. The loop walks the views currently
                // attached to testGrid. Each input must be non-empty, carry no existing error, not
                // start with '0' or '.', hold at most one '.', and parse as a float. For example
                // "6.5" passes, while "07", ".5", "0.5" and "6.5.1" fail. The first failure takes
                // focus and stops the loop.
                boolean error = false;
                for (int i = 0; i < testGrid.getChildCount(); i++) {
                    View view = testGrid.getChildAt(i);
                    RecyclerView.ViewHolder holder = testGrid.getChildViewHolder(view);
                    if (holder instanceof TestScoreAdapter.SingleViewHolder) {
                        EditText editText = view.findViewById(R.id.etItemTestScore);
                        String text = editText.getText().toString();
                        // Only the emptiness test trims, so "  " counts as empty. " 7" passes
                        // every later check, since parseFloat ignores surrounding whitespace.
                        if (editText.getText().toString().trim().isEmpty()) {
                            editText.setError("Required");
                            editText.requestFocus();
                            error = true;
                            break;
                        } else if (editText.getError() != null) {
                            editText.requestFocus();
                            editText.setSelection(editText.getText().length());
                            error = true;
                            break;
                        } else if ((text.length() > 0) &&
                                (text.charAt(0) == '0' || text.charAt(0) == '.' ||
                                        (text.contains(".") && text.indexOf(".") != text.lastIndexOf(".")))) {
                            editText.setError("Wrong input");
                            editText.requestFocus();
                            editText.setSelection(editText.getText().length());
                            error = true;
                            break;
                        } else {
                            // The parsed value is discarded; parsing only proves the text is a
                            // number, so "1-2" is rejected here.
                            try {
                                float value = Float.parseFloat(text);
                            } catch (NumberFormatException e) {
                                editText.setError("Invalid number");
                                editText.requestFocus();
                                error = true;
                                break;
                            }
                        }
                    } else if (holder instanceof TestScoreAdapter.GroupViewHolder) {
                        // Group rows hold two inputs. The first goes through every check before
                        // the second is looked at.
                        EditText
                                editText1 = view.findViewById(R.id.etItemTestScore2_1),
                                editText2 = view.findViewById(R.id.etItemTestScore2_2);
                        String
                                text1 = editText1.getText().toString(),
                                text2 = editText2.getText().toString();
                        if (editText1.getText().toString().trim().isEmpty()) {
                            editText1.setError("Required");
                            editText1.requestFocus();
                            error = true;
                            break;
                        } else if (editText1.getError() != null) {
                            editText1.requestFocus();
                            editText1.setSelection(editText1.getText().length());
                            error = true;
                            break;
                        } else if ((text1.length() > 0) &&
                                (text1.charAt(0) == '0' || text1.charAt(0) == '.' ||
                                        (text1.contains(".") && text1.indexOf(".") != text1.lastIndexOf(".")))) {
                            editText1.setError("Wrong input");
                            editText1.requestFocus();
                            editText1.setSelection(editText1.getText().length());
                            error = true;
                            break;
                        } else {
                            try {
                                float value = Float.parseFloat(text1);
                            } catch (NumberFormatException e) {
                                editText1.setError("Invalid number");
                                editText1.requestFocus();
                                error = true;
                                break;
                            }
                        }
                        // --------------------------------------------------------------------------------
                        if (editText2.getText().toString().trim().isEmpty()) {
                            editText2.setError("Required");
                            editText2.requestFocus();
                            error = true;
                            break;
                        } else if (editText2.getError() != null) {
                            editText2.requestFocus();
                            editText2.setSelection(editText2.getText().length());
                            error = true;
                            break;
                        } else if ((text2.length() > 0) &&
                                (text2.charAt(0) == '0' || text2.charAt(0) == '.' ||
                                        (text2.contains(".") && text2.indexOf(".") != text2.lastIndexOf(".")))) {
                            editText2.setError("Wrong input");
                            editText2.requestFocus();
                            editText2.setSelection(editText2.getText().length());
                            error = true;
                            break;
                        } else {
                            try {
                                float value = Float.parseFloat(text2);
                            } catch (NumberFormatException e) {
                                editText2.setError("Invalid number");
                                editText2.requestFocus();
                                error = true;
                                break;
                            }
                        }
                    }
                }
                // Any failure leaves the screen open and sends nothing.
                if (error) return;
            }

            // ---------------------------------------------------------------
            if (testScoreId == 0) testScoreId = 1;

            /**ouput collector
             */
            BodySetPreferencesEts
                    test = null;

            // The dialog appears before the body is built; SPEtsSubmitCallback dismisses it on
            // failure or on an error reply. Ids 1 and 2 send no scores. Ids 3 to 5 send the first
            // five strings of etsWidgets, id 6 sends one, id 7 sends six and id 8 sends eight,
            // each parsed as a float. For example, id 6 with ["7.5"] sends 7.5.
            AppEngine.showProgressDialog(4000, SPEts.this, "Updating test score...");
            /*test bodies*/
            if (testScoreId <= 2) {
                test = new BodySetPreferencesEts(testScoreId, "no", "put");
            } else if (testScoreId <= 5) {
                test = new BodySetPreferencesEts(testScoreId,
                        Float.parseFloat(etsWidgets.get(0)),
                        Float.parseFloat(etsWidgets.get(1)),
                        Float.parseFloat(etsWidgets.get(2)),
                        Float.parseFloat(etsWidgets.get(3)),
                        Float.parseFloat(etsWidgets.get(4)),
                        "no", "put");
            } else if (testScoreId <= 6) {
                test = new BodySetPreferencesEts(testScoreId,
                        Float.parseFloat(etsWidgets.get(0)),
                        "no", "put");
            } else if (testScoreId <= 7) {
                test = new BodySetPreferencesEts(testScoreId,
                        Float.parseFloat(etsWidgets.get(0)),
                        Float.parseFloat(etsWidgets.get(1)),
                        Float.parseFloat(etsWidgets.get(2)),
                        Float.parseFloat(etsWidgets.get(3)),
                        Float.parseFloat(etsWidgets.get(4)),
                        Float.parseFloat(etsWidgets.get(5)),
                        "no", "put");
            } else if (testScoreId <= 8) {
                test = new BodySetPreferencesEts(testScoreId,
                        Float.parseFloat(etsWidgets.get(0)),
                        Float.parseFloat(etsWidgets.get(1)),
                        Float.parseFloat(etsWidgets.get(2)),
                        Float.parseFloat(etsWidgets.get(3)),
                        Float.parseFloat(etsWidgets.get(4)),
                        Float.parseFloat(etsWidgets.get(5)),
                        Float.parseFloat(etsWidgets.get(6)),
                        Float.parseFloat(etsWidgets.get(7)),
                        "no", "put");
            }

            /*submit*/
            submitEts(SPEts.this, test);
        });
    }

    /**
     * Builds the title "Enter X Score" for a test named X and makes it visible.
     */
    public void showScorePrompt(String prompt) {
        String string = "Enter " + prompt + " Score";
        titleText.setText(string);
        titleText.setVisibility(View.VISIBLE);
    }

    /**
     * GONE hides the title so it takes no layout space.
     */
    public void clearTitle() {
        titleText.setText("");
        titleText.setVisibility(View.GONE);
    }

    /**
     * AppEngine.accessToken is read at call time, so a retry from SPEtsTokenRefreshTask uses the
     * token as reloaded. The callback keeps the body so it can resend it.
     */
    public void submitEts(final Activity activity, final BodySetPreferencesEts test) {
        RetrofitClientManager_Url1.getInstance().getApi().setPrefSubmitEts(
                SPCountry.authid, "Bearer " + AppEngine.accessToken, test)
                .enqueue(new SPEtsSubmitCallback(SPEts.this, test, activity)
        );
    }

    @Override
    public void onInternetDisconnected() {
        // listening records that the monitor was shown, so onInternetConnected only dismisses a
        // monitor that is up.
        listening = true;
        connectivityMonitor.show(SPEts.this);
    }

    @Override
    public void onInternetConnected() {
        if (listening) {
            listening = false;
            connectivityMonitor.dismiss();
        }
    }

    /**
     * Releases the receiver registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
