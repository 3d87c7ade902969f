/*
 * Creates the pages of a ViewPager2, either for program details or for a four-tab screen, choosing
 * each fragment by a type code and the page index.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmenex.stu.fragments.ProgramDetailDetailsFragment;
import com.calmenex.stu.fragments.RequirementsFragment;

import tabs.FirstTabFragment;
import tabs.FourthTabFragment;
import tabs.SecondTabFragment;
import tabs.ThirdTabFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public final int pageCount, type;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageCount, int type) {
        super(fragmentManager, lifecycle);

        this.type = type;
        this.pageCount = pageCount;
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    @Override
    public Fragment createFragment(int i) {
        // Type 0 gives RequirementsFragment at index 1 and ProgramDetailDetailsFragment at every
        // other index. Any other type maps indices 1, 2 and 3 to the second, third and fourth tab
        // fragments, and every other index, including 0, to FirstTabFragment. Example: type 5 with
        // pageCount 2 shows FirstTabFragment, then SecondTabFragment.
        switch (type) {
            case 0:
                return i == 1 ? new RequirementsFragment() : new ProgramDetailDetailsFragment();
            default:
                return i == 1 ? new SecondTabFragment() : i == 2 ? new ThirdTabFragment() : i == 3 ? new FourthTabFragment() : new FirstTabFragment();
        }
    }
}
