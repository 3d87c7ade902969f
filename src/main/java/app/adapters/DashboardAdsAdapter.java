/*
 * Supplies a ViewPager with one page per drawable resource id in imageResIds, each page being an
 * inflated banner layout whose image shows that drawable. The page's own root view is also the key
 * the pager tracks. So instantiateItem adds the view to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes that same view. Tapping any
 * banner, at any position, builds one referral share message from AppEngine's current code and
 * link and passes it to AppEngine.shareText.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import androidx.viewpager.widget.PagerAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

public final class DashboardAdsAdapter extends PagerAdapter {

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Array order fixes page order, and the array length is the page count, so an empty array
     * yields no pages.
     */
    public final int[] imageResIds;

    public DashboardAdsAdapter(FragmentActivity context, final int[] imageResIds) {

        this.context = context;
        this.imageResIds = imageResIds;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return this.imageResIds.length;

    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {

        // Identity check, because the key is the page view returned from instantiateItem; the cast
        // holds only while the banner layout's root is a LinearLayout.
        return view == (LinearLayout) object;

    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with attachToRoot false and added explicitly below, because the pager expects
        // instantiateItem itself to attach the page to the container.
        final View itemView = this.inflater.inflate(R.layout.item_dashboard_adds2, container, false);
        final ImageView imageView = itemView.findViewById(R.id.ivItemDashboardItem2);
        imageView.setImageResource(this.imageResIds[position]);
        container.addView(itemView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The referral code and link are read at click time, so a tap after they change
                // shares the new values.
                final String codeMessage = "Just apply my code <" + AppEngine.myReferralCode + "> on Refer and Earn page OR click here: " + AppEngine.myReferralUrl;
                final String message = "A LEADING DIGITAL MARKETPLACE FOR UNIVERSITY APPLICATIONS\n\nNo more endless searching & paperwork. Campusly simplifies the admissions process for the world\u2019s leading universities. Creating space for you to do what you do best.\n\n" + codeMessage;
                // The constructor only accepts a FragmentActivity, so this cast of the stored
                // context to Activity holds.
                AppEngine.shareText((Activity) context, message);

            }
        });
        return itemView;

    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {

        container.removeView((LinearLayout) object);

    }
}
