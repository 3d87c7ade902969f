/*
 * Shows webinars as RecyclerView rows from item_webinars, choosing the status badges from each
 * record's status and running a countdown for upcoming ones. Countdowns live in a SparseArray
 * keyed by adapter position. Binding a position cancels that position's earlier timer before
 * starting a new RefreshCountdownTimer, and onViewRecycled cancels and removes the timer. After
 * binding, the row itself is enabled only when the join badge is visible, and join taps go to a
 * WebinarJoinClickListener holding the webinar.
 */
package app.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelWebinarRecordsInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.squareup.picasso.Picasso;

public final class WebinarAdapter extends RecyclerView.Adapter<WebinarAdapter.WebinarViewHolder> {

    public final Context context;
    /**
     * Keyed by adapter position. An entry is replaced only when the same position is bound again,
     * and removed only when a recycled holder reports that position.
     */
    public final SparseArray<CountDownTimer> countDownTimers;
    public final List<ModelWebinarRecordsInfo> webinars;

    public WebinarAdapter(Context context, List<ModelWebinarRecordsInfo> webinars) {
        this.context = context;
        this.webinars = webinars;
        this.countDownTimers = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        List<ModelWebinarRecordsInfo> list = webinars;
        // A null list is shown as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(WebinarViewHolder holder, final int position) {
        ModelWebinarRecordsInfo webinar = webinars.get(position);
        // A null status changes no visibility, so the badges keep whatever state the view already
        // had. Live hides the upcoming and completed badges and shows live and join.
        // Any status other than Live or Upcoming is treated as completed.
        String status = webinar.getStatus();
        if (status != null) {
            if (status.equals("Live")) {
                holder.live.setVisibility(View.VISIBLE);
                holder.join.setVisibility(View.VISIBLE);
                holder.upcoming.setVisibility(View.GONE);
                holder.upcomingTimer.setVisibility(View.GONE);
                holder.completed.setVisibility(View.GONE);
            } else if (status.equals("Upcoming")) {
                // This branch hides live, join and completed, but does not set upcoming or
                // upcomingTimer, which keep whatever visibility the view already had.
                holder.live.setVisibility(View.GONE);
                holder.join.setVisibility(View.GONE);
                holder.completed.setVisibility(View.GONE);

                // Date and start time are joined with a space to fit the "yyyy-MM-dd HH:mm"
                // pattern below, so webinarAt must be in yyyy-MM-dd form and fromTime in HH:mm
                // form.
                String startDateTime = webinar.getWebinarAt() + " " + webinar.getFromTime();
                String countryFlag = AppEngine.loginCountryFlag;
                // SimpleDateFormat parses in the device's default time zone, so the countdown
                // assumes the webinar times are in local time.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // If parsing fails, startTime stays 0 and the exception is only printed, so the
                // timer receives 0 minus the current time, a negative duration.
                long startTime = 0L;
                try {
                    Date date = format.parse(startDateTime);
                    if (date != null) {
                        startTime = date.getTime();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Cancelling first ensures at most one timer is registered per position when a row
                // is bound again.
                CountDownTimer previous = this.countDownTimers.get(position);
                if (previous != null) {
                    previous.cancel();
                }
                // The duration is the milliseconds left until the start; for example, a start
                // 90,000 ms ahead gives a 90,000 ms countdown that drives upcomingTimer.
                RefreshCountdownTimer timer = new RefreshCountdownTimer(startTime - System.currentTimeMillis(), holder.upcomingTimer);
                this.countDownTimers.put(position, timer);
                timer.start();
            } else { // Completed
                // Completed rows hide live, join, upcoming and the timer, but do not touch the
                // completed badge's visibility.
                holder.live.setVisibility(View.GONE);
                holder.join.setVisibility(View.GONE);
                holder.upcoming.setVisibility(View.GONE);
                holder.upcomingTimer.setVisibility(View.GONE);
            }
        }

        holder.name.setText(webinar.getName());
        Picasso.get()
                .load(webinar.getCountryFlagPng())
                .into(holder.flag, null);
        holder.country.setText(webinar.getCountry());
        // The date is reformatted from yyyy-MM-dd to dd.MM.yyyy by AppEngine.formatDate and
        // followed by " | ", the start time, " to " and the end time.
        holder.time.setText(
                AppEngine.formatDate("yyyy-MM-dd", "dd.MM.yyyy", webinar.getWebinarAt())
                        + " | " + webinar.getFromTime()
                        + " to " + webinar.getToTime());

        // This is read after the status branch, so Live rows are enabled and upcoming and
        // completed rows are disabled. With a null status, the join badge's earlier visibility
        // decides.
        holder.base.setEnabled(holder.join.getVisibility() != View.GONE);
        holder.base.setOnClickListener(new WebinarItemClickListener(holder));

        // A new listener is made on each bind so it holds this row's webinar, not the one a reused
        // holder showed before.
        holder.join.setOnClickListener(new WebinarJoinClickListener(this, webinar));
    }

    public static final class WebinarViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout base;
        public final TextView live;
        public final TextView upcoming;
        public final TextView upcomingTimer;
        public final TextView completed;
        public final TextView name;
        public final ImageView flag;
        public final TextView country;
        public final TextView time;
        public final TextView join;

        public WebinarViewHolder(View itemView) {
            super(itemView);
            this.base = itemView.findViewById(R.id.rlItemWebinar_base);
            this.live = itemView.findViewById(R.id.tvItemWebinars_live);
            this.upcoming = itemView.findViewById(R.id.tvItemWebinars_upcoming);
            this.upcomingTimer = itemView.findViewById(R.id.tvItemWebinars_upcomingTimer);
            this.completed = itemView.findViewById(R.id.tvItemWebinars_completed);
            this.name = itemView.findViewById(R.id.tvItemWebinars_name);
            this.flag = itemView.findViewById(R.id.ivItemWebinars_country);
            this.country = itemView.findViewById(R.id.tvItemWebinars_country);
            this.time = itemView.findViewById(R.id.tvItemWebinars_time);
            this.join = itemView.findViewById(R.id.tvItemWebinars_join);
        }
    }

    @Override
    public WebinarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webinars, parent, false);
        return new WebinarViewHolder(itemView);
    }

    // Stops the countdown that was started for this holder's position
    @Override
    public void onViewRecycled(WebinarViewHolder holder) {
        // Only the timer stored under the holder's current adapter position is cancelled and
        // removed here.
        int position = holder.getAdapterPosition();
        CountDownTimer timer = this.countDownTimers.get(position);
        if (timer != null) {
            timer.cancel();
            this.countDownTimers.remove(position);
        }
    }
}
