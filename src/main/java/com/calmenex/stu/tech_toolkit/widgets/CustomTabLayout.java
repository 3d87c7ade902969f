package com.calmenex.stu.tech_toolkit.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Sets TabLayout's private requestedTabMinWidth to an equal share of the width, for example 1080 px
     * over 4 tabs gives 270. Reflection errors are only printed.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try {
            // Avoids dividing by zero tabs.
            if (getTabCount() == 0) return;

            Field field = TabLayout.class.getDeclaredField("requestedTabMinWidth");
            field.setAccessible(true);

            field.set(this, (int) ((getMeasuredWidth() * 1.0f) / getTabCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
