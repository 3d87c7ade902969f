/*
 * Lists state names in a selection popup and owns the StateFilter that narrows them. As with the
 * country selector, the caller's list is the live data that the filter rewrites in place.
 * allStates is a copy taken once in the constructor, and every search reads it. Each bound row
 * gets a StateSelectListener for its record.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import app.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class StateSelectorAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ModelLoginCountriesDataRecordInfo> states;
    public final ArrayList allStates;
    /**
     * Built in the field initialiser, which runs before the constructor body; the filter reads
     * states and allStates only when filtering is invoked, after they are assigned.
     */
    public final StateFilter filter = new StateFilter(this);

    public StateSelectorAdapter2(AppCompatActivity activity, ArrayList<ModelLoginCountriesDataRecordInfo> states) {
        this.activity = activity;
        this.states = states;
        this.allStates = new ArrayList(states);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return this.states != null ? this.states.size() : 0;
    }

    public final static class StateHolder extends RecyclerView.ViewHolder {

        public final LinearLayout itemLayout;
        public final TextView nameView;

        public StateHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.llItemStateSelector);
            this.nameView = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        StateHolder holder = (StateHolder) viewHolder;
        ModelLoginCountriesDataRecordInfo state = this.states.get(i);

        // Only the name is shown; unlike the country rows, there is no image to load.
        String stateName = state.getCountryName();
        holder.nameView.setText(stateName);

        StateSelectListener stateSelectListener = new StateSelectListener(this, state);
        holder.itemLayout.setOnClickListener(stateSelectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StateHolder(ViewInflater.inflate(viewGroup, R.layout.item_custom_popup_state_selector, viewGroup, false));
    }
}
