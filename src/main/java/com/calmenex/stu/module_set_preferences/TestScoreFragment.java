/*
 * Builds the test-score step of a paged preference screen. It shows the selected test's name in a
 * header, lists that test's score fields through TestScoreAdapter, and moves the host pager
 * forward when Next is tapped. The test list, the selected id and the entered scores live in
 * AppEngine statics, so they survive the view being rebuilt. Tapping the header opens a popup
 * listing every test through EtsAdapter, with an arrow animation on open and on close. Next first
 * checks the visible score boxes, but only when the selected id is above 2.
 */
package com.calmenex.stu.module_set_preferences;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.EtsAdapter;
import app.preferences.EtsResponseCallback;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfoFields;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;
import java.util.List;

public class TestScoreFragment extends Fragment {

    /**
     * The header row; the dropdown popup takes its width and sits directly below it.
     */
    public RelativeLayout testScoreLayout;
    public TextView testScoreText;;
    public ProgressBar progressBar;
    /**
     * Replaced by a new window on each header tap.
     */
    public PopupWindow popupWindow;
    public TextView categoryTitleText;
    public RecyclerView recyclerView;
    /**
     * Two-column layout, used when the selected test's first field is not a group.
     */
    public GridLayoutManager gridLayoutManager;


    public TestScoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sp5, container, false);


        RelativeLayout rlRoot = view.findViewById(R.id.rlFsp4_root);

        testScoreLayout = view.findViewById(R.id.rlFsp4_testScore);
        testScoreText = view.findViewById(R.id.tvFsp4_testScore);
        ImageView ivTestScore = view.findViewById(R.id.ivFsp4_testScore);

        categoryTitleText = view.findViewById(R.id.tvFsp4_selectedCategoryTitle);

        progressBar = view.findViewById(R.id.pbFsp5);
        recyclerView = view.findViewById(R.id.rvFsp4);

        // etsData is set to an empty list before the request is enqueued, so a later onCreateView
        // does not send it again. This same pass then finds the list empty and shows the no-data
        // state.
        if(AppEngine.etsData == null){

            AppEngine.etsData = new ArrayList<>();
            FragmentActivity activity = TestScoreFragment.this.requireActivity();

            RetrofitClientManager_Url1.getInstance().getApi().setPrefEts("00000000-0000-0000-0000-000000000000").enqueue(new EtsResponseCallback(TestScoreFragment.this, activity));
        }

        // Needed before any TestScoreAdapter built with this fragment reads or writes
        // AppEngine.etsWidgetsList.
        if(AppEngine.etsWidgetsList == null){

            AppEngine.etsWidgetsList = new ArrayList<>();
        }


        TestScoreFragment.this.requireActivity();
        gridLayoutManager = new GridLayoutManager(TestScoreFragment.this.requireActivity(), 2);



        // With no test data the selection returns to 0 and a new list replaces any scores entered
        // earlier.
        if(AppEngine.etsData == null || AppEngine.etsData.size() == 0){

            testScoreText.setText("I don't have this");
            AppEngine.setPrefTestScoreId = 0;
            AppEngine.etsWidgetsList =  new ArrayList<>();
            hideCategoryTitle();
        }
        else{
            if(AppEngine.setPrefTestScoreId!=0){
                // The header takes entry setPrefTestScoreId-1 by position, while the fields come
                // from the entry whose getId() equals setPrefTestScoreId. For example, id 3 names
                // etsData.get(2) and loads the entry with getId() == 3.
                testScoreText.setText(AppEngine.etsData.get(AppEngine.setPrefTestScoreId-1).getEtsName());
                int etsIndex = AppEngine.setPrefTestScoreId;
                progressBar.setVisibility(View.VISIBLE);

                ArrayList<ModelSP5ETSDataRecordInfoFields> etsFields = new ArrayList<>();

                // The first entry with a matching id wins; if none matches, etsFields stays empty
                // and the adapter shows no rows.
                for(ModelSP5ETSDataRecordInfo info : AppEngine.etsData){
                    if(info.getId() == etsIndex){
                        if (info.hasField()) {
                            String name = info.getEtsName();
                            showCategoryTitle(name);
                            // The fields are copied into a new list, so the adapter holds its own
                            // list rather than the entry's.
                            etsFields = new ArrayList<>(info.fileds());
                            // Only the first field decides the layout: a group field gives a
                            // one-column list, and otherwise the two-column grid is used.
                            if(info.fileds().get(0).isGroup()){
                                TestScoreFragment.this.requireActivity();
                                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                            }
                            else{
                                recyclerView.setLayoutManager(gridLayoutManager);
                            }

                        } else {
                            hideCategoryTitle();
                            etsFields = new ArrayList<>();
                        }
                        break;
                    }
                }

                progressBar.setVisibility(View.GONE);
                FragmentActivity activity = TestScoreFragment.this.requireActivity();

                TestScoreAdapter adapter = new TestScoreAdapter(activity, etsFields, TestScoreFragment.this);
                recyclerView.setAdapter(adapter);
            }
            else{
                // With nothing selected, the header shows the first test's name and no field
                // adapter is attached.
                List<ModelSP5ETSDataRecordInfo> etsData = AppEngine.etsData;
                testScoreText.setText(etsData.get(0).getEtsName());
                hideCategoryTitle();
            }
        }

        testScoreLayout.setOnClickListener(new DropdownClickListener(TestScoreFragment.this, view, ivTestScore));

        view.findViewById(R.id.tvNext4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At an id of 2 or less, Next skips all checks and moves straight on.
                if(AppEngine.setPrefTestScoreId > 2){

                    boolean isError = false;

                    // Only rows currently attached to the RecyclerView are checked, so rows
                    // scrolled out of view are not. The loop stops at the first empty box or box
                    // with an error, focuses it and stays on this page.
                    for(int i = 0; i < recyclerView.getChildCount(); i++){

                        View childView = recyclerView.getChildAt(i);
                        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);

                        if(vh instanceof TestScoreAdapter.SingleViewHolder){

                            EditText mark = childView.findViewById(R.id.etItemTestScore);
                            String score = mark.getText().toString().trim();
                            if(score.isEmpty()){

                                mark.setError("Required");
                                mark.requestFocus();
                                isError = true;
                                break;
                            }

                            else if(mark.getError() != null) {

                                // An error left by the adapter's watchers, such as "Invalid test
                                // score", also blocks moving on; the cursor goes to the end of the
                                // text.
                                mark.requestFocus();
                                mark.setSelection(mark.getText().length());
                                isError = true;
                                break;
                            }
                        }

                        else if(vh instanceof TestScoreAdapter.GroupViewHolder){

                            EditText mark1 = childView.findViewById(R.id.etItemTestScore2_1);
                            EditText mark2 = childView.findViewById(R.id.etItemTestScore2_2);
                            String score1 = mark1.getText().toString().trim();
                            // The first box is checked before the second, so only one error is
                            // shown per tap.
                            if(score1.isEmpty()){

                                mark1.setError("Required");
                                mark1.requestFocus();
                                isError = true;
                                break;
                            }

                            else if(mark1.getError() != null){
                                mark1.requestFocus();
                                mark1.setSelection(mark1.getText().length());
                                isError = true;
                                break;
                            }

                            String score2 = mark2.getText().toString().trim();
                            if(score2.isEmpty()){

                                mark2.setError("Required");
                                mark2.requestFocus();
                                isError = true;
                                break;
                            }

                            else if(mark2.getError() != null) {

                                mark2.requestFocus();
                                mark2.setSelection(mark2.getText().length());
                                isError = true;
                                break;
                            }
                        }
                    }

                    if(isError) return;

                }

                // The host activity must be SetPreferences; the pager moves one page forward.
                int currentItem = ((SetPreferences)TestScoreFragment.this.requireActivity()).pager.getCurrentItem();
                int nextItem = currentItem + 1;
                ((SetPreferences)TestScoreFragment.this.requireActivity()).pager.setCurrentItem(nextItem);
            }
        });






        return view;
    }

    /**
     * Clears and collapses the title so it takes no space.
     */
    public void hideCategoryTitle() {
        categoryTitleText.setText("");
        categoryTitleText.setVisibility(View.GONE);
    }

    /**
     * showCategoryTitle("X") displays "Enter X Score".
     */
    public void showCategoryTitle(String s) {
        s = "Enter "+s+" Score";
        categoryTitleText.setText(s);
        categoryTitleText.setVisibility(View.VISIBLE);
    }


    /**
     * Keeps the fragment, the root view used as the popup's anchor, and the arrow icon that is
     * animated on open and close.
     */
    private final class DropdownClickListener implements View.OnClickListener {

        private final TestScoreFragment fragment;
        private final View anchorView;
        private final ImageView arrowIcon;

        public DropdownClickListener(TestScoreFragment fragment, View anchorView, ImageView arrowIcon) {

            this.fragment = fragment;
            this.anchorView = anchorView;
            this.arrowIcon = arrowIcon;
        }

        @Override
        public void onClick(View v) {


            TestScoreFragment fragment = this.fragment;
            // A new popup and content view are built on every tap.
            popupWindow = new PopupWindow(fragment.requireActivity());

            View view = fragment.getLayoutInflater().inflate(R.layout.custom_popup, null);
            popupWindow.setContentView(view);

            popupWindow.setBackgroundDrawable(new ColorDrawable(LayoutParams.MATCH_PARENT));


            // Being focusable and touchable outside lets a tap outside close the popup, which runs
            // the dismiss listener.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5F);


            int popupHeight = LayoutParams.WRAP_CONTENT;
            popupWindow.setHeight(popupHeight);
            popupWindow.setWidth(testScoreLayout.getWidth());

            int[] locations = new int[2];
            testScoreLayout.getLocationOnScreen(locations);
            int locX = locations[0];
            // The popup's left edge lines up with the header and its top with the header's bottom
            // edge, using screen coordinates with NO_GRAVITY.
            int locY = locations[1] + testScoreLayout.getHeight();


            RecyclerView testScoreListRecycler = view.findViewById(R.id.rvFsp4_testScore);
            fragment.requireActivity();
            testScoreListRecycler.setLayoutManager(new LinearLayoutManager(testScoreListRecycler.getContext(), 1, false));
            List<ModelSP5ETSDataRecordInfo> etsData = AppEngine.etsData;

            FragmentActivity activity = fragment.requireActivity();
            List<ModelSP5ETSDataRecordInfo> data = etsData;
            // The list shows AppEngine.etsData as it is at the moment of the tap.
            EtsAdapter etsAdapter = new EtsAdapter(activity, data,fragment);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, locX, locY);
            testScoreListRecycler.setAdapter(etsAdapter);
            // The drawable is swapped, then started; the cast needs the resource to load as an
            // AnimatedVectorDrawable.
            arrowIcon.setImageResource(R.drawable.avd_down_to_up);
            AnimatedVectorDrawable avd = (AnimatedVectorDrawable) arrowIcon.getDrawable();
            avd.start();
            // The dismiss listener is attached after the popup is shown, so the arrow is reversed
            // each time the popup closes.
            popupWindow.setOnDismissListener(new DropdownDismissListener(DropdownClickListener.this));
        }

        private final class DropdownDismissListener implements PopupWindow.OnDismissListener {

            private final DropdownClickListener clickListener;

            public DropdownDismissListener(DropdownClickListener clickListener) {

                this.clickListener = clickListener;
            }

            @Override
            public void onDismiss() {
                // Runs the reverse animation, so the arrow turns back when the list closes.
                clickListener.arrowIcon.setImageResource(R.drawable.avd_up_to_down);
                AnimatedVectorDrawable avd = (AnimatedVectorDrawable) clickListener.arrowIcon.getDrawable();
                avd.start();
            }
        }
    }
}
