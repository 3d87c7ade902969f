/*
 * RecyclerView adapter that shows each country as a flag image with its name and puts a check
 * image on the row whose name matches AppEngine.setPrefCountry. Binding also restores the
 * selection. The matching row becomes selectedPosition and selectedItem, and its name and id are
 * written back to AppEngine, and also to the SPCountry activity when there is no fragment
 * callback. Taps go to a CountryClickListener that is built on each bind from this adapter, the
 * holder and that row's country.
 */
package app.preferences;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPCountry;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

public final class CountryImageAdapter extends RecyclerView.Adapter {

    /**
     * This is the list that getItemCount and onBindViewHolder read. When it is null the list shows
     * zero rows.
     */
    public final List<ModelSP1CollegeCountriesDataRecordInfo> countries;
    /**
     * The constructor assigns the same list object as countries, so a set() through this field
     * changes what the next bind reads.
     */
    public final List<ModelSP1CollegeCountriesDataRecordInfo> displayedCountries;
    public final Activity activity;

    /**
     * Null when the adapter is hosted directly by an SPCountry activity. This decides whether the
     * selected values are also written to that activity.
     */
    public final CountriesFragment callback;
    /**
     * Index of the marked row, with -1 meaning none. It is set during bind when a row matches the
     * preference, and again by the click listener.
     */
    public int selectedPosition = -1;
    public ModelSP1CollegeCountriesDataRecordInfo selectedItem = null;

    public CountryImageAdapter(Activity activity,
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
        // The cast holds because onCreateViewHolder only ever creates a CountryViewHolder.
        CountryViewHolder holder = (CountryViewHolder) holder1;
        ModelSP1CollegeCountriesDataRecordInfo country = countries.get(position);

        // Picasso loads the flag asynchronously into this recycled ImageView. The null callback
        // means there is no success or error hook.
        Picasso.get().load(country.getImageUrl2()).into(holder.flagImage, null);
        holder.nameText.setText(country.getCountryName());

        // The match is exact and case-sensitive, and a null preference marks no row.
        if (AppEngine.setPrefCountry != null
                && AppEngine.setPrefCountry.equals(country.getCountryName())) {
            holder.checkedImage.setVisibility(View.VISIBLE);

            // Recording the restored row here lets a later tap unmark it, even though the user did
            // not tap it in this session.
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
                // With no fragment callback the activity must be an SPCountry, or this cast fails.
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
            // A recycled holder has to be reset explicitly, or the check from a country bound
            // earlier would stay visible.
            holder.checkedImage.setVisibility(View.GONE);
        }

        // A new listener on each bind ties the click to the country this recycled holder now
        // shows.
        CountryClickListener itemClick =
                new CountryClickListener(this, holder, country);
        holder.layout.setOnClickListener(itemClick);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(ViewInflater.inflate(parent, R.layout.item_sp1, parent, false));
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout layout;
        public final ImageView flagImage;
        public final CircleImageView checkedImage;
        public final TextView nameText;

        public CountryViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder from item_sp1, so binding does not repeat
            // findViewById.
            layout = itemView.findViewById(R.id.llItemSp1);
            flagImage = itemView.findViewById(R.id.ivItemSp1);
            checkedImage = itemView.findViewById(R.id.civItemSp1_checked);
            nameText = itemView.findViewById(R.id.tvItemSp1);
        }
    }
}
