/*
 * Opens the level popup when the level label is tapped. The menu is built from a menu resource
 * plus one item per entry in StudentStatus.levelNames, and the arrow plays its down-to-up
 * animation. Both menu listeners receive this object so they can reach the activity, the label and
 * the arrow.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.calmenex.stu.R;

final class LevelSelectorClickListener implements View.OnClickListener {
    final StudentStatus studentStatus;
    final TextView levelLabel;
    final ImageView levelArrow;

    LevelSelectorClickListener(StudentStatus studentStatus, TextView levelLabel, ImageView levelArrow) {
        this.studentStatus = studentStatus;
        this.levelLabel = levelLabel;
        this.levelArrow = levelArrow;
    }

    @Override
    public final void onClick(View v) {
        StudentStatus s = studentStatus;
        PopupMenu menu = new PopupMenu(s, levelLabel);
        menu.getMenuInflater().inflate(R.menu.menu_popup_level_selector, menu.getMenu());

        // Level items are appended after the resource items in levelNames order, so their titles
        // are the same strings LevelMenuItemClickListener searches for.
        for (int i = 0; i <= s.levelNames.size() - 1; i++)
            menu.getMenu().add(s.levelNames.get(i));

        menu.setOnMenuItemClickListener(new LevelMenuItemClickListener(this));

        menu.show();

        levelArrow.setImageResource(R.drawable.avd_down_to_up);
        Drawable drawable1 = levelArrow.getDrawable();
        ((AnimatedVectorDrawable) drawable1).start();
        menu.setOnDismissListener(new LevelMenuDismissListener(this));
    }
}
