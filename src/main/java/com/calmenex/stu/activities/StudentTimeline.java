/*
 * Shows a five-stage progress timeline for a student, built from a serialized
 * ModelStudentTimelineData that the launching intent passes under the key "model". onCreate first
 * creates the ConnectivityMonitor and then registers an InternetReceiver with this activity as its
 * listener. The two connectivity callbacks then show and dismiss the monitor, sharing the loading
 * flag so that each show is paired with one dismiss. Next, onCreate binds the timeline views and,
 * for each stage, turns the status string into a badge, an icon background and a connector colour,
 * then sets the stage's title and date text. The receiver is unregistered in onDestroy, and the
 * back button finishes the activity.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelStudentTimelineData;
import com.calmenex.stu.model.ModelStudentTimelineInfo;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;
import com.squareup.picasso.Picasso;
import androidx.core.content.ContextCompat;

/**
 * Implements InternetReceiver.ConnectivityListener2 so that the receiver created in onCreate can
 * reach this activity through its listener field.
 */
public class StudentTimeline extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {


    // Student Timeline Fields
    public TextView circle1, circle2, circle3, circle4, circle5;
    /**
     * Five stages share four connectors: lineN sits between stage N and stage N+1 and takes its
     * colour from stage N+1's status, so line1 follows stage 2 and line4 follows stage 5.
     */
    public TextView line1, line2, line3, line4;
    /**
     * Each icon gets a background shape that depends on the stage's status, while the same
     * per-stage drawable is loaded into it in every branch.
     */
    public ImageView icon1, icon2, icon3, icon4, icon5;
    /**
     * titleN and dateN show entry N-1 of the timeline list, so title1 reads index 0 and title5
     * reads index 4.
     */
    public TextView title1, title2, title3, title4, title5;
    public TextView date1, date2, date3, date4, date5;

    /**
     * Created in onCreate before the receiver is registered; both connectivity callbacks
     * dereference it and so depend on that order.
     */
    public ConnectivityMonitor monitor;
    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    public InternetReceiver receiver;
    /**
     * True only while this activity has shown the monitor, so a restored connection dismisses it once
     * and does not dismiss one it never showed.
     */
    public boolean loading = false;

    @Override
    public final void onInternetConnected() {
        // The flag is cleared before dismissing, which turns further connected events into no-ops
        // until a disconnect sets it again.
        if (loading) {
            loading = false;
            monitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // Shows the monitor on every lost event and marks it shown so the next restore dismisses it.
        loading = true;
        monitor.show(this);
    }

    /**
     * Only delegates to the superclass; like the other lifecycle overrides it is declared final,
     * so subclasses cannot replace it.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before the receiver is registered, so a broadcast that arrives right after
        // registerReceiver finds a monitor to show or dismiss.
        monitor = new ConnectivityMonitor(3, 0);

        receiver = new InternetReceiver();
        // The listener is assigned before registration, so the receiver has a target for the first
        // broadcast it gets.
        receiver.listener = this;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered against this activity; this pairs with the unregisterReceiver call in
        // onDestroy.
        registerReceiver(receiver, filter);

        // Content layout
        setContentView(R.layout.activity_student_timeline);
        AppEngine.setLightStatusBar(this, true);

        // Student Timeline Init
        circle1 = findViewById(R.id.civSt_1); circle2 = findViewById(R.id.civSt_2); circle3 = findViewById(R.id.civSt_3);
        // These lookups need setContentView to have run first; an id missing from the layout
        // yields null, and the setters below would then throw.
        circle4 = findViewById(R.id.civSt_4); circle5 = findViewById(R.id.civSt_5);
        line1 = findViewById(R.id.tvSt_line1); line2 = findViewById(R.id.tvSt_line2); line3 = findViewById(R.id.tvSt_line3);
        line4 = findViewById(R.id.tvSt_line4);
        icon1 = findViewById(R.id.ivSt_icon1); icon2 = findViewById(R.id.ivSt_icon2); icon3 = findViewById(R.id.ivSt_icon3);
        icon4 = findViewById(R.id.ivSt_icon4); icon5 = findViewById(R.id.ivSt_icon5);
        title1 = findViewById(R.id.tvSt_title1); title2 = findViewById(R.id.tvSt_title2); title3 = findViewById(R.id.tvSt_title3);
        title4 = findViewById(R.id.tvSt_title4); title5 = findViewById(R.id.tvSt_title5);
        date1 = findViewById(R.id.tvSt_Date1); date2 = findViewById(R.id.tvSt_Date2); date3 = findViewById(R.id.tvSt_Date3);
        date4 = findViewById(R.id.tvSt_Date4); date5 = findViewById(R.id.tvSt_Date5);

        ImageButton ibStInfo1 = findViewById(R.id.ibStInfo1); ImageButton ibStInfo2 = findViewById(R.id.ibStInfo2);
        ImageButton ibStInfo3 = findViewById(R.id.ibStInfo3); ImageButton ibStInfo4 = findViewById(R.id.ibStInfo4);
        ImageButton ibStInfo5 = findViewById(R.id.ibStInfo5);

        // If the activity is started without this extra, data is null and the whole status block
        // is skipped, leaving the layout's own appearance.
        ModelStudentTimelineData data = (ModelStudentTimelineData) getIntent().getSerializableExtra("model");
        // The guard checks only for nulls: the list must still hold at least five entries because
        // indices 0 to 4 are read, and each status string must be non-null because equals is
        // called on it.
        if (data!=null && data.getTimelineInfo()!=null) {
            // These locals shadow the circle fields, which is why the views are reached through
            // this below; they hold the status strings of stages 1 to 5.
            String circle1 = data.getTimelineInfo().get(0).getUniqueString();
            String circle2 = data.getTimelineInfo().get(1).getUniqueString();
            String circle3 = data.getTimelineInfo().get(2).getUniqueString();
            String circle4 = data.getTimelineInfo().get(3).getUniqueString();
            String circle5 = data.getTimelineInfo().get(4).getUniqueString();

            // The same mapping is used for every stage: "completed" gives the checked badge and a
            // light green icon, "current" gives the progress badge and the course shape, and any
            // other value falls to the pending look. The comparison is case-sensitive, so
            // "Completed" also counts as pending.
            if (circle1.equals("completed")) {
                this.circle1.setBackgroundResource(R.drawable.ic_timeline_checked);
                this.icon1.setBackgroundResource(R.drawable.shape_circle_light_green);
                // Picasso loads the stage drawable with no callback in all three branches; only
                // the background set just above differs.
                Picasso.get().load(R.drawable.ic_timeline_1).into(this.icon1,null);
            } else if(circle1.equals("current")) {
                this.circle1.setBackgroundResource(R.drawable.ic_timeline_progress);
                this.icon1.setBackgroundResource(R.drawable.shape_circle_course);
                Picasso.get().load(R.drawable.ic_timeline_1).into(this.icon1,null);
            } else {
                this.circle1.setBackgroundResource(R.drawable.shape_circle_hint);
                // Only the pending badge gets its stage number as text; the other branches leave
                // the text the layout provides.
                this.circle1.setText("1");
                this.icon1.setBackgroundResource(R.drawable.shape_circle_light_grey);
                Picasso.get().load(R.drawable.ic_timeline_1).into(this.icon1,null);
            }
            this.title1.setText(data.getTimelineInfo().get(0).getTitle());
            // Stage 1's date text is "Completed Date " followed by what AppEngine.formatDate
            // returns for the status date.
            String stageDate = "Completed Date "+AppEngine.formatDate("d-MMM-yyyy","dd-MM-yyyy", data.getTimelineInfo().get(0).getStatusDate());
            date1.setText(stageDate);

            // Stage 2
            if (circle2.equals("completed")) {
                // line1 leads into stage 2 and is coloured by stage 2's status: btnColorGreen when
                // completed, snackWarningBack when current, hint otherwise. ContextCompat.getColor
                // resolves each resource id to a colour int.
                this.line1.setBackgroundColor(ContextCompat.getColor(this, R.color.btnColorGreen));
                this.circle2.setBackgroundResource(R.drawable.ic_timeline_checked);
                this.icon2.setBackgroundResource(R.drawable.shape_circle_light_green);
                Picasso.get().load(R.drawable.ic_timeline_2).into(this.icon2,null);
            } else if(circle2.equals("current")) {
                this.line1.setBackgroundColor(ContextCompat.getColor(this, R.color.snackWarningBack));
                this.circle2.setBackgroundResource(R.drawable.ic_timeline_progress);
                this.icon2.setBackgroundResource(R.drawable.shape_circle_course);
                Picasso.get().load(R.drawable.ic_timeline_2).into(this.icon2,null);
            } else {
                this.line1.setBackgroundColor(ContextCompat.getColor(this, R.color.hint));
                this.circle2.setBackgroundResource(R.drawable.shape_circle_hint);
                this.circle2.setText("2");
                this.icon2.setBackgroundResource(R.drawable.shape_circle_light_grey);
                Picasso.get().load(R.drawable.ic_timeline_2).into(this.icon2,null);
            }
            this.title2.setText(data.getTimelineInfo().get(1).getTitle());
            // Stages 2 to 5 show the formatted date without a prefix; the null test runs before
            // equals, so a null or empty result is replaced with the placeholder and equals is
            // never called on null.
            stageDate = AppEngine.formatDate("d-MMM-yyyy","dd-MM-yyyy", data.getTimelineInfo().get(1).getStatusDate());
            if (stageDate== null || stageDate.equals("")) {
                stageDate = "Completed Date XX-XX-XXXX";
            }
            date2.setText(stageDate);

            // Stage 3
            if (circle3.equals("completed")) {
                // line2 is coloured by stage 3's status, using the same choice of colours as
                // line1.
                this.line2.setBackgroundColor(ContextCompat.getColor(this, R.color.btnColorGreen));
                this.circle3.setBackgroundResource(R.drawable.ic_timeline_checked);
                this.icon3.setBackgroundResource(R.drawable.shape_circle_light_green);
                Picasso.get().load(R.drawable.ic_timeline_3).into(this.icon3,null);
            } else if(circle3.equals("current")) {
                this.line2.setBackgroundColor(ContextCompat.getColor(this, R.color.snackWarningBack));
                this.circle3.setBackgroundResource(R.drawable.ic_timeline_progress);
                this.icon3.setBackgroundResource(R.drawable.shape_circle_course);
                Picasso.get().load(R.drawable.ic_timeline_3).into(this.icon3,null);
            } else {
                this.line2.setBackgroundColor(ContextCompat.getColor(this, R.color.hint));
                this.circle3.setBackgroundResource(R.drawable.shape_circle_hint);
                this.circle3.setText("3");
                this.icon3.setBackgroundResource(R.drawable.shape_circle_light_grey);
                Picasso.get().load(R.drawable.ic_timeline_3).into(this.icon3,null);
            }
            // List index 2 holds stage 3; every stage reads the index equal to its number minus
            // one.
            this.title3.setText(data.getTimelineInfo().get(2).getTitle());
            stageDate = AppEngine.formatDate("d-MMM-yyyy","dd-MM-yyyy", data.getTimelineInfo().get(2).getStatusDate());
            if (stageDate== null || stageDate.equals("")) {
                stageDate = "Completed Date XX-XX-XXXX";
            }
            date3.setText(stageDate);

            // Stage 4
            if (circle4.equals("completed")) {
                this.line3.setBackgroundColor(ContextCompat.getColor(this, R.color.btnColorGreen));
                this.circle4.setBackgroundResource(R.drawable.ic_timeline_checked);
                this.icon4.setBackgroundResource(R.drawable.shape_circle_light_green);
                Picasso.get().load(R.drawable.ic_timeline_4).into(this.icon4,null);
            } else if(circle4.equals("current")) {
                this.line3.setBackgroundColor(ContextCompat.getColor(this, R.color.snackWarningBack));
                this.circle4.setBackgroundResource(R.drawable.ic_timeline_progress);
                this.icon4.setBackgroundResource(R.drawable.shape_circle_course);
                Picasso.get().load(R.drawable.ic_timeline_4).into(this.icon4,null);
            } else {
                this.line3.setBackgroundColor(ContextCompat.getColor(this, R.color.hint));
                this.circle4.setBackgroundResource(R.drawable.shape_circle_hint);
                this.circle4.setText("4");
                this.icon4.setBackgroundResource(R.drawable.shape_circle_light_grey);
                Picasso.get().load(R.drawable.ic_timeline_4).into(this.icon4,null);
            }
            this.title4.setText(data.getTimelineInfo().get(3).getTitle());
            stageDate = AppEngine.formatDate("d-MMM-yyyy","dd-MM-yyyy", data.getTimelineInfo().get(3).getStatusDate());
            if (stageDate== null || stageDate.equals("")) {
                stageDate = "Completed Date XX-XX-XXXX";
            }
            date4.setText(stageDate);

            // Stage 5
            if (circle5.equals("completed")) {
                // line4, the last connector, is coloured by stage 5's status; stage 1 has no
                // connector before it.
                this.line4.setBackgroundColor(ContextCompat.getColor(this, R.color.btnColorGreen));
                this.circle5.setBackgroundResource(R.drawable.ic_timeline_checked);
                this.icon5.setBackgroundResource(R.drawable.shape_circle_light_green);
                Picasso.get().load(R.drawable.ic_timeline_5).into(this.icon5,null);
            } else if(circle5.equals("current")) {
                this.line4.setBackgroundColor(ContextCompat.getColor(this, R.color.snackWarningBack));
                this.circle5.setBackgroundResource(R.drawable.ic_timeline_progress);
                this.icon5.setBackgroundResource(R.drawable.shape_circle_course);
                Picasso.get().load(R.drawable.ic_timeline_5).into(this.icon5,null);
            } else {
                this.line4.setBackgroundColor(ContextCompat.getColor(this, R.color.hint));
                this.circle5.setBackgroundResource(R.drawable.shape_circle_hint);
                this.circle5.setText("5");
                this.icon5.setBackgroundResource(R.drawable.shape_circle_light_grey);
                Picasso.get().load(R.drawable.ic_timeline_5).into(this.icon5,null);
            }
            this.title5.setText(data.getTimelineInfo().get(4).getTitle());
            stageDate = AppEngine.formatDate("d-MMM-yyyy","dd-MM-yyyy", data.getTimelineInfo().get(4).getStatusDate());
            if (stageDate== null || stageDate.equals("")) {
                stageDate = "Completed Date XX-XX-XXXX";
            }
            date5.setText(stageDate);

        }

        // On back button click
        View fabBack = findViewById(R.id.fabFst_back);
        // finish closes the screen, which leads to onDestroy and the unregistering of the
        // receiver.
        fabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only delegates to the superclass; the receiver stays registered while the activity is
     * stopped and is removed only in onDestroy.
     */
    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering if onCreate never assigned the receiver; otherwise
        // this call ends the registration made in onCreate.
        if (receiver!=null) {
            unregisterReceiver(receiver);
        }
    }
}
