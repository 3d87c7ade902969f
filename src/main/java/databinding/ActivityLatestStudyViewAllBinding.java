package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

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

    public static ActivityLatestStudyViewAllBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_latest_study_view_all, null, false);
        return new ActivityLatestStudyViewAllBinding((RelativeLayout) root,
                (ProgressBar) root.findViewById(R.id.pbAu), (RecyclerView) root.findViewById(R.id.rvAu));
    }
}
