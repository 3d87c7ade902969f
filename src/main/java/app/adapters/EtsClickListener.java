/*
 * Applies an English test type chosen in the Filter screen's popup, then refreshes programs and
 * closes the popup.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;

public final class EtsClickListener implements View.OnClickListener {

    public final StateSelectorAdapter3 adapter;
    public final ModelSP5ETSDataRecordInfo ets;

    public EtsClickListener(StateSelectorAdapter3 adapter, ModelSP5ETSDataRecordInfo ets) {
        this.adapter = adapter;
        this.ets = ets;
    }

    @Override
    public void onClick(View view) {
        // "All" removes the englishTestType parameter, and any other name is stored as its value.
        // Either way, the button then shows the chosen name.
        if (ets.getEtsName().equals("All"))
            ((Filter) adapter.activity).filterParams.remove("englishTestType");
        else
            ((Filter) adapter.activity).filterParams.put("englishTestType", ets.getEtsName());

        ((Filter) adapter.activity).refreshPrograms();
        ((Filter) adapter.activity).searchEditText.clearFocus();
        ((Filter) adapter.activity).etsButton.setText(ets.getEtsName());
        ((Filter) adapter.activity).popupWindow.dismiss();
    }
}
