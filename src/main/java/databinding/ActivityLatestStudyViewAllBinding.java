package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for R.layout.activity_latest_study_view_all, written in the form the build tool
 * would generate. Holds the root, the loading spinner and the list.
 */
public final class ActivityLatestStudyViewAllBinding {

    public final RelativeLayout rootView;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;

    public ActivityLatestStudyViewAllBinding(RelativeLayout rootView, ProgressBar loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
