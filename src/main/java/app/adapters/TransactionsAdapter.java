/*
 * Lists payment transactions, one row each, from a list given at construction. Each bind fills
 * every text view of the row, picks one of four status badge styles and sets the info button's
 * listener. Because every value is set on each bind, a recycled row never keeps an earlier
 * transaction's values.
 */
package app.adapters;

import static androidx.core.content.ContextCompat.getColor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelApplicationTransactionsRecordInfo;

import java.util.List;

// Adapter class is used for the transactions list
public final class TransactionsAdapter extends RecyclerView.Adapter {

    // Variable Section
    public final Context context;
    /**
     * Held as passed in, not copied, so later changes to the list appear only after the adapter is
     * notified.
     */
    public final List<ModelApplicationTransactionsRecordInfo> items;

    // TransactionsAdapter Section
    public TransactionsAdapter(FragmentActivity activity, List<ModelApplicationTransactionsRecordInfo> items) {
        this.context = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TransactionViewHolder
                (ViewInflater.inflate(parent, R.layout.item_transactions, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TransactionViewHolder vH = (TransactionViewHolder) holder;
        ModelApplicationTransactionsRecordInfo item = items.get(position);
        // The id follows the colon with no space, e.g. "Student ID:1024".
        vH.studentIdText.setText("Student ID:" + item.getStudentId());

        // A null number shows "Transaction is pending..." instead of an empty text.
        if (item.getTransactionNumber() == null) {
            vH.transactionIdText.setText("Transaction is pending...");
        } else {
            vH.transactionIdText.setText(item.getTransactionNumber());
        }

        // String concatenation writes null as "null", so a missing payer makes the line end in
        // "Paid By: null".
        String info = "Date: " + item.getCreatedAt() + " Paid By: " + item.getPaidBy();
        vH.dateText.setText(info);

        // A null status is switched on as an empty string. Any status other
        // than the three listed gets the pending style.
        switch (item.getTransactionStatus() == null ? "" : item.getTransactionStatus()) {
            // Matching is exact and case-sensitive: "success" gets the success badge, but
            // "Success" or "SUCCESS" falls through to the pending default.
            case "success":
                vH.statusText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_tv_success);
                // getColor is ContextCompat's and resolves the colour resource through the
                // activity context.
                vH.statusText.setTextColor(getColor(context, R.color.successTextColor));
                vH.statusText.setText("Success");
                break;
            case "failed":
                vH.statusText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_tv_failed);
                vH.statusText.setTextColor(getColor(context, R.color.failTextColor));
                vH.statusText.setText("Failed");
                break;
            case "refunded":
                vH.statusText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_tv_refunded);
                vH.statusText.setTextColor(getColor(context, R.color.refundedTextColor));
                vH.statusText.setText("Refunded");
                break;
            // The default also covers a null status, which was turned into "" above, so every row
            // ends up with one of the four badges.
            default:
                vH.statusText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_tv_pending);
                vH.statusText.setTextColor(getColor(context, R.color.pendingTextColor));
                vH.statusText.setText("Pending");
                break;
        }

        vH.currencyText.setText(item.getTransactionCurrency());
        // Appending "" turns the amount into its text form, so a value of 250 shows as "250".
        vH.amountText.setText(item.getTransactionAmount() + "");
        vH.infoButton.setOnClickListener(new NoOpClickListener());

    }

    @Override
    public int getItemCount() {
        // A null list from the constructor yields 0 rows instead of an exception.
        return items != null ? items.size() : 0;
    }

    // ViewHolder for the transactionsAdapter
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {

        // Variable section
        public final TextView studentIdText, transactionIdText, dateText, statusText;
        public final TextView currencyText, amountText;
        public final ImageButton infoButton;

        // TransactionViewHolder Section
        public TransactionViewHolder(View view) {

            super(view);

            studentIdText = view.findViewById(R.id.tvItemTrans1_studentId);
            transactionIdText = view.findViewById(R.id.tvItemTrans1_transId);
            dateText = view.findViewById(R.id.tvItemTrans1_dateTimePaidBy);
            statusText = view.findViewById(R.id.tvItemTrans1_status);
            infoButton = view.findViewById(R.id.ibItemTrans1_info);
            currencyText = view.findViewById(R.id.tvItemTrans1_currency);
            amountText = view.findViewById(R.id.tvItemTrans1_amount);

        }

    }

}
