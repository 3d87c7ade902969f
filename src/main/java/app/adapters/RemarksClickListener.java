package app.adapters;

import android.view.View;

import com.calmenex.stu.model.ModelApplicationTimelineRecordInfo;

/**
 * Click listener for a timeline row's remarks button. It holds the adapter and one timeline
 * record, and a tap hands that record to TimelineAdapter.showRemarksSheet to open the remarks
 * bottom sheet.
 */
public final class RemarksClickListener implements View.OnClickListener
{
    public final TimelineAdapter timelineAdapter;
    public final ModelApplicationTimelineRecordInfo info;

    public RemarksClickListener(final TimelineAdapter timelineAdapter,
                                final ModelApplicationTimelineRecordInfo info) {

        this.timelineAdapter = timelineAdapter;
        this.info = info;

    }

    @Override
    public void onClick(View view)
    {
        timelineAdapter.showRemarksSheet(info);
    }

}
