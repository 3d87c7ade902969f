/*
 * Fills a RecyclerView with one card per application record, built from the
 * item_applications_active layout. Each card shows the id, the college and country, the intake and
 * fee, two status texts, and a pay-fee control that appears only for records with a payment. Every
 * bind attaches three listeners built from this adapter and the bound record:
 * ApplicationDetailsClickListener on the card, ApplicationConversationClickListener on the chat
 * button and ApplicationClickListener on the pay-fee control. The adapter reads the list it was
 * given directly, so a change to that list appears only after the caller notifies the adapter.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.fragments.ApplicationsActiveFragment;
import com.calmenex.stu.model.ModelApplicationsAcRecordsInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.util.ViewInflater;

public final class ApplicationsAdapter extends RecyclerView.Adapter {

    /**
     * Passed on through the listeners. ApplicationClickListener uses it for the progress dialog
     * and the payment load.
     */
    public final Activity activity;
    /**
     * Held by reference and not copied. A null list shows as zero rows.
     */
    public final List<ModelApplicationsAcRecordsInfo> applications;
    /**
     * May be null. In that case ApplicationClickListener ignores pay-fee taps.
     */
    public final ApplicationsActiveFragment fragment;

    public ApplicationsAdapter(Activity activity, List<ModelApplicationsAcRecordsInfo> applications, ApplicationsActiveFragment fragment) {
        this.activity = activity;
        this.applications = applications;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {

        List<ModelApplicationsAcRecordsInfo> list = this.applications;
        // A null list reports zero items, so the RecyclerView draws an empty list instead of
        // failing on size().
        if (list != null)
            return list.size();
        else
            return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ApplicationViewHolder holder = (ApplicationViewHolder) viewHolder;
        // The position indexes the list directly. This is correct only while the list size still
        // matches the last count the RecyclerView was notified of.
        ModelApplicationsAcRecordsInfo application = applications.get(position);
        // For example, id 42 gives "Application ID: 42". The same label string is also handed to
        // the details and chat listeners.
        String applicationIdLabel = "Application ID: " + application.getId();
        holder.idText.setText(applicationIdLabel);
        String collegeCountryLine = application.getCollegeShort() + ", " + application.getCollegeCountry();
        holder.collegeText.setText(collegeCountryLine);
        String intakeFeeLine = "Intake: " + application.getIntake() + " " + application.getIntakeYear() + " -" + " Application Fee: " + application.getApplicationFee() + " " + application.getCollegeCurrency();
        // A non-null getDeferIntake() changes only the prefix to "Deferred Intake: ". The rest of
        // the line still has the form "<intake> <year> - Application Fee: <fee> <currency>", taken
        // from the same getters.
        String intakeFeeDisplay = application.getDeferIntake() != null ? "Deferred Intake: " + application.getIntake() + " " + application.getIntakeYear() + " -" + " Application Fee: " + application.getApplicationFee() + " " + application.getCollegeCurrency() : intakeFeeLine;
        holder.intakeFeeText.setText(intakeFeeDisplay);
        String statusShort = application.getStatusShort();
        holder.shortStatusText.setText(statusShort);
        String status = application.getStatus();
        holder.statusText.setText(status);
        // Both branches set visibility because holders are recycled. A holder last bound to a
        // payable row would otherwise keep showing the button.
        if (application.isHasPayment()) {
            holder.payFeeButton.setVisibility(View.VISIBLE);
        } else {
            holder.payFeeButton.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on every bind, so a recycled holder acts on this position's record
        // and strings, not on its previous occupant's.
        holder.baseLayout.setOnClickListener(new ApplicationDetailsClickListener(this, applicationIdLabel, collegeCountryLine, intakeFeeDisplay, application));
        holder.chatButton.setOnClickListener(new ApplicationConversationClickListener(this, applicationIdLabel, collegeCountryLine, intakeFeeDisplay, application));
        holder.payFeeButton.setOnClickListener(new ApplicationClickListener(this, application));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_applications_active, parent, false);
        return new ApplicationViewHolder(view);
    }

    /**
     * Looks up each row view once per inflation, so binds need no further findViewById calls.
     */
    public static final class ApplicationViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout baseLayout;
        public final TextView idText;
        public final TextView collegeText;
        public final TextView intakeFeeText;
        public final TextView shortStatusText;
        public final TextView statusText;
        public final FloatingActionButton chatButton;
        public final TextView payFeeButton;

        public ApplicationViewHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(R.id.rlItemApplications_base);
            idText = itemView.findViewById(R.id.tvIADetail_id);
            // The view id says program name, but the adapter writes the college short name and
            // country into it.
            collegeText = itemView.findViewById(R.id.tvApd_programName);
            intakeFeeText = itemView.findViewById(R.id.tvItemAa_intakeFee);
            shortStatusText = itemView.findViewById(R.id.tvItemAa_sShort);
            statusText = itemView.findViewById(R.id.tvItemAa_status);
            chatButton = itemView.findViewById(R.id.fabItemAa_chat);
            payFeeButton = itemView.findViewById(R.id.tvItemAa_payApplicationFee);
        }
    }
}
