/*
 * Shows a swipeable list of application records, one card per page, with the application ID,
 * college and country, an intake and fee line and two status labels. The pager calls
 * instantiateItem to inflate, fill and add a page, and destroyItem to remove it. isViewFromObject
 * pairs the two by treating the inflated root view as the page key. Tapping the card or its chat
 * button opens ApplicationDetails with the card's texts and the application ID as extras. The list
 * passed in is stored directly, so getCount reflects its size whenever the pager asks.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import androidx.viewpager.widget.PagerAdapter;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.model.ModelApplicationsAcRecordsInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class ApplicationsPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<ModelApplicationsAcRecordsInfo> applications;
    public final LayoutInflater inflater;

    /**
     * The activity is both the source of the inflater and the context for later startActivity
     * calls. The raw List is stored as the typed list without checking its elements.
     */
    public ApplicationsPagerAdapter(FragmentActivity activity1, List data) {
        context = activity1;
        applications = data;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return applications.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page keys are the root views returned by instantiateItem, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false, so the view is added to the container explicitly further down.
        // The container is passed only so the layout params resolve.
        View imageLayout = inflater.inflate(R.layout.item_applications_active, view, false);

        RelativeLayout rlBase = imageLayout.findViewById(R.id.rlItemApplications_base);
        TextView applicationId = imageLayout.findViewById(R.id.tvIADetail_id);
        TextView tvProgram = imageLayout.findViewById(R.id.tvApd_programName);
        TextView intake = imageLayout.findViewById(R.id.tvItemAa_intakeFee);
        TextView tvShortStatus = imageLayout.findViewById(R.id.tvItemAa_sShort);
        TextView status = imageLayout.findViewById(R.id.tvItemAa_status);
        FloatingActionButton fabChat = imageLayout.findViewById(R.id.fabItemAa_chat);

        TextView payApplicationFee = imageLayout.findViewById(R.id.tvItemAa_payApplicationFee);

        ModelApplicationsAcRecordsInfo data = applications.get(position);

        String a = "Application ID: " + data.getId();
        applicationId.setText(a);

        // Example: college short name "ABC" and country "Canada" give "ABC, Canada".
        final String b = data.getCollegeShort() + ", " + data.getCollegeCountry();
        tvProgram.setText(b);

        String c = "Intake: " + data.getIntake() + " " + data.getIntakeYear() + " - Application Fee: " + data.getApplicationFee() + " " + data.getCollegeCurrency();
        // Any non-null deferral value switches the prefix to "Deferred Intake:"; the rest of the
        // line stays the same. Example: fee 100 and currency "CAD" end the line with "-
        // Application Fee: 100 CAD".
        if (data.getDeferIntake() != null) {
            c = "Deferred Intake: " + data.getIntake() + " " + data.getIntakeYear() + " - Application Fee: " + data.getApplicationFee() + " " + data.getCollegeCurrency();
        }

        intake.setText(c);

        tvShortStatus.setText(data.getStatusShort());
        status.setText(data.getStatus());

        // The three finished strings go to the details screen as extras "a", "b" and "c", so it
        // can show the same header text. The ID is sent as a string by concatenating it with "".
        final String finalA = a;
        final String finalB = b;
        final String finalC = c;
        rlBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ApplicationDetails.class);
                intent.putExtra("a", finalA);
                intent.putExtra("b", finalB);
                intent.putExtra("c", finalC);
                intent.putExtra("applicationId", data.getId() + "");
                context.startActivity(intent);

            }
        });

        final String finalA1 = a;
        final String finalB1 = b;
        final String finalC1 = c;
        // Opens the same screen with the same extras, plus openConversationTab set to true.
        fabChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ApplicationDetails.class);
                intent.putExtra("a", finalA1);
                intent.putExtra("b", finalB1);
                intent.putExtra("c", finalC1);
                intent.putExtra("applicationId", data.getId() + "");
                intent.putExtra("openConversationTab", true);
                context.startActivity(intent);

            }
        });

        // The fee label gets a listener that does nothing, so taps on it cause no action.
        payApplicationFee.setOnClickListener(new EmptyClickListener());

        // The page has to be added to the container before it is returned. The returned view is
        // the object later passed to isViewFromObject and destroyItem.
        view.addView(imageLayout);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added for this position.
        container.removeView((LinearLayout) object);
    }
}
