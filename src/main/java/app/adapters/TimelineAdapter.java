/*
 * Renders an application's timeline as a vertical list of steps and shows a step's details in a
 * bottom sheet. For each step, onBindViewHolder chooses the status circle drawable and the two
 * dashed connector halves from the step's status code. It hides the connectors on the last row and
 * shows the warning button only for "completedHold". Each remarks button gets a
 * RemarksClickListener that calls back into showRemarksSheet with that row's record.
 * showRemarksSheet fills the sheet from that record, and the bottomSheet field holds the dialog it
 * last built.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelApplicationTimelineRecordInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class TimelineAdapter extends RecyclerView.Adapter
{

    /**
     * Not final, because showRemarksSheet clears it and replaces it with a new dialog on each call
     * after the first.
     */
    public BottomSheetDialog bottomSheet;
    public final Activity activity;
    /**
     * Used only as the parent when inflating the bottom sheet layout.
     */
    public final RelativeLayout container;
    public final List<ModelApplicationTimelineRecordInfo> items;

    /**
     * The raw List is stored unchecked and read as timeline records during binding.
     */
    public TimelineAdapter(final FragmentActivity a,
                           final RelativeLayout r,
                           final List l)
    {
        activity = a;
        container = r;
        items = l;
    }

    @Override
    public int getItemCount()
    {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        final TimelineViewHolder h = (TimelineViewHolder) holder;
        final ModelApplicationTimelineRecordInfo current = items.get(position);
        // The last row has no following step, so both connector halves are hidden. With 4 steps,
        // position 3 hides them and positions 0 to 2 show them.
        if (position == items.size() - 1)
        {
            h.half1View.setVisibility(View.GONE);
            h.half2View.setVisibility(View.GONE);
        }
        else
        {
            h.half1View.setVisibility(View.VISIBLE);
            h.half2View.setVisibility(View.VISIBLE);
        }
        // Reset on every bind because rows are recycled. Only the "completedHold" case shows the
        // button again.
        h.warningButton.setVisibility(View.GONE);
        h.estimatedView.setText("Est. Date\n" + current.getEstimated());
        h.statusShortView.setText(current.getStatusShort());
        // A switch on a String throws NullPointerException if getStatusCode returns null.
        switch (current.getStatusCode())
        {
            case "completed":
                h.statusShortView.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.shape_circle_green));
                h.half1View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_green));
                h.half2View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_green));
                break;
            // The step is done (green circle and upper half), but the lower half is red when the
            // step is cancelled and in the pending style otherwise.
            case "completedPending":
                h.statusShortView.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.shape_circle_green));
                h.half1View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_green));
                if (current.isIsCancelled())
                {
                    h.half2View.setBackground(
                            ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.vertical_dashed_line_red));
                }
                else
                {
                    h.half2View.setBackground(
                            ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.vertical_dashed_line_pending));
                }
                break;
            case "completedCancelled":
                h.statusShortView.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.shape_circle_green));
                h.half1View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_green));
                h.half2View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_red));
                break;
            // The only case with a yellow circle, and both halves use the pending line.
            case "hold":
                h.statusShortView.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.shape_circle_yellow));
                h.half1View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_pending));
                h.half2View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_pending));
                break;
            // The lower half turns yellow and the warning button sits in it, marking a hold after
            // completion.
            case "completedHold":
                h.statusShortView.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.shape_circle_green));
                h.half1View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_green));
                h.warningButton.setVisibility(View.VISIBLE);
                h.half2View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_yellow));
                break;
            case "cancelled":
                h.statusShortView.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.shape_circle_red));
                h.half1View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_red));
                h.half2View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_red));
                break;
            // Unknown codes, including any spelling not listed above, get the hint circle,
            // primary-coloured text and pending lines on both halves.
            default:
                h.statusShortView.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.shape_circle_hint));
                h.statusShortView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorPrimary));
                h.half1View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_pending));
                h.half2View.setBackground(ContextCompat.getDrawable(
                        activity, R.drawable.vertical_dashed_line_pending));
                break;
        }
        h.statusView.setText(current.getStatus());
        h.actualView.setText("Actual Date " + current.getActual());
        // The button appears only for steps that report remarks, but the listener below is
        // attached either way.
        if (current.isHasRemarks())
        {
            h.remarksButton.setVisibility(View.VISIBLE);
        }
        else
        {
            h.remarksButton.setVisibility(View.GONE);
        }
        // A new listener is made on every bind so a recycled button opens the record now bound at
        // this position.
        h.remarksButton.setOnClickListener(
                new RemarksClickListener(this, current));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new TimelineViewHolder(ViewInflater.inflate(parent,
                R.layout.item_timeline, parent, false));
    }

    /**
     * Builds and shows the remarks sheet for one timeline step. Only the first branch builds the
     * sheet. When a sheet already exists, the else branch clears the field and calls itself, so
     * the second call finds null and builds a fresh dialog, recursing at most one level.
     */
    public void showRemarksSheet(final ModelApplicationTimelineRecordInfo info)
    {
        // The container is passed only for layout parameters. The view is not attached, because
        // setContentView attaches it to the dialog.
        final View parent = LayoutInflater.from(activity).inflate(
                R.layout.bottom_sheet_timeline, container, false);
        if (bottomSheet == null)
        {
            bottomSheet = new BottomSheetDialog(activity, R.style.BottomSheet2);
            bottomSheet.setContentView(parent);
            // Cancelable, so back or an outside tap also closes the sheet, as well as the OK
            // button.
            bottomSheet.setCancelable(true);
            ((TextView) bottomSheet.findViewById(R.id.tvBsTimeline_ss)).setText(
                    info.getStatusShort());
            ((TextView) bottomSheet.findViewById(R.id.tvBsTimeline_s)).setText(
                    info.getStatus());
            ((TextView) bottomSheet.findViewById(R.id.tvBsTimeline_estDate)).setText(
                    "Est. Date - " + info.getEstimated());
            ((TextView) bottomSheet.findViewById(R.id.tvBsTimeline_actualDate)).setText(
                    "Actual Date - " + info.getActual());
            final TextView remarksView = bottomSheet.findViewById(
                    R.id.tvBsTimeline_msg);
            // Shows the remarks text only when the step reports remarks, and the fixed text "No
            // Remarks" otherwise.
            if (info.isHasRemarks())
            {
                remarksView.setText(info.getRemarks());
            }
            else
            {
                remarksView.setText("No Remarks");
            }
            ((Button) bottomSheet.findViewById(R.id.btnBsTimeline_ok)).setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This closes whichever dialog the field holds at the time of the tap.
                    bottomSheet.dismiss();
                }
            });
            bottomSheet.show();
        }
        else
        {
            // Dropping the reference makes the recursive call take the build branch. The dialog
            // held before is not dismissed here.
            bottomSheet = null;
            showRemarksSheet(info);
        }
    }

    public static final class TimelineViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * half1View and half2View are the upper and lower dashed connector segments that join this
         * step's circle to its neighbours.
         */
        public final TextView estimatedView, statusShortView, half1View, half2View,
                statusView, actualView;
        public final FloatingActionButton remarksButton;
        public final ImageButton warningButton;

        public TimelineViewHolder(final View itemView) {

            super(itemView);
            estimatedView = itemView.findViewById(R.id.tvItemTimeline_estimated);
            statusShortView = itemView.findViewById(R.id.tvItemTimeline_statusS);
            half1View = itemView.findViewById(R.id.tvItemTimeline_half1);
            warningButton = itemView.findViewById(R.id.ibItemTimeline_warningInHalf);
            half2View = itemView.findViewById(R.id.tvItemTimeline_half2);
            statusView = itemView.findViewById(R.id.tvItemTimeline_status);
            actualView = itemView.findViewById(R.id.tvItemTimeline_actual);
            // The remarks button is the FloatingActionButton with id civItemAa_chat.
            remarksButton = itemView.findViewById(R.id.civItemAa_chat);

        }

    }
}
