/*
 * Opens a two-item popup without search, listing the first two strings of gicOptions just below
 * the tapped view. Each string is wrapped in a ModelLoginCountriesDataRecordInfo so the
 * CountryAdapter also used for provinces can show it. The popup and its hidden search box are
 * stored on the owning GICAccount with selectorType "2". gicArrow animates up on open, and
 * GicPopupDismissListener animates it back down on close.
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

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class GicSelector implements View.OnClickListener {
    /**
     * Must hold at least two String entries, because onClick reads indexes 0 and 1 and casts them.
     */
    public final List gicOptions;
    public final GICAccount owner;

    public GicSelector(GICAccount gicAccount, ArrayList arrayList) {
        owner = gicAccount;
        gicOptions = arrayList;
    }

    public final void onClick(View view) {
        GICAccount gicAccount = owner;
        // The secondary phone-code popup sets the same value, so this field alone does not tell
        // the two apart.
        gicAccount.selectorType = "2";
        ArrayList options = new ArrayList();
        options.add(new ModelLoginCountriesDataRecordInfo((String) gicOptions.get(0)));
        options.add(new ModelLoginCountriesDataRecordInfo((String) gicOptions.get(1)));
        // Clears the error border that submit applies when no type is picked.
        gicAccount.gicSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
        gicAccount.popupWindow = new PopupWindow(gicAccount);
        View layout = gicAccount.getLayoutInflater().inflate(R.layout.custom_popup2, null);
        gicAccount.popupWindow.setContentView(layout);
        gicAccount.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
        gicAccount.popupWindow.setOutsideTouchable(true);
        gicAccount.popupWindow.setFocusable(true);
        gicAccount.popupWindow.setElevation(5.0f);
        gicAccount.popupWindow.setHeight(-2);
        // The popup width follows gicSelector; the -2 height above is WRAP_CONTENT.
        gicAccount.popupWindow.setWidth(gicAccount.gicSelector.getWidth());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int top = location[1];
        int height = view.getHeight() + top;
        EditText editText = (EditText) layout.findViewById(R.id.etSelect);
        gicAccount.searchField = editText;
        // The search box and the no-data label are hidden for this fixed two-item list.
        editText.setVisibility(View.GONE);
        TextView textView = (TextView) layout.findViewById(R.id.tvSelect_noData);
        textView.setVisibility(View.GONE);
        if (gicAccount.searchField.getVisibility() == 0) {
            gicAccount.searchField.setHint("Search Country");
            gicAccount.searchField.requestFocus();
        }
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rvSelect);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        CountryAdapter adapter = new CountryAdapter(gicAccount, options);
        // Placed with gravity 0 (NO_GRAVITY) at the tapped view's left edge and bottom edge on
        // screen.
        gicAccount.popupWindow.showAtLocation(view, 0, x, height);
        recyclerView.setAdapter(adapter);
        GICAccount.hideKeyboard(gicAccount);
        gicAccount.searchField.addTextChangedListener(new GicSearchWatcher(adapter));
        gicAccount.gicArrow.setImageResource(R.drawable.avd_down_to_up);
        ((AnimatedVectorDrawable) gicAccount.gicArrow.getDrawable()).start();
        gicAccount.popupWindow.setOnDismissListener(new GicPopupDismissListener(this));
    }
}
