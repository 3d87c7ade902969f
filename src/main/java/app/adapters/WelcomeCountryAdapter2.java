/*
 * Lists countries in the country popup of the screen passed in, each row a Picasso-loaded flag and
 * a name. countries is the shown list, and filteredCountries is a copy taken at construction.
 * WelcomeCountryFilter2 searches the copy and rewrites countries. Each row's tap goes to a
 * WelcomeCountryClickListener holding that row's country. The structure mirrors
 * FormCountryAdapter, with the Welcome listener and filter in place of the form ones.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;
import com.squareup.picasso.Picasso;

public final class WelcomeCountryAdapter2 extends RecyclerView.Adapter<WelcomeCountryAdapter2.WelcomeCountryViewHolder> {
    public final Activity activity;
    public final List<ModelLoginCountriesDataRecordInfo> countries;
    public final ArrayList<ModelLoginCountriesDataRecordInfo> filteredCountries;
    public final WelcomeCountryFilter2 filter = new WelcomeCountryFilter2(this);

    /**
     * countries is used directly, so filtering clears and refills the caller's list. The copy in
     * filteredCountries is where every later search starts.
     */
    public WelcomeCountryAdapter2(Welcome activity, ArrayList countries) {
        this.activity = activity;
        this.countries = countries;
        this.filteredCountries = new ArrayList<>(countries);
    }

    /**
     * Reads countries, so a row's position always refers to the last published search result. A
     * fresh listener per bind ties the click to this row's current country.
     */
    @Override
    public void onBindViewHolder(WelcomeCountryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelLoginCountriesDataRecordInfo country = countries.get(position);
        Picasso.get().load(country.getImageUrl2())
                .into(holder.flag, null);
        holder.name.setText(country.getCountryName());

        holder.container.setOnClickListener(new WelcomeCountryClickListener(this, country));
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    @NonNull
    @Override
    public WelcomeCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WelcomeCountryViewHolder(
                ViewInflater.inflate(parent, R.layout.item_custom_popup_country_selector, parent, false));
    }


    /**
     * Finds the row's container, flag and name views once when the row is inflated, so binds reuse
     * them.
     */
    public static final class WelcomeCountryViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final ImageView flag;
        public final TextView name;

        public WelcomeCountryViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout)itemView.findViewById(R.id.llCountrySelector);
            this.flag = (ImageView) itemView.findViewById(R.id.ivItemCountrySelector);
            this.name = (TextView) itemView.findViewById(R.id.tvItemCountrySelector);

        }
    }
}
