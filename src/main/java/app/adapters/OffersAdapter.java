/*
 * Lists offer records in a RecyclerView, showing each offer's title and content on an
 * item_view_all_offers row. The view holder looks up both text views once per inflated row.
 * onBindViewHolder only sets their text, so rows have no click handling. The offers list is held
 * by reference, so changes to it appear only after the adapter is notified.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelOffersRecordInfo;

import java.util.List;

public final class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OffersViewHolder> {
    public final List<ModelOffersRecordInfo> offers;

    public OffersAdapter(List<ModelOffersRecordInfo> offers) {
        this.offers = offers;
    }

    @NonNull
    @Override
    public final OffersViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new OffersViewHolder(ViewInflater.inflate(parent, R.layout.item_view_all_offers, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final OffersViewHolder holder, int position) {
        final ModelOffersRecordInfo offer = offers.get(position);

        holder.titleView.setText(offer.getTitle());

        // The offer's content fills the second text view, shown as the subtitle under the title.
        holder.subtitleView.setText(offer.getContent());
    }

    @Override
    public final int getItemCount() {
        // With a null list the adapter reports zero rows, so onBindViewHolder never reads from it.
        return (offers != null) ? offers.size() : 0;
    }

    public static final class OffersViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subtitleView;

        public OffersViewHolder(View view) {
            super(view);

            LinearLayout offersLayout = view.findViewById(R.id.llOffers);

            this.titleView = view.findViewById(R.id.tvItemOffersTitle);
            this.subtitleView = view.findViewById(R.id.tvItemOffersSubtitle);
        }

    }

}
