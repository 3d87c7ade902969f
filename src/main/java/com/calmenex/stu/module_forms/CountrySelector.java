/*
 * Opens the country list as a searchable popup just below the tapped view, built from a copy of
 * AppEngine.loginCountries. If that list is still null, the click asks for it again and shows a
 * toast instead of opening. The popup, its search box and selectorType "3" are stored on the
 * owning GICAccount. The countryArrow icon animates upward on open, and
 * CountrySelectorDismissListener animates it back down when the window closes.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FormCountryAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;
import java.util.List;

public final class CountrySelector implements View.OnClickListener {
    public final GICAccount owner;

    public CountrySelector(GICAccount gicAccount) {
        owner = gicAccount;
    }

    public final void onClick(View view) {
        GICAccount gicAccount = owner;
        List<ModelLoginCountriesDataRecordInfo> list = AppEngine.loginCountries;
        if (list == null) {
            ApiResponses.loginCountries(gicAccount);
            AppEngine.showToast(gicAccount, "info", "Countries list not loaded yet");
            return;
        }
        // Marks the country list as the popup opened last.
        gicAccount.selectorType = "3";
        // The adapter gets its own copy, so filtering works on this list and not on the shared
        // AppEngine list.
        ArrayList countries = new ArrayList(list);
        // Restores the normal border in case submit has set the error shape on this field.
        gicAccount.countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        gicAccount.popupWindow = new PopupWindow(gicAccount);
        View layout = gicAccount.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        gicAccount.popupWindow.setContentView(layout);
        gicAccount.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        gicAccount.popupWindow.setOutsideTouchable(true);
        gicAccount.popupWindow.setFocusable(true);
        gicAccount.popupWindow.setElevation(5.0f);
        gicAccount.popupWindow.setHeight(-2);
        // A height of -2 (set above) is WRAP_CONTENT, and the width matches the country field so
        // the list lines up under it.
        gicAccount.popupWindow.setWidth(gicAccount.countrySelector.getWidth());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int top = location[1];
        // The popup's top edge is the view's bottom edge on screen: a view at y=300 with height 90
        // puts the list at y=390.
        int height = view.getHeight() + top;
        gicAccount.searchField = (EditText) layout.findViewById(R.id.etSelect);
        TextView textView = (TextView) layout.findViewById(R.id.tvSelect_noData);
        gicAccount.searchField.setHint("Search Country");
        gicAccount.searchField.requestFocus();
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rvSelect);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        FormCountryAdapter adapter = new FormCountryAdapter(gicAccount, countries);
        // Gravity 0 is NO_GRAVITY, so x and height are taken as absolute screen coordinates.
        gicAccount.popupWindow.showAtLocation(view, 0, x, height);
        recyclerView.setAdapter(adapter);
        GICAccount.hideKeyboard(gicAccount);
        gicAccount.searchField.addTextChangedListener(new CountrySearchWatcher(adapter));
        gicAccount.countryArrow.setImageResource(R.drawable.avd_down_to_up);
        ((AnimatedVectorDrawable) gicAccount.countryArrow.getDrawable()).start();
        // Each open registers a new listener on the new window, so every popup animates the arrow
        // back on its own dismissal.
        gicAccount.popupWindow.setOnDismissListener(new CountrySelectorDismissListener(this));
    }
}
