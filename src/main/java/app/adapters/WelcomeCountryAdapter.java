/*
 * Shows a searchable list of country records in the Welcome screen's popup, one name per row. The
 * constructor copies the incoming list into filteredCountries as a fixed snapshot. The countries
 * list stays the live one that WelcomeCountryFilter clears and refills, and binding reads only
 * that list. Tapping a row hands this adapter and the row's record to WelcomeCountryListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class WelcomeCountryAdapter extends RecyclerView.Adapter {

    /**
     * This runs before the constructor body but only stores the reference. The lists are read
     * later, during filtering.
     */
    public final WelcomeCountryFilter filter = new WelcomeCountryFilter(this);

    public final Activity activity;
    /**
     * This is the caller's own list object, so filtering changes the caller's list as well.
     */
    public final List<ModelLoginCountriesDataRecordInfo> countries;
    public final ArrayList filteredCountries;

    public WelcomeCountryAdapter(Welcome activity, ArrayList countries) {
        this.activity = activity;
        this.countries = countries;

        // A shallow copy of the starting records. Every search runs against it, so entries removed
        // by one query return when the query widens.
        this.filteredCountries = new ArrayList(countries);
    }


    @Override
    public final int getItemCount() {
        List<ModelLoginCountriesDataRecordInfo> countries = this.countries;
        if (countries != null)
            return countries.size();
        else
            return 0;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WelcomeCountryViewHolder holder = (WelcomeCountryViewHolder) viewHolder;
        ModelLoginCountriesDataRecordInfo country = countries.get(position);
        String countryName = country.getCountryName();
        holder.nameText.setText(countryName);
        // The listener is recreated per bind so a recycled row selects the record now at this
        // position.
        holder.itemLayout.setOnClickListener(new WelcomeCountryListener(this, country));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false);
        return new WelcomeCountryViewHolder(view);
    }

    public static final class WelcomeCountryViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout itemLayout;
        public final TextView nameText;

        public WelcomeCountryViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.llItemStateSelector);
            nameText = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }
}
