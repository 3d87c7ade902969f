/*
 * Lists countries with a flag and name in a selection popup and owns the filter that narrows them
 * as the user types. The constructor keeps the caller's list as the live data and copies it into
 * allCountries as the unfiltered source. CountrySelectorFilter2 searches that copy and rewrites
 * the live list. Each bound row gets a CountrySelectListener2 that writes the pick back into the
 * hosting screen.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class CountrySelectorAdapter2 extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<ModelSP1CollegeCountriesDataRecordInfo> countries;
    /**
     * Snapshot taken once in the constructor, so later changes to the caller's list never reach it
     * and every filter pass searches the original set.
     */
    public final ArrayList allCountries;
    /**
     * Built in the field initialiser, before the constructor body runs; the filter only stores
     * this reference and reads adapter fields later, when filtering is invoked.
     */
    public final CountrySelectorFilter2 filter = new CountrySelectorFilter2(this);

    public CountrySelectorAdapter2(AppCompatActivity activity, ArrayList<ModelSP1CollegeCountriesDataRecordInfo> countries) {
        this.activity = activity;
        // This is the caller's own list. CountrySelectorFilter2 clears and refills it in place.
        this.countries = countries;
        this.allCountries = new ArrayList(countries);
    }

    @Override
    public int getItemCount() {
        return this.countries != null ? this.countries.size() : 0;
    }

    public final static class CountryHolder extends RecyclerView.ViewHolder {

        public final LinearLayout itemLayout;
        public final ImageView flagView;
        public final TextView nameView;

        public CountryHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.llCountrySelector);
            this.flagView = itemView.findViewById(R.id.ivItemCountrySelector);
            this.nameView = itemView.findViewById(R.id.tvItemCountrySelector);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        CountryHolder holder = (CountryHolder) viewHolder;
        ModelSP1CollegeCountriesDataRecordInfo country = this.countries.get(i);

        // The flag image comes from getImageUrl2 and loads asynchronously with no callback.
        Picasso.get().load(country.getImageUrl2()).into(holder.flagView, null);
        holder.nameView.setText(country.getCountryName());

        // A fresh listener per bind ties the recycled row to the country it now shows.
        CountrySelectListener2 countrySelectListener2 = new CountrySelectListener2(this, country);
        holder.itemLayout.setOnClickListener(countrySelectListener2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CountryHolder(ViewInflater.inflate(viewGroup, R.layout.item_custom_popup_country_selector, viewGroup, false));
    }
}
