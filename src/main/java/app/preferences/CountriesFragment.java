/*
 * Shows the college-country step of the preference pager: preferred countries in a three-column
 * grid and the rest in a vertical list. Both adapters start over empty lists. onCreateView then
 * enqueues the country request, whose CountriesCallback fills preferredCountries and
 * otherCountries and swaps in new adapters. The Next button moves the pager forward one page once
 * AppEngine.setPrefCountry holds a value, and shows a toast otherwise.
 */
package app.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

public class CountriesFragment extends Fragment {
    public RecyclerView countriesRecycler;
    public CountryTextAdapter otherCountriesAdapter;
    public CountryImageAdapter countriesAdapter;
    /**
     * Raw list that CountriesCallback fills with the records whose isPreferred is true;
     * otherCountries receives the rest.
     */
    public ArrayList preferredCountries;
    public RecyclerView otherCountriesRecycler;
    public ArrayList otherCountries;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.frag_sp1, viewGroup, false);

        // Gives the shared list a non-null empty value until the country reply replaces it.
        if (AppEngine.collegeCountries == null) AppEngine.collegeCountries = new ArrayList();

        new ArrayList<>(AppEngine.collegeCountries);
        preferredCountries = new ArrayList<>();
        otherCountries = new ArrayList<>();

        countriesRecycler = view.findViewById(R.id.rvFsp1_prefCollegeCountries);
        countriesRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 3));

        countriesAdapter = new CountryImageAdapter(requireActivity(), preferredCountries, CountriesFragment.this);
        countriesRecycler.setAdapter(countriesAdapter);

        otherCountriesRecycler = view.findViewById(R.id.rvSp2);
        otherCountriesRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        otherCountriesAdapter = new CountryTextAdapter(requireActivity(), otherCountries, CountriesFragment.this);
        otherCountriesRecycler.setAdapter(otherCountriesAdapter);

        // The request runs asynchronously; its callback holds this fragment and checks isAdded
        // before touching any of its views.
        RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries("YOUR_API_KEY").enqueue(new CountriesCallback(CountriesFragment.this, requireActivity()));

        view.findViewById(R.id.tvNext1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The cast in the else branch requires the host activity to be a SetPreferences,
                // since its pager is advanced by one.
                if(AppEngine.setPrefCountry == null) AppEngine.showToast(requireActivity(), "info", "Select country");
                else ((SetPreferences) requireActivity()).pager.setCurrentItem(((SetPreferences) requireActivity()).pager.getCurrentItem() + 1);
            }
        });

        return view;
    }
}
