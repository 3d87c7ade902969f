/*
 * Supplies the pages of a ViewPager2 from one of three fragment sets, chosen by pageType at
 * construction. Type 0 gives the timeline, application staff, conversation and transactions pages.
 * Type 1 gives recommended and all programs. Any other type gives the preferences steps. The
 * number of pages comes only from the pageCount the caller passes, and each createFragment call
 * returns a new fragment for the given position.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.preferences.CountriesFragment;
import app.preferences.EducationFragment;
import app.preferences.EducationFragment2;
import app.preferences.InterestsFragment;
import app.preferences.PasscodeFragment;
import app.preferences.PassportFragment;
import com.calmenex.stu.fragments.AllProgramsFragment;
import com.calmenex.stu.fragments.ApplicationStaffFragment;
import com.calmenex.stu.fragments.ConversationFragment;
import com.calmenex.stu.fragments.RecommendedProgramsFragment;
import com.calmenex.stu.fragments.TimelineFragment;
import com.calmenex.stu.fragments.TransactionsFragment;
import com.calmenex.stu.module_set_preferences.TestScoreFragment;

public final class ViewPagerAdapter extends FragmentStateAdapter
{

    /**
     * Selects the fragment set in createFragment: 0, 1 or any other value for preferences.
     */
    public final int pageType;
    /**
     * Not checked against the number of fragments each set defines, so it must match the set
     * chosen by pageType.
     */
    public final int pageCount;

    public ViewPagerAdapter(@NonNull final FragmentManager fragmentManager,
                            @NonNull final Lifecycle lifecycle,
                            final int pageCount,
                            final int pageType) {

        super(fragmentManager, lifecycle);
        this.pageType = pageType;
        this.pageCount = pageCount;

    }

    @Override
    public int getItemCount()
    {
        // ViewPager2 asks for positions 0 to pageCount - 1. With pageType 1 and pageCount 2,
        // positions 0 and 1 are requested.
        return pageCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position)
    {
        switch (pageType)
        {
            case 0:
                {
                    // Position 0, or any position not listed, gives TimelineFragment.
                    if (position == 3)
                    {
                        return new TransactionsFragment();
                    }
                    else if (position == 2)
                    {
                        return new ConversationFragment();
                    }
                    else if (position == 1)
                    {
                        return new ApplicationStaffFragment();
                    }
                    else
                    {
                        return new TimelineFragment();
                    }
                }
            case 1:
            {
                // Only position 1 gives AllProgramsFragment; every other position gives
                // RecommendedProgramsFragment.
                if (position == 1)
                {
                    return new AllProgramsFragment();
                }
                else
                {
                    return new RecommendedProgramsFragment();
                }
            }
            // Covers every pageType other than 0 and 1. Positions 1 to 6 map to the listed steps,
            // and position 0 or any larger position gives CountriesFragment.
            default:
                {
                    if (position == 1)
                    {
                        return new InterestsFragment();
                    }
                    else if (position == 2)
                    {
                        return new EducationFragment();
                    }
                    else if (position == 3)
                    {
                        return new EducationFragment2();
                    }
                    else if (position == 4)
                    {
                        return new TestScoreFragment();
                    }
                    else if (position == 5)
                    {
                        return new PassportFragment();
                    }
                    else if (position == 6)
                    {
                        return new PasscodeFragment();
                    }
                    else
                    {
                        // With a pageCount of 7, positions 0 to 6 each get a different fragment,
                        // starting with CountriesFragment at position 0.
                        return new CountriesFragment();
                    }
                }
        }
    }
}
