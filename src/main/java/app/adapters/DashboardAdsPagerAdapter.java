/*
 * Feeds a ViewPager with one image page per drawable resource id. instantiateItem inflates an
 * item_dashboard_adds page, sets its image, adds it to the container and returns the view itself
 * as the page key. isViewFromObject compares that key by identity, and destroyItem removes it. A
 * tap on a page acts by position: the first page shares a referral message, the second opens
 * FlightBooking, and the others do nothing.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.FlightBooking;

import androidx.viewpager.widget.PagerAdapter;

public final class DashboardAdsPagerAdapter extends PagerAdapter {

    public final int[] imageResIds;
    public final Context context;
    public final LayoutInflater inflater;

    public DashboardAdsPagerAdapter(FragmentActivity activity, int[] images) {
        this.context = activity;
        this.imageResIds = images;
        // The inflater is fetched once from the activity and reused for every page.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.imageResIds.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_dashboard_adds, container, false);

        final ImageView imageView = view.findViewById(R.id.ivItemDashboardItem);
        imageView.setImageResource(this.imageResIds[position]);

        // PagerAdapter leaves attaching the page to instantiateItem, so the page is added here
        // before it is returned.
        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (position == 0) {
                    // The message is built at tap time, so it uses whatever referral code and URL
                    // AppEngine holds at that moment.
                    String linkAndCode = "Just apply my code <" + AppEngine.myReferralCode + "> on Refer and Earn page OR click here: " + AppEngine.myReferralUrl;

                    AppEngine.shareText((Activity) context, "A LEADING DIGITAL MARKETPLACE FOR UNIVERSITY APPLICATIONS\n\nNo more endless searching & paperwork. Unigo simplifies the admissions process for the world’s leading universities. Creating space for you to do what you do best.\n\n" + linkAndCode);
                } else if (position == 1) {
                    // The context is the FragmentActivity passed to the constructor, so the
                    // activity is started directly from it.
                    context.startActivity(new Intent(context, FlightBooking.class));
                }
            }
        });

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
