package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmenex.stu.fragments.ApplicationsActiveFragment;
import com.calmenex.stu.fragments.ArchivedApplicationsFragment;
import com.calmenex.stu.fragments.UpcomingWebinarFragment;
import com.calmenex.stu.fragments.CurrentWebinarFragment;
import com.calmenex.stu.fragments.CompletedWebinarFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final int pageCount;
    public final int variant;

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageCount,
            int variant) {
        super(fragmentManager, lifecycle);
        this.variant = variant;
        this.pageCount = pageCount;
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        // variant 0 shows applications: position 1 is archived and every other position is active.
        // Any other variant shows webinars: 2 gives CompletedWebinarFragment, 1 gives
        // UpcomingWebinarFragment and the rest give CurrentWebinarFragment. Positions run from 0 to
        // pageCount - 1, so pageCount 2 with variant 0 gives active, then archived.
        switch (variant) {
            case 0:
                if (position == 1) {
                    return new ArchivedApplicationsFragment();
                }
                return new ApplicationsActiveFragment();
            default:
                if (position == 2) {
                    return new CompletedWebinarFragment();
                }
                if (position == 1) {
                    return new UpcomingWebinarFragment();
                }
                return new CurrentWebinarFragment();
        }
    }
}
