/*
 * Shows the area-of-interest step of the preference pager as a three-column grid. It first lists
 * the cached AppEngine.interests sorted by name through InterestNameComparator. It then enqueues
 * the interests request, whose InterestsCallback2 replaces the adapter when a good reply arrives.
 * The Next button moves the SetPreferences pager one page forward once an interest is set.
 */
package app.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

public class InterestsFragment extends Fragment {
    public ArrayList sortedInterests;
    public RecyclerView interestsRecycler;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.frag_sp2, container, false);

            // An empty list fills in until the reply arrives, so the copy below never sees null.
            if(AppEngine.interests == null) AppEngine.interests = new ArrayList();

                    interestsRecycler = view.findViewById(R.id.rvSp1);
                    interestsRecycler.setLayoutManager(new GridLayoutManager(this.requireActivity(), 3));
                    // Sorting a copy leaves the order of the shared AppEngine.interests list
                    // unchanged.
                    sortedInterests = new ArrayList<>(AppEngine.interests);
                    sortedInterests.sort(new InterestNameComparator());
                    InterestAdapter interestAdapter = new InterestAdapter(this.requireActivity(), sortedInterests, this);
                    interestsRecycler.setAdapter(interestAdapter);

                RetrofitClientManager_Url1.getInstance().getApi().setPrefInterests("YOUR_API_KEY").enqueue(new InterestsCallback2(this, this.requireActivity()));

                view.findViewById(R.id.tvNext2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Paging is blocked with a toast while AppEngine.setPrefInterest is null;
                        // the cast requires the host activity to be a SetPreferences.
                        if(AppEngine.setPrefInterest == null) {
                            AppEngine.showToast(requireActivity(), "info", "Select Area of Interest");
                        } else {
                            ((SetPreferences) requireActivity()).pager.setCurrentItem(((SetPreferences) requireActivity()).pager.getCurrentItem() + 1);
                        }
                    }
                });

        return view;
    }
}
