/*
 * Shows up to five top preferred countries on a dashboard, each row an icon loaded by Picasso from
 * the country's PNG address plus the country name. Tapping a row builds a
 * TopPrefCountryMenuListener that holds this adapter and that row's country.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesRecordsInfo;

import java.util.List;

import app.util.ViewInflater;
import com.squareup.picasso.Picasso;

public final class TopPrefCountriesAdapter extends RecyclerView.Adapter<TopPrefCountriesAdapter
        .TopPrefViewHolder> {
    public final Activity activity;
    public final List<ModelDashStuTopPrefCountriesRecordsInfo> countries;

    /**
     * The list is kept by reference. getItemCount calls size() on it with no null check, so a
     * non-null list is required.
     */
    public TopPrefCountriesAdapter(FragmentActivity activity, List<ModelDashStuTopPrefCountriesRecordsInfo> countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @Override
    public int getItemCount() {
        // At most five rows; a shorter list gives one row per country.
        return Math.min(countries.size(), 5);
    }

    /**
     * position is always below five because getItemCount caps the count. Only the first five
     * countries in the list are ever bound.
     */
    @Override
    public void onBindViewHolder(TopPrefViewHolder holder, int position) {
        ModelDashStuTopPrefCountriesRecordsInfo country = countries.get(position);
        Picasso.get().load(country.getIconPng()).into(holder.icon, null);
        holder.name.setText(country.getName());

        holder.container.setOnClickListener(new TopPrefCountryMenuListener(this, country));
    }

    @NonNull
    @Override
    public TopPrefViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopPrefViewHolder(
                ViewInflater.inflate(parent, R.layout.item_top_pref_countries, parent, false));
    }

    /**
     * Looks up the row's container, icon and name views once per inflated row, so each later bind
     * reuses them.
     */
    public static final class TopPrefViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final ImageView icon;
        public final TextView name;

        public TopPrefViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rlItemTopPrefCountries);
            icon = itemView.findViewById(R.id.iv);
            name = itemView.findViewById(R.id.tvApd_collegeName);
        }
    }
}
