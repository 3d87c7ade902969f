/*
 * RecyclerView adapter that lists interests as an icon and a name, with a check icon on the row
 * whose name equals AppEngine.setPrefInterest. Binding restores the selection. The matching row
 * becomes selectedPosition and selectedItem, and its name and id are written back to AppEngine,
 * and also to the SPInterest activity when there is no InterestsFragment callback.
 * InterestClickListener, attached to each row's icon, reads and updates these same selection
 * fields when the user taps.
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
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;
import com.calmenex.stu.module_set_preferences.SPInterest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

public final class InterestAdapter extends RecyclerView.Adapter {

    public final List<ModelSP2InterestsDataRecordInfo> interests;
    /**
     * Assigned the same list object as interests, so InterestClickListener writing through it
     * changes what the next bind reads.
     */
    public final List<ModelSP2InterestsDataRecordInfo> displayedInterests;
    public final Activity activity;
    /**
     * Null when the host is an SPInterest activity. This decides whether the selection is also
     * copied onto that activity.
     */
    public final InterestsFragment callback;
    /**
     * Index of the checked row, with -1 meaning none. It is set here during bind and by
     * InterestClickListener.
     */
    public int selectedPosition = -1;
    public ModelSP2InterestsDataRecordInfo selectedItem = null;

    public InterestAdapter(Activity activity,
                           List<ModelSP2InterestsDataRecordInfo> interests,
                           InterestsFragment callback) {
        this.activity = activity;
        this.interests = interests;
        this.callback = callback;
        this.displayedInterests = interests;
    }

    @Override
    public int getItemCount() {
        return interests != null ? interests.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        InterestViewHolder holder = (InterestViewHolder) holder1;
        ModelSP2InterestsDataRecordInfo interest = interests.get(position);

        // Picasso loads the normal-state icon asynchronously into the recycled image view, with no
        // success or error hook.
        Picasso.get().load(interest.getIconNormal()).into(holder.icon, null);
        holder.nameText.setText(interest.getInterestName());

        // The name match is exact and case-sensitive, and a null preference leaves every row
        // unchecked.
        if (AppEngine.setPrefInterest != null
                && AppEngine.setPrefInterest.equals(interest.getInterestName())) {
            holder.checkedIcon.setVisibility(View.VISIBLE);

            selectedPosition = holder.getAdapterPosition();
            selectedItem = interest;

            if (callback != null) {
                String selectedInterest = interest.getInterestName();
                int selectedInterestId = interest.getId();
                if (selectedInterest != null) {
                    AppEngine.setPrefInterest = selectedInterest;
                    AppEngine.setPrefInterestId = selectedInterestId;
                }
            } else {
                // With no fragment callback the activity must be an SPInterest, or this cast
                // throws. Its selectedArea and interestId are set even when the name is null.
                SPInterest spInterest = (SPInterest) activity;
                String selectedInterest = interest.getInterestName();
                int selectedInterestId = interest.getId();
                spInterest.selectedArea = selectedInterest;
                spInterest.interestId = selectedInterestId;
                if (selectedInterest != null) {
                    AppEngine.setPrefInterest = selectedInterest;
                    AppEngine.setPrefInterestId = selectedInterestId;
                }
            }
        } else {
            // The check is hidden so a recycled holder does not keep the mark from an interest
            // bound earlier.
            holder.checkedIcon.setVisibility(View.GONE);
        }

        InterestClickListener itemClick =
                new InterestClickListener(this, holder, interest);
        // Only the icon is clickable, not the name or the rest of the row.
        holder.icon.setOnClickListener(itemClick);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InterestViewHolder(ViewInflater.inflate(parent,
                R.layout.item_sp2, parent, false));
    }

    public static final class InterestViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView icon;
        public final CircleImageView checkedIcon;
        public final TextView nameText;

        public InterestViewHolder(View itemView) {
            super(itemView);
            // The view ids come from item_sp2, which is the layout created in onCreateViewHolder.
            icon = itemView.findViewById(R.id.civItemSp2);
            checkedIcon = itemView.findViewById(R.id.civItemSp2_checked);
            nameText = itemView.findViewById(R.id.tvItemSp2);
        }
    }
}
