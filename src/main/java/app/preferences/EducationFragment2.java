/*
 * Shows the education options from the cached AppEngine.educationData with two entries removed. It
 * then asks the server for the same data, and EducationResponseCallback2 replaces the list and its
 * adapter when the reply arrives. The Next button moves the SetPreferences pager forward one page
 * only once AppEngine.setPrefQualification2 holds a value; otherwise it shows a toast.
 */
package app.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

public class EducationFragment2 extends Fragment {

    /**
     * Base index for the two removals; this fragment and EducationResponseCallback2 both remove
     * FIRST_INDEX and then FIRST_INDEX + 1.
     */
    public static final int FIRST_INDEX = 0;

    public RecyclerView recyclerView;
    /**
     * Raw list handed to EducationSelectAdapter; EducationResponseCallback2 overwrites it with the
     * trimmed server list.
     */
    public ArrayList records;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sp4, container, false);
        FragmentActivity activity = requireActivity();

        if (AppEngine.educationData != null) {
            // Works on a copy, so the removals below leave AppEngine.educationData unchanged.
            records = new ArrayList<>(AppEngine.educationData);

            // Drops the entries at positions 0 and 2 of the loaded list
            if (records.size() > 2) {
                records.remove(FIRST_INDEX);
                // The first removal shifts the list, so [A, B, C, D] becomes [B, D]; a list of two
                // or fewer entries is shown whole.
                records.remove(FIRST_INDEX + 1);
            }

        } else records = new ArrayList<>();

        recyclerView = view.findViewById(R.id.rvSp3);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        EducationSelectAdapter adapter = new EducationSelectAdapter(records, this);
        recyclerView.setAdapter(adapter);

        // The call is asynchronous, so the adapter set above stays on screen until the callback
        // replaces it.
        RetrofitClientManager_Url1.getInstance().getApi().
                setPrefEducation(AppEngine.API_KEY)
                .enqueue(new EducationResponseCallback2(this, activity));

        View tvNext = view.findViewById(R.id.tvNext3n);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppEngine.setPrefQualification2 == null) {
                    AppEngine.showToast(requireActivity(), "info", "Select any one");
                } else ((SetPreferences) requireActivity()).pager.setCurrentItem(((SetPreferences) requireActivity()).pager.getCurrentItem() + 1);
            }
        });

        return view;
    }

}
