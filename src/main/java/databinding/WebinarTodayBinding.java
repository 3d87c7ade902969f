package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for R.layout.activity_webinar_today, written in the form the build tool would
 * generate. e is the pagination spinner under its shrunk name, which the scroll listener reads.
 */
public final class WebinarTodayBinding {

    public final RelativeLayout rootView;
    public final FloatingActionButton back;
    public final LinearLayout noData;
    public final ProgressBar pb;
    public final ProgressBar pbPagination;
    public final ProgressBar e;
    public final RecyclerView rv;

    public WebinarTodayBinding(RelativeLayout rootView, FloatingActionButton back, LinearLayout noData, ProgressBar pb,
                              ProgressBar pbPagination, RecyclerView rv) {
        this.rootView = rootView;
        this.back = back;
        this.noData = noData;
        this.pb = pb;
        this.pbPagination = pbPagination;
        this.e = pbPagination;
        this.rv = rv;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WebinarTodayBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_webinar_today, null, false);
        return new WebinarTodayBinding((RelativeLayout) root, (FloatingActionButton) root.findViewById(R.id.back),
                (LinearLayout) root.findViewById(R.id.noData), (ProgressBar) root.findViewById(R.id.pb),
                (ProgressBar) root.findViewById(R.id.pbPagination), (RecyclerView) root.findViewById(R.id.rv));
    }
}
