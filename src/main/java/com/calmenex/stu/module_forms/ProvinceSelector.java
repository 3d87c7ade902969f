/*
 * Opens the province list as a searchable popup just below the tapped view, built from a copy of
 * AppEngine.loginCountriesSecond. While that list is null, the click asks for the states again and
 * shows a toast instead of opening. The popup, its search box and selectorType "1" are stored on
 * the owning GICAccount. provinceArrow animates up on open, and ProvincePopupDismissListener
 * animates it back down when the window closes.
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

import app.adapters.CountryAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceSelector implements View.OnClickListener {
    public final GICAccount owner;

    public ProvinceSelector(GICAccount gicAccount) {
        owner = gicAccount;
    }

    public final void onClick(View view) {
        GICAccount gicAccount = owner;
        List<ModelLoginCountriesDataRecordInfo> list = AppEngine.loginCountriesSecond;
        if (list == null) {
            // The same state request that GICAccount.onCreate starts, repeated with the same
            // arguments.
            ApiResponses.welcomeInventoryStates(gicAccount, 38);
            AppEngine.showToast(gicAccount, "info", "State list not loaded yet");
            return;
        }
        // The primary phone-code popup sets the same value.
        gicAccount.selectorType = "1";
        // The adapter gets a copy, not the shared AppEngine list.
        ArrayList states = new ArrayList(list);
        // Clears the error border that submit sets when no province is chosen.
        gicAccount.provinceSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        gicAccount.popupWindow = new PopupWindow(gicAccount);
        View layout = gicAccount.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        gicAccount.popupWindow.setContentView(layout);
        gicAccount.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        gicAccount.popupWindow.setOutsideTouchable(true);
        gicAccount.popupWindow.setFocusable(true);
        gicAccount.popupWindow.setElevation(5.0f);
        gicAccount.popupWindow.setHeight(-2);
        // The height of -2 is WRAP_CONTENT; the width matches provinceSelector.
        gicAccount.popupWindow.setWidth(gicAccount.provinceSelector.getWidth());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int top = location[1];
        // The popup's top edge is the view's bottom on screen: top 500 plus height 80 places the
        // list at y=580.
        int height = view.getHeight() + top;
        gicAccount.searchField = (EditText) layout.findViewById(R.id.etSelect);
        TextView textView = (TextView) layout.findViewById(R.id.tvSelect_noData);
        gicAccount.searchField.setHint("Search Province");
        gicAccount.searchField.requestFocus();
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rvSelect);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        CountryAdapter countryAdapter = new CountryAdapter(gicAccount, states);
        // Gravity 0 is NO_GRAVITY, so x and height are screen coordinates.
        gicAccount.popupWindow.showAtLocation(view, 0, x, height);
        recyclerView.setAdapter(countryAdapter);
        GICAccount.hideKeyboard(gicAccount);
        // Typing in the search box filters only this popup's adapter.
        gicAccount.searchField.addTextChangedListener(new ProvinceSearchWatcher(countryAdapter));
        gicAccount.provinceArrow.setImageResource(R.drawable.avd_down_to_up);
        ((AnimatedVectorDrawable) gicAccount.provinceArrow.getDrawable()).start();
        gicAccount.popupWindow.setOnDismissListener(new ProvincePopupDismissListener(this));
    }
}
