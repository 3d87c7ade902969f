/*
 * Text-only variant of the country list. Each row is a name, and the country matching
 * AppEngine.setPrefCountry carries a check drawable on its right. Every row except the first has a
 * divider above it. As in the image list, binding restores selectedPosition and selectedItem for
 * the matching row and writes its name and id back to AppEngine, and also to SPCountry when there
 * is no fragment callback. CountryClickListener2 reads and updates this adapter's public selection
 * fields on each tap, so the two classes share that state.
 */
package app.preferences;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPCountry;

import java.util.List;

import app.util.ViewInflater;

public final class CountryTextAdapter extends RecyclerView.Adapter {

    public final List<ModelSP1CollegeCountriesDataRecordInfo> countries;
    /**
     * Assigned the same list object as countries, so CountryClickListener2 writing through it
     * changes what bind reads.
     */
    public final List<ModelSP1CollegeCountriesDataRecordInfo> displayedCountries;
    public final Activity activity;
    public final CountriesFragment callback;
    /**
     * Index of the checked row, with -1 meaning none. CountryClickListener2 rebinds this position
     * before it moves the mark.
     */
    public int selectedPosition = -1;
    public ModelSP1CollegeCountriesDataRecordInfo selectedItem = null;

    public CountryTextAdapter(Activity activity,
                              List<ModelSP1CollegeCountriesDataRecordInfo> countries,
                              CountriesFragment callback) {
        this.activity = activity;
        this.countries = countries;
        this.callback = callback;
        this.displayedCountries = countries;
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        CountryTextViewHolder holder = (CountryTextViewHolder) holder1;
        ModelSP1CollegeCountriesDataRecordInfo country = countries.get(position);

        // Row 0 hides its divider, so separators appear only between rows.
        if (position == 0)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        holder.nameText.setText(country.getCountryName());
        holder.nameText.setText(country.getCountryName());

        if (AppEngine.setPrefCountry != null
                && AppEngine.setPrefCountry.equals(country.getCountryName())) {
            // The arguments are resource ids for the left, top, right and bottom slots, where 0
            // means no drawable. Only the right slot gets ic_check.
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, R.drawable.ic_check, 0);

            selectedPosition = holder.getAdapterPosition();
            selectedItem = country;

            if (callback != null) {
                String selectedCountry = country.getCountryName();
                int selectedCountryId = country.getId();
                if (selectedCountry != null) {
                    AppEngine.setPrefCountry = selectedCountry;
                    AppEngine.setPrefCountryId = selectedCountryId;
                }
            } else {
                // With no fragment callback the activity must be an SPCountry, or this cast
                // throws.
                SPCountry spCountry = (SPCountry) activity;
                String selectedCountry = country.getCountryName();
                int selectedCountryId = country.getId();
                spCountry.selectedCountry = selectedCountry;
                spCountry.selectedCountryId = selectedCountryId;
                if (selectedCountry != null) {
                    AppEngine.setPrefCountry = selectedCountry;
                    AppEngine.setPrefCountryId = selectedCountryId;
                }
            }
        } else {
            // Clearing all four slots resets a recycled row that showed the check for another
            // country.
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        CountryClickListener2 itemClick =
                new CountryClickListener2(this, holder, country);
        // Clicks are taken on the name TextView, which is also the view that carries the check
        // drawable.
        holder.nameText.setOnClickListener(itemClick);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryTextViewHolder(ViewInflater.inflate(parent,
                R.layout.item_sp1_1, parent, false));
    }

    public static final class CountryTextViewHolder extends RecyclerView.ViewHolder {

        public final View divider;
        public final TextView nameText;

        public CountryTextViewHolder(View itemView) {
            super(itemView);
            // The divider is the view with id "view" in item_sp1_1.
            divider = itemView.findViewById(R.id.view);
            nameText = itemView.findViewById(R.id.tvItemSp2);
        }
    }
}
