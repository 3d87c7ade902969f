/*
 * Opens the state picker popup under the tapped state selector once a country is chosen, listing a
 * copy of AppEngine.loginCountriesSecond through StateSelectorAdapter2. If that list is null, it
 * requests the states for selectedCountryId and shows a toast instead of opening. Like the other
 * two pickers, it stores the popup and its search and no-data views in Welcome's shared fields. It
 * filters through a StateFilterWatcher and lets StateDismissListener reverse the arrow animation.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StateSelectorAdapter2;
import app.util.StringUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;

public final class StateClickListener implements View.OnClickListener {
    public final Welcome welcome;

    public StateClickListener(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void onClick(View v) {
        Welcome activity = welcome;


            // Stops before anything changes while the country selector still reads Select, the
            // same placeholder the submit handler checks.
            if (StringUtils.textEquals(activity.countryView, "Select")) {
                AppEngine.showToast(activity, "info", "Select country first");
                return;

            }
            // Clears the error background the submit handler sets when no state is chosen; the
            // city selector is left as it is.
            activity.stateView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);


            if (AppEngine.loginCountriesSecond == null) {
                // The request uses the country id held on the screen at the time of the tap.
                ApiResponses.welcomeInventoryStates(activity, activity.selectedCountryId);
                AppEngine.showToast(activity, "info", "State list not loaded yet");

                return;
            }


            // Unlike the city picker, there is no empty-list case here: an empty list opens a
            // popup with no rows, and the selector keeps its current text.
            ArrayList stateList = new ArrayList<>(AppEngine.loginCountriesSecond);


            activity.popupWindow = new PopupWindow(activity);
            View popupView = activity.getLayoutInflater().inflate(R.layout.custom_popup2, null);
            activity.popupWindow.setContentView(popupView);
            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            activity.popupWindow.setOutsideTouchable(true);
            activity.popupWindow.setFocusable(true);
            activity.popupWindow.setElevation(5.0F);
            activity.popupWindow.setHeight(-2);
            // Sized to the country selector's width, like the other two popups.
            activity.popupWindow.setWidth(activity.countryView.getWidth());
            // With the state selector at screen (40, 900) and 120 tall, the popup's top-left
            // corner lands at (40, 1020).
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            int x = xy[0];
            int y = xy[1];
            y += v.getHeight();

            activity.popupSearchField = popupView.findViewById(R.id.etSelect);
            activity.popupNoDataView = popupView.findViewById(R.id.tvSelect_noData);

            activity.popupSearchField.setHint("Search State");
            activity.popupSearchField.requestFocus();
            RecyclerView recyclerView = popupView.findViewById(R.id.rvSelect);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            StateSelectorAdapter2 adapter = new StateSelectorAdapter2(activity, stateList);
            activity.popupWindow.showAtLocation(v, 0, x, y);

            recyclerView.setAdapter(adapter);

            Welcome.hideKeyboard(activity);

            activity.popupSearchField.addTextChangedListener(new StateFilterWatcher(adapter));

            activity.stateArrow.setImageResource(R.drawable.avd_down_to_up);
            Drawable drawable = activity.stateArrow.getDrawable();

            ((AnimatedVectorDrawable) drawable).start();

            activity.popupWindow.setOnDismissListener(new StateDismissListener(this));
    }
}
