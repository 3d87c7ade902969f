package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for R.layout.activity_webinar_upcoming, written in the form the build tool would
 * generate.
 */
public final class WebinarUpcomingBinding {

    public final RelativeLayout rootView;
    public final FloatingActionButton back;
    public final LinearLayout noData;
    public final ProgressBar pb;
    public final ProgressBar pbPagination;
    public final RecyclerView rv;

    public WebinarUpcomingBinding(RelativeLayout rootView, FloatingActionButton back, LinearLayout noData, ProgressBar pb,
                              ProgressBar pbPagination, RecyclerView rv) {
        this.rootView = rootView;
        this.back = back;
        this.noData = noData;
        this.pb = pb;
        this.pbPagination = pbPagination;
        this.rv = rv;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
