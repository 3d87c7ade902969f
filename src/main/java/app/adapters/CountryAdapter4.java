/*
 * Shows countries as flag-and-name rows in a picker and passes the tapped country to
 * CountrySelectListener3. The adapter and its CountryFilter4 share state: the filter reads
 * filteredItems, overwrites items and then notifies this adapter, so the RecyclerView always shows
 * items. Searches go through nameFilter.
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

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker for AddNewApplication3. items is the displayed list, rewritten in place by
 * CountryFilter4 and shared with the caller. filteredItems is the full source for every search.
 */
public final class CountryAdapter4 extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ModelSP1CollegeCountriesDataRecordInfo> items;
    /**
     * Copied once in the constructor, so countries added to the caller's list later are not
     * searched. The filter never changes this copy, which lets an empty query bring back the full
     * list.
     */
    public final ArrayList<ModelSP1CollegeCountriesDataRecordInfo> filteredItems;
    /**
     * Created while fields are initialised, before the constructor assigns items. CountryFilter4
     * only stores the reference at that point and reads the lists later, when filtering runs.
     */
    public final CountryFilter4 nameFilter = new CountryFilter4(this);

    public CountryAdapter4(AddNewApplication3 activity, List<ModelSP1CollegeCountriesDataRecordInfo> items) {
        this.activity = activity;
        this.items = items;
        this.filteredItems = new ArrayList<>(items);
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewInflater.inflate(parent, R.layout.item_custom_popup_country_selector, parent, false);

        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        ModelSP1CollegeCountriesDataRecordInfo item = items.get(position);
        // getImageUrl2 supplies the flag; Picasso loads it asynchronously with no callback.
        Picasso.get().load(item.getImageUrl2()).into(viewHolder.flagImage, null);
        viewHolder.nameText.setText(item.getCountryName());
        // The listener captures the item at this position in the filtered list, so a tap picks the
        // country shown in the row, not the one at that index of the full list.
        viewHolder.container.setOnClickListener(new CountrySelectListener3(this, item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView flagImage;
        public final TextView nameText;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llCountrySelector);
            flagImage = itemView.findViewById(R.id.ivItemCountrySelector);
            nameText = itemView.findViewById(R.id.tvItemCountrySelector);
        }
    }
}
