/*
 * Shows a list of notifications in a RecyclerView, one item_notifications row each. Binding fills
 * a row with the title, the content rendered from HTML and the creation time reformatted, and
 * colours its background by read status. NotificationViewHolder looks up the four row views once,
 * and onBindViewHolder reuses them for each record.
 */
package app.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelNotificationsRecordInfoItem;

import java.util.List;

public final class NotificationsAdapter extends RecyclerView.Adapter
{

    public final List<ModelNotificationsRecordInfoItem> notifications;

    /**
     * The raw List is stored unchecked, so a list holding other types fails only when a row is
     * bound.
     */
    public NotificationsAdapter(final List l)
    {
        notifications = l;
    }

    @Override
    public int getItemCount()
    {
        // A null list shows no rows instead of throwing.
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        final NotificationViewHolder h = (NotificationViewHolder) holder;
        final ModelNotificationsRecordInfoItem current = notifications.get(position);
        h.titleView.setText(current.getTitle());
        // FROM_HTML_MODE_COMPACT needs API 24 or later.
        h.messageView.setText(Html.fromHtml(current.getContent(), Html.FROM_HTML_MODE_COMPACT));
        // The stored "yyyy-MM-dd HH:mm:ss" text is rewritten as "dd MMM yyyy, HH:mm:ss", showing a
        // short month name.
        h.timeView.setText(AppEngine.formatDate("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm:ss",
                current.getCreatedAt()));
        // Both branches set the background because rows are recycled and must not keep the colour
        // of a previous notification.
        if (current.isReadStatus())
        {
            h.baseLayout.setBackgroundResource(R.color.white);
        }
        else
        {
            h.baseLayout.setBackgroundResource(R.color.unreadNotificationBackgroundColor);
        }
        h.messageView.setOnClickListener(new DummyClickListener());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new NotificationViewHolder(ViewInflater.inflate(parent, R.layout.item_notifications,
                parent, false));
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder
    {

        public final LinearLayout baseLayout;
        public final TextView messageView, timeView, titleView;

        public NotificationViewHolder(final View itemView) {

            super(itemView);
            baseLayout = itemView.findViewById(R.id.llItemNoti_base);
            titleView = itemView.findViewById(R.id.tvItemNoti_title);
            messageView = itemView.findViewById(R.id.tvItemNoti_msg);
            timeView = itemView.findViewById(R.id.tvItemNoti_time);

        }

    }
}
