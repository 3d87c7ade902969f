/*
 * Adapter for the interest picker in the Filter activity; each row shows one interest name in the
 * shared state-selector item layout. interestList is the list being drawn and is the very list the
 * caller passed in, while allItems is a one-time copy that InterestFilter searches. Filtering
 * rewrites interestList in place, and clicking a row passes its record to InterestClickListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class InterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ModelSP2InterestsDataRecordInfo> allItems;
    public final Activity context;
    public final InterestFilter filter;
    public final List<ModelSP2InterestsDataRecordInfo> interestList;

    public static final class InterestViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView name;

        public InterestViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.llItemStateSelector);
            this.name = (TextView) view.findViewById(R.id.tvItemStateSelector);
        }
    }

    /**
     * Requiring the Filter activity type here is what lets InterestFilter cast context back to it
     * for noDataText. Copying into allItems fixes the search source at construction, and a null
     * list throws on that copy.
     */
    public InterestAdapter(Filter activity, List<ModelSP2InterestsDataRecordInfo> list) {
        this.filter = new InterestFilter(this);
        this.context = activity;
        this.interestList = list;
        this.allItems = new ArrayList<>(list);
    }

    @Override
    public final int getItemCount() {
        List<ModelSP2InterestsDataRecordInfo> list = this.interestList;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        InterestViewHolder holder = (InterestViewHolder) viewHolder;
        ModelSP2InterestsDataRecordInfo modelSP2InterestsDataRecordInfo = this.interestList.get(i);
        String interestName = modelSP2InterestsDataRecordInfo.getInterestName();
        holder.name.setText(interestName);
        // The listener is rebuilt on every bind with the record now at this position, so a
        // recycled row never keeps a stale record.
        holder.container.setOnClickListener(new InterestClickListener(this, modelSP2InterestsDataRecordInfo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new InterestViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_custom_popup_state_selector, viewGroup, false));
    }
}
