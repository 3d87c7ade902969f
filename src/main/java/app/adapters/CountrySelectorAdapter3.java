/*
 * Backs the searchable country picker popup on the Login and FlightBooking screens. The
 * constructor keeps the caller's list as the visible rows and copies its contents into
 * allCountries, the unfiltered source. CountrySelectorFilter3 reads that copy, rewrites the
 * visible list and notifies the adapter. Each bound row shows the flag, the name and "(+code)",
 * and gets a CountrySelectClickListener2 that writes the choice back into the host activity.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class CountrySelectorAdapter3 extends RecyclerView.Adapter<CountrySelectorAdapter3.CountryViewHolder> {

    /**
     * CountrySelectorFilter3 clears and refills this list, so the caller's list passed in changes too.
     */
    public final List<ModelLoginCountriesDataRecordInfo> countries;
    /**
     * Snapshot of the countries given at construction. The filter searches and restores from this
     * copy, so rows dropped from the visible list come back when the query is cleared.
     */
    public final ArrayList allCountries = new ArrayList<>();
    /**
     * Held as a plain Activity; the listener and the filter cast it to Login or FlightBooking
     * after checking its string form.
     */
    public final Activity activity;

    /**
     * One filter per adapter, bound to this adapter so it can reach both lists and the activity.
     */
    public final CountrySelectorFilter3 filter = new CountrySelectorFilter3(this);

    public CountrySelectorAdapter3(AppCompatActivity activity, ArrayList<ModelLoginCountriesDataRecordInfo> countries) {
        this.countries = countries;
        this.allCountries.addAll(countries);
        this.activity = activity;
    }

    @NonNull
    @Override
    public final CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(ViewInflater.inflate(parent, R.layout.item_custom_popup_country_selector, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull CountryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ModelLoginCountriesDataRecordInfo country = countries.get(position);

        Picasso.get().load(country.getImageUrl2()).into(holder.flagView, null);

        // For example, a country named "India" with code 91 is shown as "India (+91)".
        holder.nameView.setText(country.getCountryName() + " (+" + country.getCountryCode() + ")");

        // A new listener is made on every bind so a recycled row always acts on the country it
        // currently shows.
        holder.root.setOnClickListener(new CountrySelectClickListener2(this, country));
    }

    @Override
    public final int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout root;
        public final ImageView flagView;
        public final TextView nameView;

        public CountryViewHolder(@NonNull View view) {
            super(view);

            this.root = view.findViewById(R.id.llCountrySelector);
            this.flagView = view.findViewById(R.id.ivItemCountrySelector);
            this.nameView = view.findViewById(R.id.tvItemCountrySelector);
        }

    }

}
