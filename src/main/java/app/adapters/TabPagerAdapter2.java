/*
 * Supplies the pages of the community ViewPager2. Position 1 creates a CommunityFollowingFragment
 * and every other position a CommunityFeedFragment. With pageCount 2, page 0 is the feed and page
 * 1 is following; a pageCount of 3 would add a second feed page.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmenex.stu.fragments.CommunityFeedFragment;
import com.calmenex.stu.fragments.CommunityFollowingFragment;

public final class TabPagerAdapter2 extends FragmentStateAdapter {
    public final int pageCount;

    public TabPagerAdapter2(FragmentManager fm, Lifecycle lifecycle, int pageCount) {
        super(fm, lifecycle);
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter calls this when a page needs a fragment, so each call returns a new
        // instance.
        if (position == 1) return new CommunityFollowingFragment();
        else return new CommunityFeedFragment();
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
