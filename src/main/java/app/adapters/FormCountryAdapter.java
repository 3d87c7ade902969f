/*
 * Shows a searchable list of countries for the form screens' country pickers, each row a flag
 * image loaded by Picasso and the country name. The adapter keeps two lists: countries, which rows
 * are bound from, and filteredCountries, a copy taken at construction. FormCountryFilter searches
 * the copy and rewrites countries in place. A tap on a row hands that row's country to
 * FormCountryClickListener2, which writes it into the screen that owns the adapter.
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

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;
import com.squareup.picasso.Picasso;

public final class FormCountryAdapter extends RecyclerView.Adapter<FormCountryAdapter.FormCountryViewHolder> {
    public final Activity activity;
    public final List<ModelLoginCountriesDataRecordInfo> countries;
    public final ArrayList<ModelLoginCountriesDataRecordInfo> filteredCountries;
    public final FormCountryFilter filter = new FormCountryFilter(this);

    /**
     * countries keeps the caller's list by reference, so the filter's clear and refill also change
     * that list. filteredCountries is a new ArrayList and so keeps every country for later
     * searches.
     */
    public FormCountryAdapter(AppCompatActivity activity, ArrayList countries) {
        this.activity = activity;
        this.countries = countries;
        this.filteredCountries = new ArrayList<>(countries);
    }

    /**
     * Binds from countries, the list the filter last published, so a position always matches what
     * is on screen. A new listener is made on each bind, so a recycled row never keeps the
     * previous row's country.
     */
    @Override
    public void onBindViewHolder(FormCountryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelLoginCountriesDataRecordInfo country = countries.get(position);
        Picasso.get().load(country.getImageUrl2())
                .into(holder.flag, null);
        holder.name.setText(country.getCountryName());

        holder.container.setOnClickListener(new FormCountryClickListener2(this, country));

    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    @NonNull
    @Override
    public FormCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FormCountryViewHolder(
                ViewInflater.inflate(parent, R.layout.item_custom_popup_country_selector, parent, false));
    }


    public static final class FormCountryViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final ImageView flag;
        public final TextView name;

        public FormCountryViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout)itemView.findViewById(R.id.llCountrySelector);
            this.flag = (ImageView) itemView.findViewById(R.id.ivItemCountrySelector);
            this.name = (TextView) itemView.findViewById(R.id.tvItemCountrySelector);

        }
    }
}
