/*
 * Counts down to a webinar's start and writes the remaining time into a TextView once a second,
 * switching to a refresh prompt when time runs out. onTick breaks the remaining milliseconds into
 * days, hours, minutes and seconds and leaves out leading units that are zero.
 */
package app.adapters;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class WebinarCountDownTimer extends CountDownTimer {

    public final TextView textView;

    public WebinarCountDownTimer(long millisInFuture, TextView textView) {
        super(millisInFuture, 1_000);
        this.textView = textView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1_000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long remainder;

        String timerText;
        // For example, 90,061,000 ms gives 90061 s, 1501 min, 25 h and 1 day, so the text is "1d
        // 01:01:01". With 125,000 ms, minutes is the highest non-zero unit, so the text is
        // "02:05".
        if (days > 0) {
            remainder = hours % 24;
            timerText = String.format(Locale.getDefault(), "%dd %02d:%02d:%02d", days, remainder, minutes % 60, seconds % 60);
        } else if (hours > 0) {
            remainder = hours % 24;
            timerText = String.format(Locale.getDefault(), "%02d:%02d:%02d", remainder, minutes % 60, seconds % 60);
        } else if (minutes > 0) {
            timerText = String.format(Locale.getDefault(), "%02d:%02d", minutes % 60, seconds % 60);
        } else {
            timerText = String.format(Locale.getDefault(), "%02d", seconds % 60);
        }

        textView.setText(timerText);
    }

    @Override
    public final void onFinish() {
        textView.setText("Refresh Data To Join");
    }

}
