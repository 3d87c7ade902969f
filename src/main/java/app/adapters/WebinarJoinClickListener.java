package app.adapters;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelWebinarRecordsInfo;

/**
 * Opens the webinar's meeting link. The adapter's context must be an Activity.
 */
public final class WebinarJoinClickListener implements View.OnClickListener {

    public final WebinarAdapter adapter;
    public final ModelWebinarRecordsInfo webinar;

    public WebinarJoinClickListener(WebinarAdapter adapter, ModelWebinarRecordsInfo webinar) {
        this.adapter = adapter;
        this.webinar = webinar;
    }

    @Override
    public final void onClick(View v) {
        AppEngine.openMeetingLink((Activity) adapter.context, webinar.getWebinarLink());
    }
}
