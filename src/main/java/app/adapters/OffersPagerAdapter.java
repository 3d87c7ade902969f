/*
 * Supplies a ViewPager with one page per offer, each inflated from item_dashboard_offers and
 * showing the offer's title and content. instantiateItem attaches the inflated root to the
 * container and returns that same view as the page key. That is why isViewFromObject compares by
 * identity and destroyItem removes the key object directly. Tapping anywhere on a page opens
 * ViewAllOffers; the Intent carries nothing about which offer was tapped.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.ViewAllOffers;
import com.calmenex.stu.model.ModelOffersRecordInfo;

import java.util.List;

public final class OffersPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<ModelOffersRecordInfo> offers;

    public OffersPagerAdapter(FragmentActivity activity, List offers) {
        this.context = activity;
        this.offers = offers;
        // The inflater is fetched once from the activity's system services and reused for every
        // page.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override public int getCount() {
        return this.offers.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * position indexes offers directly, so it must stay below getCount(); the list is the caller's
     * own reference, not a copy.
     */
    @Override public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = this.inflater.inflate(R.layout.item_dashboard_offers, container, false);
        LinearLayout     base = itemView.findViewById(R.id.llItemOffers_base);
        TextView subtitle = itemView.findViewById(R.id.tvItemOffersSubtitle);
        TextView title    = itemView.findViewById(R.id.tvItemOffersTitle);
        title.setText(this.offers.get(position).getTitle());
        subtitle.setText(this.offers.get(position).getContent());
        // The click target is the page's base layout, so taps on the title or subtitle reach this
        // listener only if those views do not consume clicks themselves.
        base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OffersPagerAdapter.this.context.startActivity(
                        new Intent(OffersPagerAdapter.this.context, ViewAllOffers.class));
            }
        });
        // ViewPager expects instantiateItem to add the page view to the container itself;
        // returning it without adding would leave the page blank.
        container.addView(itemView);
        return itemView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs item_dashboard_offers to have a LinearLayout root, because instantiateItem() returns
        // the inflated root as the page object.
        container.removeView((LinearLayout) object);
    }
}
