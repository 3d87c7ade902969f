package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for R.layout.activity_latest_study_view_all2, written in the form the build tool
 * would generate. Holds the root, the back button, the image and the three texts.
 */
public final class ActivityLatestStudyViewAll2Binding {

    public final RelativeLayout rootView;
    public final FloatingActionButton backButton;
    public final ImageView imageView;
    public final TextView messageText;
    public final TextView timeStampText;
    public final TextView titleText;

    public ActivityLatestStudyViewAll2Binding(RelativeLayout rootView, FloatingActionButton backButton, ImageView imageView,
                                              TextView messageText, TextView timeStampText, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageView = imageView;
        this.messageText = messageText;
        this.timeStampText = timeStampText;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
