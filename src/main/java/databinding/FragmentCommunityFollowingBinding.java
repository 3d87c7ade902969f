package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for R.layout.fragment_community_following, written in the form the build tool
 * would generate. Holds the root, the feed list, the new-post button, the pagination spinner and
 * the empty-feed text.
 */
public final class FragmentCommunityFollowingBinding {

    public final LinearLayout rootView;
    public final RecyclerView rv;
    public final FloatingActionButton fab;
    public final ProgressBar pbPagination;
    public final TextView tvNoPost;

    private FragmentCommunityFollowingBinding(LinearLayout rootView, RecyclerView rv, FloatingActionButton fab,
                                              ProgressBar pbPagination, TextView tvNoPost) {
        this.rootView = rootView;
        this.rv = rv;
        this.fab = fab;
        this.pbPagination = pbPagination;
        this.tvNoPost = tvNoPost;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCommunityFollowingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCommunityFollowingBinding((LinearLayout) root, (RecyclerView) root.findViewById(R.id.rv),
                (FloatingActionButton) root.findViewById(R.id.fab), (ProgressBar) root.findViewById(R.id.pbPagination),
                (TextView) root.findViewById(R.id.tvNoPost));
    }
}
