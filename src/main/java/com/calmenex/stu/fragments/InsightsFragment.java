/*
 * Builds a dashboard screen with the signed-in student's avatar, an unread-notifications badge, a
 * savings total, a five-step progress timeline and a pager of active applications. onCreateView
 * binds the views and observes two LiveData sources from viewModel. It then fires three
 * independent Retrofit requests whose static callback classes write results back into this
 * fragment's public fields and views. Each callback ignores its reply unless the fragment is still
 * added. On an HTTP error it hands ErrorResponse.handle a retry task that reloads saved details
 * through AppEngine and re-sends the same request.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ApplicationsPagerAdapter;
import base.BaseFragment;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.activities.StudentTimeline;
import com.calmenex.stu.model.ModelApplicationsAcData;
import com.calmenex.stu.model.ModelApplicationsAcResponse;
import com.calmenex.stu.model.ModelStudentTimelineData;
import com.calmenex.stu.model.ModelStudentTimelineResponse;
import com.calmenex.stu.zebra_sync.ErrorResponse;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * viewModel, used in onCreateView, is inherited rather than declared here.
 */
public class InsightsFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    // View References //
    public CircleImageView profileImage, unreadBadge;
    public RelativeLayout savingsLayout, step3Layout, applicationsLayout;
    /**
     * progress1 to progress4 are the connectors between the five timeline circles: progressN sits
     * between circle N and circle N+1 and takes the colour of step N+1's status.
     */
    public TextView currencyText, currencyAmountText, progress1, progress2, progress3, progress4;
    public TextView timeline1, timeline2, timeline3, timeline4, timeline5, stepText, statusText;
    public ImageView stepImage;
    public ViewPager recentPager;
    public ProgressBar recentProgress;

    // Bottom Sheet //
    public BottomSheetDialog congratsSheet;

    // Variable References //
    public String currency, currencySymbol;
    /**
     * Filled by SavingsCallback; the amounts stay 0, and currency and currencySymbol stay null,
     * until a savings response succeeds, and showCongratsSheet reads whatever they hold at the
     * moment it builds the sheet.
     */
    public int grantSaving = 0, applicationFeeSaving = 0, visaFilingFeeSaving = 0, totalSavings = 0;

    public ApplicationsPagerAdapter applicationsAdapter;
    /**
     * Raw list backing the pager adapter; it starts empty and is replaced, not mutated, when
     * active applications arrive.
     */
    public ArrayList applications;

    public LinearLayout noApplicationsLayout;

    /**
     * Set by TimelineCallback and sent as the "model" extra to StudentTimeline; null until a
     * timeline response succeeds.
     */
    public ModelStudentTimelineData timelineData;

    public InsightsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Fragment View //
        View view = inflater.inflate(R.layout.frag_insights, container, false);

        profileImage = view.findViewById(R.id.civProfileImageFd5);
        unreadBadge = view.findViewById(R.id.civFi_unreadBadge);
        savingsLayout = view.findViewById(R.id.rlYouHaveSavedFi);
        currencyText = view.findViewById(R.id.tvFi_currency);
        currencyAmountText = view.findViewById(R.id.tvFi_currencyAmount);
        timeline1 = view.findViewById(R.id.tvFi_timeline1);
        timeline2 = view.findViewById(R.id.tvFi_timeline2);
        timeline3 = view.findViewById(R.id.tvFi_timeline3);
        timeline4 = view.findViewById(R.id.tvFi_timeline4);
        timeline5 = view.findViewById(R.id.tvFi_timeline5);
        progress1 = view.findViewById(R.id.pbFi1);
        progress2 = view.findViewById(R.id.pbFi2);
        progress3 = view.findViewById(R.id.pbFi3);
        progress4 = view.findViewById(R.id.pbFi4);
        step3Layout = view.findViewById(R.id.rlFd_step3);
        stepImage = view.findViewById(R.id.ivFi_step);
        stepText = view.findViewById(R.id.tvFi_step);
        statusText = view.findViewById(R.id.tvFi_status);
        applicationsLayout = view.findViewById(R.id.rlFi_applications);
        recentPager = view.findViewById(R.id.vpFi_recentApplications);
        recentProgress = view.findViewById(R.id.pbFi_recentApplications);
        noApplicationsLayout = view.findViewById(R.id.llFi_noApplications);

        // Each emitted user-info response loads its profile picture URL into profileImage through
        // Picasso, with AvatarFallbackCallback given this fragment. Observing with
        // getViewLifecycleOwner ties the subscription to this view, so it stops when the view is
        // destroyed.
        viewModel.getUserInfo(requireActivity()).observe(getViewLifecycleOwner(), userInfoResponse -> Picasso
                .get()
                .load(userInfoResponse.getData().getUserInfo().getProfilePicture())
                .into(profileImage, new AvatarFallbackCallback(this)));

        // check unread status //
        viewModel.getUnreadBadge(requireActivity()).observe(getViewLifecycleOwner(), aBoolean -> {
            // Boolean.TRUE.equals treats a null emission like false, hiding the badge instead of
            // failing on unboxing.
            if (Boolean.TRUE.equals(aBoolean)) {
                unreadBadge.setVisibility(View.VISIBLE);
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
        });

        // The pager gets an adapter over an empty list so it is usable before the network reply;
        // ApplicationsCallback later swaps in a new list and a new adapter.
        applications = new ArrayList<>();
        applicationsAdapter = new ApplicationsPagerAdapter(requireActivity(), applications);
        // Margin and padding are in pixels; 60 px of side padding with clipToPadding off lets
        // neighbouring application cards show at the edges of the current one.
        recentPager.setPageMargin(12);
        recentPager.setClipToPadding(false);
        recentPager.setPadding(60, 10, 60, 50);
        recentPager.setAdapter(applicationsAdapter);

        // The three requests are enqueued independently and may complete in any order; each
        // callback touches only its own views and fields, so no order between them is needed.
        loadSavingsInfo();
        loadTimeline();
        loadActiveApplications();

        // Click Listeners //

        profileImage.setOnClickListener(v -> ((MainActivity) requireActivity()).toggleDrawer());

        view.findViewById(R.id.fabFi_notification).setOnClickListener(v -> startActivity(new Intent(requireActivity(), Notifications.class)));

        savingsLayout.setOnClickListener(v -> showCongratsSheet());

        step3Layout.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), StudentTimeline.class);
            // timelineData is read at click time, so a tap before the timeline response succeeds
            // sends a null extra.
            intent.putExtra("model", timelineData);
            startActivity(intent);
        });

        view.findViewById(R.id.btnFi_viewAllApplications).setOnClickListener(v -> {
            // Looks up menu_applications in the hosting activity's layout, not this fragment's,
            // and simulates a tap on it.
            View v1 = requireActivity().findViewById(R.id.menu_applications);
            v1.performClick();
        });

        view.findViewById(R.id.tvFi_addApplication).setOnClickListener(v -> {
            AppEngine.showProgressDialog(4000, requireActivity(), "Checking quota limit...");
            // The progress dialog is shown before the request is enqueued; the quota reply is
            // handled by CanAddApplicationCallback with this fragment and its activity.
            checkApplicationQuota(this, requireActivity());
        });

        // Fragment Views //
        return view;
    }

    /**
     * Builds and shows a bottom sheet itemising the savings. When a sheet already exists it is
     * discarded and the method calls itself, so every call after the first builds a new dialog
     * from the current savings fields instead of re-showing one filled with older values. The
     * sheetView inflated first is used only on the branch that creates the dialog.
     */
    public final void showCongratsSheet() {
        // Initializing.. //
        View sheetView = LayoutInflater.from(requireActivity()).inflate(R.layout.bottom_sheet_cong, null, false);

        if (congratsSheet == null) {
            congratsSheet = new BottomSheetDialog(requireActivity(), R.style.BottomSheet2);
            congratsSheet.setContentView(sheetView);
            congratsSheet.setCancelable(true);

            // View's Reference //
            TextView currencyText, currencyAmountText, guaranteedGrantText, applicationFeeText, serviceFeeText;
            currencyText = congratsSheet.findViewById(R.id.bsCong_currency);
            currencyAmountText = congratsSheet.findViewById(R.id.bsCong_currencyAmount);
            guaranteedGrantText = congratsSheet.findViewById(R.id.bsCong_guaranteedGrant);
            applicationFeeText = congratsSheet.findViewById(R.id.bsCong_applicationFee);
            serviceFeeText = congratsSheet.findViewById(R.id.bsCong_serviceFee);

            // Filling Data ..//
            currencyText.setText(currency);
            currencyAmountText.setText(String.valueOf(totalSavings));
            // Each breakdown line joins currency, symbol and amount with single spaces; for
            // currency USD, symbol $ and grantSaving 500 it reads "USD $ 500".
            guaranteedGrantText.setText(currency + " " + currencySymbol + " " + grantSaving);
            applicationFeeText.setText(currency + " " + currencySymbol + " " + applicationFeeSaving);
            serviceFeeText.setText(currency + " " + currencySymbol + " " + visaFilingFeeSaving);

            congratsSheet.show();
        } else {
            congratsSheet = null;
            showCongratsSheet();
        }

    }

    /**
     * Static, so the caller supplies both the fragment and the activity handed to
     * CanAddApplicationCallback.
     */
    public static void checkApplicationQuota(InsightsFragment fragment, Activity activity) {
        // Sends the country flag and access token held statically in AppEngine, the token prefixed
        // with "Bearer ".
        RetrofitClientManager_Url1.getInstance().getApi()
                .canAddNewApplication(AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken)
                .enqueue(new CanAddApplicationCallback(fragment, activity));
    }

    public final void loadActiveApplications() {
        // Reads AppEngine's token and flag at call time; the reply goes to ApplicationsCallback,
        // which fills the pager or shows the empty state.
        Call<ModelApplicationsAcResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .applicationsActive(AppEngine.loginCountryFlag,
                        "Bearer " + AppEngine.accessToken, 3, 1);
        call.enqueue(new ApplicationsCallback(this));
    }

    public final void loadSavingsInfo() {
        // The savings reply is an untyped JsonObject, so SavingsCallback has to pick its fields
        // out by name.
        RetrofitClientManager_Url1.getInstance().getApi()
                .studentSavingInfo(AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken)
                .enqueue(new SavingsCallback(this));
    }

    public final void loadTimeline() {
        // The reply goes to TimelineCallback, which colours the five steps and stores
        // timelineData.
        Call<ModelStudentTimelineResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .studentTimeline(AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken);
        call.enqueue(new TimelineCallback(this));
    }

    /**
     * A static nested class holding an explicit fragment reference. Every UI touch is gated on
     * isAdded because the reply can arrive after the fragment is detached, when requireActivity
     * would throw IllegalStateException.
     */
    private static final class ApplicationsCallback implements Callback<ModelApplicationsAcResponse> {
        private final InsightsFragment fragment;

        ApplicationsCallback(InsightsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(@NonNull Call<ModelApplicationsAcResponse> call, @NonNull Response<ModelApplicationsAcResponse> response) {
            InsightsFragment current = this.fragment;
            // Three outcomes: successful and added goes on to parse; unsuccessful but added hides
            // the section and delegates to ErrorResponse.handle with a retry task; not added drops
            // the reply.
            if (response.isSuccessful() && current.isAdded()) {
                ModelApplicationsAcResponse model = response.body();
                if (model != null) {
                    // The body carries its own status, and only 200 to 299 counts as success: 201
                    // passes, while 300 or 404 hides the applications section and shows a toast.
                    if (model.getStatus() > 199 && model.getStatus() < 300) {
                        if (current.isAdded()) {
                            ModelApplicationsAcData data = model.getData();
                            // Active Applications //
                            if (data.getRecordsInfo().size() > 0) {
                                current.recentProgress.setVisibility(View.GONE);
                                current.applications = new ArrayList<>(data.getRecordsInfo());
                                current.applicationsAdapter = new ApplicationsPagerAdapter(fragment.requireActivity(), current.applications);
                                current.recentPager.setAdapter(current.applicationsAdapter);
                            } else {
                                current.recentProgress.setVisibility(View.GONE);
                                current.noApplicationsLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        current.applicationsLayout.setVisibility(View.GONE);
                        AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                    }
                } else {
                    current.applicationsLayout.setVisibility(View.GONE);
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                }
            } else if (current.isAdded()) {
                current.applicationsLayout.setVisibility(View.GONE);
                // The retry task wraps this callback so a retry can reach the same fragment.
                ErrorResponse.handle(fragment.requireActivity(), response, new ApplicationsRetryTask(this));
            }
        }

        @Override
        public void onFailure(@NonNull Call<ModelApplicationsAcResponse> call, @NonNull Throwable t) {
            InsightsFragment current = this.fragment;
            if (current.isAdded()) {
                // Network or conversion failures hide the applications section and toast the
                // throwable; no retry is offered here.
                current.applicationsLayout.setVisibility(View.GONE);
                AppUtils.showErrorToast(fragment.requireActivity(), t);
            }
        }
    }

    // Reloads the saved details and repeats the request //
    private static final class ApplicationsRetryTask implements Callable {

        private final ApplicationsCallback callback;

        ApplicationsRetryTask(ApplicationsCallback callback) {
            this.callback = callback;
        }

        @Override
        public Object call() {
            // Reloads saved details first. loadActiveApplications reads AppEngine.accessToken and
            // loginCountryFlag when it runs, so the reload must come first for any values it
            // restores to be sent. It then re-enqueues through loadActiveApplications, which
            // creates a new ApplicationsCallback. requireActivity throws if the fragment has been
            // detached by the time this runs.
            InsightsFragment fragment = this.callback.fragment;
            AppEngine.loadSavedDetails(fragment.requireActivity());
            fragment.loadActiveApplications();
            return null;
        }
    }

    /**
     * Parses the reply by serialising the JsonObject with Gson and reparsing it with org.json,
     * then reading data.savingsInfo field by field.
     */
    private static final class SavingsCallback implements Callback<JsonObject> {
        private final InsightsFragment fragment;

        SavingsCallback(InsightsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
            InsightsFragment current = this.fragment;
            if (response.isSuccessful() && current.isAdded()) {
                try {
                    JsonObject body = response.body();
                    String jsonResponse = new Gson().toJson(body);
                    JSONObject json = new JSONObject(jsonResponse);
                    // getInt, getString and getJSONObject throw JSONException for a missing or
                    // mistyped key. The catch turns that into a toast, and fields assigned before
                    // the failing key keep their new values.
                    int status = json.getInt("status");
                    if (status > 199
                            && status < 300) {
                        current.currency = json.getJSONObject("data").getJSONObject("savingsInfo").getString("currency");
                        current.currencySymbol = json.getJSONObject("data").getJSONObject("savingsInfo").getString("currencySymbol");
                        current.grantSaving = json.getJSONObject("data").getJSONObject("savingsInfo").getInt("grantSaving");
                        current.applicationFeeSaving = json.getJSONObject("data").getJSONObject("savingsInfo").getInt("applicationFeeSaving");
                        current.visaFilingFeeSaving = json.getJSONObject("data").getJSONObject("savingsInfo").getInt("visaFilingFeeSaving");
                        current.totalSavings = json.getJSONObject("data").getJSONObject("savingsInfo").getInt("totalSavings");

                        // Only the headline currency and total are shown here; the breakdown
                        // appears only in showCongratsSheet.
                        current.currencyText.setText(current.currency);
                        current.currencyAmountText.setText(String.valueOf(current.totalSavings));
                    } else {
                        AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                    }
                } catch (JSONException e) {
                    AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                }
            } else if (current.isAdded()) {
                // The retry task wraps this callback so the repeated request reaches the same
                // fragment.
                ErrorResponse.handle(fragment.requireActivity(), response, new SavingsRetryTask(this));
            }
        }

        @Override
        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            InsightsFragment current = this.fragment;
            if (current.isAdded()) {
                // Failures toast the throwable only; unlike the applications section, no view is
                // hidden.
                AppUtils.showErrorToast(fragment.requireActivity(), t);
            }
        }
    }

    // Reloads the saved details and repeats the request //
    private static final class SavingsRetryTask implements Callable {

        private final SavingsCallback callback;

        SavingsRetryTask(SavingsCallback callback) {
            this.callback = callback;
        }

        @Override
        public Object call() {
            // Same reload-then-resend order as the applications retry, re-entering through
            // loadSavingsInfo.
            InsightsFragment fragment = this.callback.fragment;
            AppEngine.loadSavedDetails(fragment.requireActivity());
            fragment.loadSavingsInfo();
            return null;
        }
    }

    /**
     * Colours a fixed five-step timeline from the response. The data must hold at least five
     * timeline entries, since indexes 0 to 4 are read unconditionally.
     */
    private static final class TimelineCallback implements Callback<ModelStudentTimelineResponse> {
        private final InsightsFragment fragment;

        TimelineCallback(InsightsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(@NonNull Call<ModelStudentTimelineResponse> call, @NonNull Response<ModelStudentTimelineResponse> response) {
            InsightsFragment current = this.fragment;
            if (response.isSuccessful() && current.isAdded()) {
                ModelStudentTimelineResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() > 199 && body.getStatus() < 300) {
                        if (current.isAdded()) {
                            current.timelineData = body.getData();
                            String status1 = current.timelineData.getTimelineInfo().get(0).getUniqueString();
                            String status2 = current.timelineData.getTimelineInfo().get(1).getUniqueString();
                            String status3 = current.timelineData.getTimelineInfo().get(2).getUniqueString();
                            String status4 = current.timelineData.getTimelineInfo().get(3).getUniqueString();
                            String status5 = current.timelineData.getTimelineInfo().get(4).getUniqueString();

                            // Each step's uniqueString selects one of three looks. "completed"
                            // paints green. "current" paints yellow and writes the step label and
                            // that entry's title into stepText and statusText. Any other value
                            // paints the hint style with black text. Steps are handled in order,
                            // so if several are "current" the last one's label and title remain.
                            if (status1.equals("completed")) {
                                current.timeline1.setBackgroundResource(R.drawable.shape_circle_green);
                            } else if (status1.equals("current")) {
                                current.timeline1.setBackgroundResource(R.drawable.shape_circle_yellow);
                                current.stepText.setText("Step-1");
                                current.statusText.setText(current.timelineData.getTimelineInfo().get(0).getTitle());
                            } else {
                                current.timeline1.setBackgroundResource(R.drawable.shape_circle_hint);
                                current.timeline1.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black));
                            }

                            // From step 2 on, the connector leading into the step takes the step's
                            // colour, and the "current" branch also switches stepImage to
                            // ic_step3, which step 1 never does. Example: statuses completed,
                            // completed, current, other, other give green circles 1 and 2 and
                            // green progress1, then yellow progress2 and circle 3 with label
                            // Step-3. Progress3, progress4 and circles 4 and 5 stay hint-coloured.
                            if (status2.equals("completed")) {
                                current.progress1.setBackgroundResource(R.color.btnColorGreen);
                                current.timeline2.setBackgroundResource(R.drawable.shape_circle_green);
                            } else if (status2.equals("current")) {
                                current.progress1.setBackgroundResource(R.color.snackWarningBack);
                                current.timeline2.setBackgroundResource(R.drawable.shape_circle_yellow);
                                current.stepImage.setImageResource(R.drawable.ic_step3);
                                current.stepText.setText("Step-2");
                                current.statusText.setText(current.timelineData.getTimelineInfo().get(1).getTitle());
                            } else {
                                current.progress1.setBackgroundResource(R.color.hint);
                                current.timeline2.setBackgroundResource(R.drawable.shape_circle_hint);
                                current.timeline2.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black));
                            }

                            if (status3.equals("completed")) {
                                current.progress2.setBackgroundResource(R.color.btnColorGreen);
                                current.timeline3.setBackgroundResource(R.drawable.shape_circle_green);
                            } else if (status3.equals("current")) {
                                current.progress2.setBackgroundResource(R.color.snackWarningBack);
                                current.timeline3.setBackgroundResource(R.drawable.shape_circle_yellow);
                                current.stepImage.setImageResource(R.drawable.ic_step3);
                                current.stepText.setText("Step-3");
                                current.statusText.setText(current.timelineData.getTimelineInfo().get(2).getTitle());
                            } else {
                                current.progress2.setBackgroundResource(R.color.hint);
                                current.timeline3.setBackgroundResource(R.drawable.shape_circle_hint);
                                current.timeline3.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black));
                            }

                            if (status4.equals("completed")) {
                                current.progress3.setBackgroundResource(R.color.btnColorGreen);
                                current.timeline4.setBackgroundResource(R.drawable.shape_circle_green);
                            } else if (status4.equals("current")) {
                                current.progress3.setBackgroundResource(R.color.snackWarningBack);
                                current.timeline4.setBackgroundResource(R.drawable.shape_circle_yellow);
                                current.stepImage.setImageResource(R.drawable.ic_step3);
                                current.stepText.setText("Step-4");
                                current.statusText.setText(current.timelineData.getTimelineInfo().get(3).getTitle());
                            } else {
                                current.progress3.setBackgroundResource(R.color.hint);
                                current.timeline4.setBackgroundResource(R.drawable.shape_circle_hint);
                                current.timeline4.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black));
                            }

                            if (status5.equals("completed")) {
                                current.progress4.setBackgroundResource(R.color.btnColorGreen);
                                current.timeline5.setBackgroundResource(R.drawable.shape_circle_green);
                            } else if (status5.equals("current")) {
                                current.progress4.setBackgroundResource(R.color.snackWarningBack);
                                current.timeline5.setBackgroundResource(R.drawable.shape_circle_yellow);
                                current.stepImage.setImageResource(R.drawable.ic_step3);
                                current.stepText.setText("Step-5");
                                current.statusText.setText(current.timelineData.getTimelineInfo().get(4).getTitle());
                            } else {
                                current.progress4.setBackgroundResource(R.color.hint);
                                current.timeline5.setBackgroundResource(R.drawable.shape_circle_hint);
                                current.timeline5.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black));
                            }
                        }
                    } else {
                        // Reached for a body status outside 200 to 299; the timeline views keep
                        // their layout defaults.
                        AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                    }
                } else {
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                }
            } else if (current.isAdded()) {
                // The retry task wraps this callback so the repeated request reaches the same
                // fragment.
                ErrorResponse.handle(fragment.requireActivity(), response, new TimelineRetryTask(this));
            }
        }

        @Override
        public void onFailure(@NonNull Call<ModelStudentTimelineResponse> call, @NonNull Throwable t) {
            InsightsFragment current = this.fragment;
            // Failures toast the throwable only, leaving the timeline views as they were.
            if (current.isAdded()) {
                AppUtils.showErrorToast(fragment.requireActivity(), t);
            }
        }
    }

    // Reloads the saved details and repeats the request //
    private static final class TimelineRetryTask implements Callable {

        private final TimelineCallback callback;

        TimelineRetryTask(TimelineCallback callback) {
            this.callback = callback;
        }

        @Override
        public Object call() {
            // Same reload-then-resend order as the other retry tasks, re-entering through
            // loadTimeline.
            InsightsFragment fragment = this.callback.fragment;
            AppEngine.loadSavedDetails(fragment.requireActivity());
            fragment.loadTimeline();
            return null;
        }
    }
}
