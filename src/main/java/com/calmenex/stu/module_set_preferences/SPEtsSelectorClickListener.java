/*
 * Opens a popup under the SPEts test selector that lists spEts.testScores through an EtsAdapter,
 * and keeps it in spEts.popup. It also starts the down-to-up arrow animation.
 * SPEtsPopupDismissListener, attached last, reverses the arrow when the popup closes.
 */
package com.calmenex.stu.module_set_preferences;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.EtsAdapter;

import com.calmenex.stu.R;

public final class SPEtsSelectorClickListener implements View.OnClickListener {
    public final SPEts spEts;
    public final ImageView arrowView;

    public SPEtsSelectorClickListener(SPEts spEts, ImageView imageView) {
        this.spEts = spEts;
        this.arrowView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new window and overwrites spEts.popup.
        spEts.popup = new PopupWindow(spEts);

        View view2 = spEts.getLayoutInflater().inflate(R.layout.custom_popup, null);
        spEts.popup.setContentView(view2);
        spEts.popup.setBackgroundDrawable(new ColorDrawable(-1));
        // Outside touches together with focus let a tap elsewhere close the popup, which fires the
        // dismiss listener.
        spEts.popup.setOutsideTouchable(true);
        spEts.popup.setFocusable(true);

        // Set popup elevation
        spEts.popup.setElevation(5.0F);

        /*set popup size*/
        spEts.popup.setHeight(-2);
        // Height -2 is WRAP_CONTENT, so the popup sizes to its list. The width matches the
        // selector so the list lines up under it.
        spEts.popup.setWidth(spEts.selectorLayout.getWidth());

        /*get the location of the anchor view on the screen*/
        int[] location = new int[2];
        spEts.selectorLayout.getLocationOnScreen(location);
        int x = location[0];
        // Screen coordinates put the popup's top-left corner at the selector's bottom-left. A
        // selector at (40, 300) that is 120 tall gives (40, 420).
        int y = location[1] + spEts.selectorLayout.getHeight();

        // Set up RecyclerView
        RecyclerView rv = view2.findViewById(R.id.rvFsp4_testScore);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false));
        // testScores is passed as it is, which is null when the cache was null.
        EtsAdapter etsAdapter = new EtsAdapter(spEts, spEts.testScores, null);

        // Show popup below the anchor view
        spEts.popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        rv.setAdapter(etsAdapter);

        // ----------------------------------------------------------
        ImageView iv = arrowView;
        iv.setImageResource(R.drawable.avd_down_to_up);
        ((AnimatedVectorDrawable) iv.getDrawable()).start();

        // ----------------------------------------------------------
        // Handle popup dismiss event
        spEts.popup.setOnDismissListener(new SPEtsPopupDismissListener(this));
    }
}
