/*
 * Pages through webinar cards in a ViewPager, styling each card by its status and running a live
 * countdown on upcoming ones. instantiateItem inflates an item_webinars card and hides the badges
 * that do not match the status. It then fills in the name, flag, country and date range, wires the
 * join action and adds the card to the container. Countdown timers are stored in countDownTimers
 * by page position, so destroyItem can cancel a page's timer when the pager drops that page. The
 * returned card view is itself the page key, which isViewFromObject compares by identity.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelWebinarRecordsInfo;
import com.squareup.picasso.Picasso;

import androidx.viewpager.widget.PagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WebinarAdapter2 extends PagerAdapter {

    public final List<ModelWebinarRecordsInfo> webinars;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Maps a page position to its running countdown; only Upcoming pages put an entry here.
     */
    public final SparseArray<CountDownTimer> countDownTimers;

    public WebinarAdapter2(FragmentActivity activity, List<ModelWebinarRecordsInfo> webinars) {
        this.context = activity;
        this.webinars = webinars;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.countDownTimers = new SparseArray<>();
    }

    @Override
    public final int getCount() {
        return webinars.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_webinars, container, false);

        RelativeLayout baseLayout = view.findViewById(R.id.rlItemWebinar_base);
        TextView liveTextView = view.findViewById(R.id.tvItemWebinars_live);
        TextView upcomingTextView = view.findViewById(R.id.tvItemWebinars_upcoming);
        TextView upcomingTimerTextView = view.findViewById(R.id.tvItemWebinars_upcomingTimer);
        TextView completedTextView = view.findViewById(R.id.tvItemWebinars_completed);
        TextView nameTextView = view.findViewById(R.id.tvItemWebinars_name);
        ImageView countryFlag = view.findViewById(R.id.ivItemWebinars_country);
        TextView countryTextView = view.findViewById(R.id.tvItemWebinars_country);
        TextView dateTimeTextView = view.findViewById(R.id.tvItemWebinars_time);
        TextView joinTextView = view.findViewById(R.id.tvItemWebinars_join);

        final ModelWebinarRecordsInfo webinar = webinars.get(position);

        String status = webinar.getStatus();

        // Each branch hides the views that do not apply. Live keeps the live badge and the join
        // button, Upcoming keeps the upcoming badge and the timer, and any other status keeps only
        // the completed badge. A null status hides nothing.
        if (status != null) {
            if (status.equals("Live")){
                upcomingTextView.setVisibility(View.GONE);
                upcomingTimerTextView.setVisibility(View.GONE);
                completedTextView.setVisibility(View.GONE);
            } else if (status.equals("Upcoming")){
                liveTextView.setVisibility(View.GONE);
                joinTextView.setVisibility(View.GONE);
                completedTextView.setVisibility(View.GONE);

                // The date and the start time are joined with a space to match the "yyyy-MM-dd
                // HH:mm" pattern, which is parsed in the device's default locale.
                String dateTimeStr = webinar.getWebinarAt() + " " + webinar.getFromTime();
                String countryFlagUrl = AppEngine.loginCountryFlag;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

                long timeInMillis = 0;
                // If parsing throws or returns null, timeInMillis stays 0 and the stack trace is
                // printed instead of the error being rethrown.
                try {
                    Date date = dateFormat.parse(dateTimeStr);
                    if (date != null) {
                        timeInMillis = date.getTime();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Start countdown timer for calculated timeInMillis
                CountDownTimer countDownTimer = new WebinarCountDownTimer(timeInMillis - System.currentTimeMillis(), upcomingTimerTextView);

                // Store the timer reference in the map with the position
                countDownTimers.put(position, countDownTimer);
                // The timer runs for the start time minus the current time and updates
                // upcomingTimerTextView every second until it reaches zero.
                countDownTimer.start();
            } else {
                liveTextView.setVisibility(View.GONE);
                joinTextView.setVisibility(View.GONE);
                upcomingTextView.setVisibility(View.GONE);
                upcomingTimerTextView.setVisibility(View.GONE);
            }
        }

        nameTextView.setText(webinar.getName());

        Picasso.get().load( webinar.getCountryFlagPng()).into(countryFlag, null);

        countryTextView.setText(webinar.getCountry());
        dateTimeTextView.setText(AppEngine.formatDate("yyyy-MM-dd", "dd.MM.yyyy", webinar.getWebinarAt()) + " | " + webinar.getFromTime() + " to " + webinar.getToTime());

        // The card is clickable only when the join button was left visible, which happens for the
        // Live status and for a null status.
        baseLayout.setEnabled( joinTextView.getVisibility()!=View.GONE );

        // Tapping the card forwards the click to the join button through JoinButtonClickListener,
        // so both paths open the same link.
        baseLayout.setOnClickListener(new JoinButtonClickListener(joinTextView));

        joinTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The context is the FragmentActivity given to the constructor, which is why the
                // cast to Activity holds.
                AppEngine.openMeetingLink((Activity) context, webinar.getWebinarLink());
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, final int position, Object object) {
        container.removeView((CardView) object);

        // Stop and remove the timer for the destroyed view
        CountDownTimer countDownTimer = countDownTimers.get(position);

        // Timers are found by the position being destroyed, and removing the entry means a page
        // rebuilt later at that position stores and starts a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimers.remove(position);
        }
    }

}
