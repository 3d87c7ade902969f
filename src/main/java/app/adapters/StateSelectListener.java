/*
 * Handles a tap on a state row. On the Filter screen it updates filterParams, reloads programs,
 * relabels the state button and closes the popup. On any other screen, cast to Welcome, it records
 * the state, resets the city label and requests that state's cities through
 * ApiResponses.welcomeInventoryCities.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

public final class StateSelectListener implements View.OnClickListener {
    
    public final StateSelectorAdapter2 adapter;
    public final ModelLoginCountriesDataRecordInfo state;
    
    public StateSelectListener(StateSelectorAdapter2 adapter, ModelLoginCountriesDataRecordInfo state) {
        this.adapter = adapter;
        this.state = state;
    }
    
    @Override
    public void onClick(View v) {
        if (this.adapter.activity.toString().contains("Filter")) {
            // A row named "All" removes the stateId key, so no state constraint remains; any other
            // row stores its id.
            if (state.getCountryName().equals("All")) {
                ((Filter) this.adapter.activity).filterParams.remove("stateId");
            } else {
                ((Filter) this.adapter.activity).filterParams.put("stateId", this.state.getId());
            }
            
            ((Filter) this.adapter.activity).refreshPrograms();
            ((Filter) this.adapter.activity).searchEditText.clearFocus();
            ((Filter) this.adapter.activity).stateButton.setText(this.state.getCountryName());
            ((Filter) this.adapter.activity).popupWindow.dismiss();
            
        } else {
            ((Welcome) this.adapter.activity).stateView.setText(this.state.getCountryName());
            ((Welcome) this.adapter.activity).selectedStateId = this.state.getId();
            ((Welcome) this.adapter.activity).popupSearchField.clearFocus();
            ((Welcome) this.adapter.activity).popupWindow.dismiss();
            ((Welcome) this.adapter.activity).cityView.setText("Select");
            // This runs after the city label is reset to "Select", so the earlier city no longer
            // shows while cities for the new state are requested.
            ApiResponses.welcomeInventoryCities(this.adapter.activity,
                    this.state.getId());
        }
    }
}
