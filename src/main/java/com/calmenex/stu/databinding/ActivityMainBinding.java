package com.calmenex.stu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calmenex.stu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_main: the drawer, the tab area (container, which also anchors snackbars), the
 * tab fragments' frame and the bottom navigation.
 */
public final class ActivityMainBinding {

    public final DrawerLayout rootView;
    public final DrawerLayout drawer;
    public final CoordinatorLayout container;
    public final FrameLayout fragmentContainer;
    public final BottomNavigationView bottomNav;
    public final NavigationView navView;

    private ActivityMainBinding(DrawerLayout rootView, CoordinatorLayout container, FrameLayout fragmentContainer,
                                BottomNavigationView bottomNav, NavigationView navView) {
        this.rootView = rootView;
        this.drawer = rootView;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.bottomNav = bottomNav;
        this.navView = navView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((DrawerLayout) root,
                root.findViewById(R.id.container),
                root.findViewById(R.id.flMain_fragments),
                root.findViewById(R.id.bottomNav),
                root.findViewById(R.id.navMain));
    }
}
