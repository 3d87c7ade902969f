/*
 * Opens the city picker popup under the tapped city selector on the Welcome screen. It first
 * checks that a country and a state are chosen and that AppEngine holds a city list. The popup
 * holds a search field and a RecyclerView backed by WelcomeCountryAdapter over a copy of that
 * list, and the popup and its views are stored in Welcome's shared fields. A CityFilterWatcher
 * filters the rows as the user types, and CityDismissListener reverses the arrow animation started
 * here when the popup closes.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WelcomeCountryAdapter;
import app.util.StringUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;

public final class CityClickListener implements View.OnClickListener {
    public final Welcome welcome;

    public CityClickListener(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void onClick(View v) {
        Welcome activity = welcome;


            // The checks run in form order, so with neither chosen only the country toast shows.
            // Each check returns before any view or popup changes.
            if (StringUtils.textEquals(activity.countryView, "Select")) {
                AppEngine.showToast(activity, "info", "Select Country First");
                return;
            }

            if (StringUtils.textEquals(activity.stateView, "Select")) {
                AppEngine.showToast(activity, "info", "Select State First");
                return;
            }

            // Resets the selector to its normal background, undoing the error background the
            // submit handler sets when no city is chosen.
            activity.cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

            // A null city list keeps "Select" shown, so the submit check still stops on the city,
            // and the cities are requested.
            if (AppEngine.loginCountriesThird == null) {
                activity.cityView.setText("Select");
                ApiResponses.welcomeInventoryCities(activity, activity.selectedStateId);
                AppEngine.showToast(activity, "info", "Cities list not loaded yet");

                return;
            }

            // The adapter gets a copy, so later changes to the shared list in AppEngine do not
            // alter the rows of this popup.
            ArrayList cityList = new ArrayList<>(AppEngine.loginCountriesThird);

            // With an empty list the selector is disabled and reads No Cities, leaving
            // selectedCityId at -1. Because that text differs from Select, the submit check passes
            // the city step. The popup still opens, with no rows, and taps on the now disabled
            // selector no longer reach this listener.
            if (cityList.size() == 0) {

                activity.selectedCityId = -1;

                activity.cityView.setEnabled(false);

                activity.cityView.setText("No Cities");
                activity.cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_disabled);

            } else {
                activity.cityView.setEnabled(true);
                activity.cityView.setText("Select");
                activity.cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_drop_down);
            }


            activity.popupWindow = new PopupWindow(activity);
            View popupView = activity.getLayoutInflater().inflate(R.layout.custom_popup2, null);
            activity.popupWindow.setContentView(popupView);

            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            activity.popupWindow.setOutsideTouchable(true);
            activity.popupWindow.setFocusable(true);
            activity.popupWindow.setElevation(5.0F);
            activity.popupWindow.setHeight(-2);
            // The width follows the country selector, so the country, state and city popups all
            // share one width.
            activity.popupWindow.setWidth(activity.countryView.getWidth());

            // For a selector whose top-left corner is at screen (40, 600) and whose height is 120,
            // the popup opens at (40, 720), just under it.
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            int x = xy[0];
            int y = xy[1];
            // The y position is the tapped city selector's top plus its height, with gravity 0
            // making both coordinates absolute.
            y += v.getHeight();

            activity.popupSearchField = popupView.findViewById(R.id.etSelect);
            activity.popupNoDataView = popupView.findViewById(R.id.tvSelect_noData);
            activity.popupSearchField.setHint("Search City");
            activity.popupSearchField.requestFocus();
            RecyclerView recyclerView = popupView.findViewById(R.id.rvSelect);
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
            recyclerView.setLayoutManager(layoutManager);
            WelcomeCountryAdapter adapter = new WelcomeCountryAdapter(activity, cityList);
            activity.popupWindow.showAtLocation(v, 0, x, y);

            recyclerView.setAdapter(adapter);

            Welcome.hideKeyboard(welcome);

            // The search field is a new view for each popup, so each open gets one watcher bound
            // to this popup's adapter.
            activity.popupSearchField.addTextChangedListener(new CityFilterWatcher(adapter));

            // The arrow shows the up animation while the popup is open. The cast relies on the
            // resource inflating as an AnimatedVectorDrawable.
            activity.cityArrow.setImageResource(R.drawable.avd_down_to_up);

            Drawable drawable = activity.cityArrow.getDrawable();
            ((AnimatedVectorDrawable) drawable).start();

            // Attached on every open, because each tap builds a new PopupWindow.
            activity.popupWindow.setOnDismissListener(new CityDismissListener(this));
    }
}
