package databinding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.stu.tech_toolkit.widgets.CustomTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for R.layout.activity_webinar, written in the form the build tool would generate.
 * Holds the root, the back button, the tabs and the pager.
 */
public final class WebinarBinding {

    public final LinearLayout rootView;
    public final FloatingActionButton backButton;
    public final CustomTabLayout tabLayout;
    public final ViewPager2 viewPager;

    public WebinarBinding(LinearLayout rootView, FloatingActionButton backButton, CustomTabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
