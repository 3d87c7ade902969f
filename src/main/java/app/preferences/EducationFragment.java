/*
 * Shows the first-qualification step of the preference pager, where the user picks one education
 * record and types marks for it. It lists a copy of the cached AppEngine.educationData at once
 * through EducationAdapter and enqueues the education request handled by EducationLoadCallback.
 * EducationAdapter writes the chosen position and record back into this fragment's public fields.
 */
package app.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP3EducationDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

public class EducationFragment extends Fragment {
    /**
     * Stays -1 until EducationAdapter binds the chosen row.
     */
    public int selectedPosition = -1;
    public ArrayList educationList;
    public RecyclerView educationRecycler;
    public ModelSP3EducationDataRecordInfo selectedInfo = null;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {

        final View view = layoutInflater.inflate(R.layout.frag_sp3, container, false);

                if(AppEngine.educationData == null) AppEngine.educationData = new ArrayList();

                educationRecycler = view.findViewById(R.id.rvSp3);
                educationRecycler.setLayoutManager(new LinearLayoutManager(this.requireActivity(), LinearLayoutManager.VERTICAL, false));
                // A copy, so later changes to AppEngine.educationData do not change the rows this
                // adapter shows.
                educationList = new ArrayList(AppEngine.educationData);

                EducationAdapter adapter = new EducationAdapter(this.requireActivity(), educationList, this);
                educationRecycler.setAdapter(adapter);


                RetrofitClientManager_Url1.getInstance().getApi().setPrefEducation("YOUR_API_KEY").enqueue(new EducationLoadCallback(this, this.requireActivity()));


        view.findViewById(R.id.tvNext3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Paging needs both a qualification and marks; marks of exactly 0, the value an
                // emptied field stores, count as missing.
                if(AppEngine.setPrefQualification1 == null) AppEngine.showToast(requireActivity(), "info", "Select qualification");
                else if(AppEngine.setPrefQualification1Marks == 0) AppEngine.showToast(requireActivity(), "info", "Enter Marks");
                else ((SetPreferences) requireActivity()).pager.setCurrentItem(((SetPreferences) requireActivity()).pager.getCurrentItem() + 1);
            }
        });


        return view;

    }
}
