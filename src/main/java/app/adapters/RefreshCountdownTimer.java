/*
 * Counts down to a point in the future and writes the time left into one TextView once a second.
 * When the countdown ends, it switches the text to a refresh prompt.
 */
package app.adapters;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class RefreshCountdownTimer extends CountDownTimer {
    public final TextView label;

    public RefreshCountdownTimer(long millisInFuture, TextView textView) {
        // The one-second interval matches the whole-second resolution of the text written in
        // onTick.
        super(millisInFuture, 1000);
        this.label = textView;
    }

    @Override
    public final void onFinish() {
        this.label.setText("Refresh Data To Join");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each unit comes from integer division, so every part is truncated. For example,
        // 90,061,000 ms gives 1501 minutes, 25 hours and 1 day, shown as "1d 01:01:01"; 5,400 ms
        // shows "05".
        long minutes = (millisUntilFinished / 1000) / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        String text;
        if (days > 0) {
            // Display as: Days Hours:Minutes:Seconds
            text = String.format(Locale.getDefault(), "%dd %02d:%02d:%02d",
                    days, hours % 24, minutes % 60, (millisUntilFinished / 1000) % 60);
        } else if (hours > 0) {
            // Display as: Hours:Minutes:Seconds
            text = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    hours % 24, minutes % 60, (millisUntilFinished / 1000) % 60);
        } else if (minutes > 0) {
            // Display as: Minutes:Seconds
            text = String.format(Locale.getDefault(), "%02d:%02d",
                    minutes % 60, (millisUntilFinished / 1000) % 60);
        } else {
            // Display as: Seconds
            text = String.format(Locale.getDefault(), "%02d",
                    (millisUntilFinished / 1000) % 60);
        }
        label.setText(text);
    }
}
