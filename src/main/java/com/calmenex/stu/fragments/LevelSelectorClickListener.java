/*
 * Opens the level popup under levelSelectorText when the selector is tapped. The menu resource is
 * inflated and each entry of the levelSelector string array is added as an item. The same list is
 * passed to LevelMenuItemClickListener so a picked title can be matched back to its index. The
 * arrow icon animates down-to-up on open, and LevelMenuDismissListener reverses it on close.
 */
package com.calmenex.stu.fragments;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.calmenex.stu.R;

import java.util.Arrays;
import java.util.List;

public final class LevelSelectorClickListener implements View.OnClickListener {
    public final ScoutDashboardFragment it; public final ImageView arrowIcon;

    public LevelSelectorClickListener(ScoutDashboardFragment scoutDashboardFragment, ImageView dropIcon) {
        this.it = scoutDashboardFragment;
        this.arrowIcon = dropIcon;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(it.requireActivity(), it.levelSelectorText);
        popupMenu.getMenuInflater().inflate(R.menu.menu_popup_level_selector, popupMenu.getMenu());
        String[] array = it.getResources().getStringArray(R.array.levelSelector);
        List <String> list = Arrays.asList(array);
        // Array items are appended after any items from the inflated menu resource, in array
        // order.
        for (int j = 0; j <= list.size() - 1; j++) popupMenu.getMenu().add(list.get(j));
        popupMenu.setOnMenuItemClickListener(new LevelMenuItemClickListener(this, list));
        popupMenu.show();
        arrowIcon.setImageResource(R.drawable.avd_down_to_up);
        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) arrowIcon.getDrawable();
        drawable.start();
        popupMenu.setOnDismissListener(new LevelMenuDismissListener(this));
    }
}
