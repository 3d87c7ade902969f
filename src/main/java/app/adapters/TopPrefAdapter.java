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
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

import java.util.List;

import app.util.ViewInflater;
import com.squareup.picasso.Picasso;

/**
 * Shows the dashboard's interests row, each with its icon and name. A tap opens the program menu
 * of TopPrefMenuClickListener for that interest.
 */
public final class TopPrefAdapter extends RecyclerView.Adapter<TopPrefAdapter.TopPrefViewHolder> {
    public final Activity activity;
    public final List<ModelSP2InterestsDataRecordInfo> interests;

    public TopPrefAdapter(FragmentActivity activity, List<ModelSP2InterestsDataRecordInfo> interests) {
        this.activity = activity;
        this.interests = interests;
    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    @Override
    public void onBindViewHolder(TopPrefViewHolder holder, int position) {
        ModelSP2InterestsDataRecordInfo interest = interests.get(position);
        Picasso.get().load(interest.getIconNormal()).into(holder.icon, null);
        holder.name.setText(interest.getInterestName());

        holder.container.setOnClickListener(new TopPrefMenuClickListener(this, interest));
    }

    @NonNull
    @Override
    public TopPrefViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopPrefViewHolder(
                ViewInflater.inflate(parent, R.layout.item_top_pref_interests, parent, false));
    }

    public static final class TopPrefViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final ImageView icon;
        public final TextView name;

        public TopPrefViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rlItemTopPrefInterests);
            icon = itemView.findViewById(R.id.ivItemTopPrefInterests);
            name = itemView.findViewById(R.id.tvItemTopPrefInterests);
        }
    }
}
