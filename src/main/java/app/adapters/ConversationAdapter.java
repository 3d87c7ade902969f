/*
 * Shows a conversation thread in a RecyclerView with two row layouts. Messages whose type is
 * exactly "received" use the received layout; every other message uses the sent layout.
 * getItemViewType picks 0 or 1 for each item, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder to the matching class and fills the sender, role, avatar,
 * title, HTML body, time and an attachments button. The header is collapsed for consecutive
 * messages from the same sender. The title is hidden when the hosting context is
 * ConversationActivity. Attachments are passed to OpenAttachedDocuments as a JSON string.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.ConversationActivity;
import com.calmenex.stu.activities.OpenAttachedDocuments;
import com.calmenex.stu.model.ModelApplicationConversationsRecordInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.squareup.picasso.Picasso;
import app.util.ViewInflater;

public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ModelApplicationConversationsRecordInfo> conversations;
    public final Context context;

    /**
     * The list and context are stored as given. The context is used for the instanceof check on
     * titles and for starting activities.
     */
    public ConversationAdapter(Context context, List<ModelApplicationConversationsRecordInfo> conversations) {
        this.conversations = conversations;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 0 comes from getItemViewType for "received" messages. Any other value, which
        // getItemViewType only ever returns as 1, gets the sent layout.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.item_received, parent, false);
            return new ReceivedViewHolder(view);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.item_sent, parent, false);
            return new SentViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive. For example, "Received" returns 1 and is
        // drawn with the sent layout.
        if (conversations.get(position).getConversationType().equals("received")) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ModelApplicationConversationsRecordInfo data = conversations.get(position);

        // getItemViewType on the holder returns the type it was created with, so this cast always
        // matches the class built in onCreateViewHolder.
        if (holder.getItemViewType() == 0) {
            ReceivedViewHolder viewHolder = (ReceivedViewHolder) holder;

            // Sender info is shown only when the sender changes from the previous message
            if (position > 0 && conversations.get(position - 1).getSender().equals(data.getSender())) {
                // Example: senders A, A, B show a header at positions 0 and 2 only. The previous
                // item is compared whatever its view type. Both branches set visibility because
                // recycled holders keep the previous row's state.
                viewHolder.userInfoLayout.setVisibility(View.GONE);
            } else {
                viewHolder.userInfoLayout.setVisibility(View.VISIBLE);
            }

            // A null attachment list and an empty one both hide the button.
            if(data.getAttachedFiles() != null && data.getAttachedFiles().size() > 0) {
                viewHolder.documentButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.documentButton.setVisibility(View.GONE);
            }

            viewHolder.nameView.setText(data.getSender());
            viewHolder.designationView.setText(data.getConversationRole());

            // Picasso loads the avatar asynchronously into the image view. The null callback means
            // nothing is notified on success or failure.
            Picasso.get()
                    .load(data.getSenderProfilePicture())
                    .into(viewHolder.avatarImage, null);

            // The title row appears only when the adapter is hosted outside ConversationActivity.
            if (context instanceof ConversationActivity) {
                viewHolder.titleView.setVisibility(View.GONE);
            } else {
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(data.getTitle());
            }

            // The body arrives as HTML. Converting it in compact mode and calling toString keeps
            // only plain text. trim then strips the leading and trailing whitespace that the
            // conversion can leave.
            String content = Html.fromHtml(data.getContent(), Html.FROM_HTML_MODE_COMPACT).toString();
            viewHolder.messageView.setText(content.trim());
            viewHolder.timeView.setText(data.getCreatedAt());

            viewHolder.documentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();

                    // The entire attachment list is serialized with Gson and sent as the "list"
                    // extra for the documents screen to read.
                    String allAttachedDocumentCount = gson.toJson(data.getAttachedFiles());

                    Intent intent = new Intent(context, OpenAttachedDocuments.class);
                    intent.putExtra("list",allAttachedDocumentCount);

                    context.startActivity(intent);

                }
            });

        } else {
            // The sent branch matches the received branch step for step. Only the holder class and
            // its view IDs differ.
            SentViewHolder viewHolder = (SentViewHolder) holder;

            // Sender info is shown only when the sender changes from the previous message
            if (position > 0 && conversations.get(position - 1).getSender().equals(data.getSender())) {
                viewHolder.userInfoLayout.setVisibility(View.GONE);
            } else {
                viewHolder.userInfoLayout.setVisibility(View.VISIBLE);
            }

            // As in the received branch, null and empty attachment lists hide the button, and
            // visibility is set either way for recycled holders.
            if(data.getAttachedFiles() != null && data.getAttachedFiles().size() > 0) {
                viewHolder.documentButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.documentButton.setVisibility(View.GONE);
            }

            viewHolder.nameView.setText(data.getSender());
            viewHolder.designationView.setText(data.getConversationRole());

            Picasso.get()
                    .load(data.getSenderProfilePicture())
                    .into(viewHolder.avatarImage, null);

            if (context instanceof ConversationActivity) {
                viewHolder.titleView.setVisibility(View.GONE);
            } else {
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(data.getTitle());
            }

            // As above, the HTML body is reduced to trimmed plain text before display.
            String content = Html.fromHtml(data.getContent(), Html.FROM_HTML_MODE_COMPACT).toString();
            viewHolder.messageView.setText(content.trim());
            viewHolder.timeView.setText(data.getCreatedAt());

            viewHolder.documentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();

                    String allAttachedDocumentCount = gson.toJson(data.getAttachedFiles());

                    Intent intent = new Intent(context, OpenAttachedDocuments.class);
                    intent.putExtra("list",allAttachedDocumentCount);

                    context.startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return conversations != null ? conversations.size() : 0;
    }

    /**
     * Holds the received layout's views, looked up once when the holder is created.
     */
    public static final class ReceivedViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout userInfoLayout;
        public final CircleImageView avatarImage;
        public final TextView nameView;
        public final TextView designationView;
        public final TextView timeView;
        public final TextView titleView;
        public final TextView messageView;
        public final FloatingActionButton documentButton;

        public ReceivedViewHolder(@NonNull View itemView) {
            super(itemView);
            userInfoLayout = itemView.findViewById(R.id.rlItemCo_userInfo0);
            nameView = itemView.findViewById(R.id.tvItemCo_name0);
            designationView = itemView.findViewById(R.id.tvItemCo_designation0);
            avatarImage = itemView.findViewById(R.id.civItemCo_image0);
            titleView = itemView.findViewById(R.id.tvItemCo_title0);
            messageView = itemView.findViewById(R.id.tvItemCo_msg0);
            timeView = itemView.findViewById(R.id.tvItemCo_time0);
            // The received layout's attachment button ID differs from the sent layout's, so each
            // holder binds its own button.
            documentButton = itemView.findViewById(R.id.tvItemCo_studentSideDocument);
        }
    }

    /**
     * Holds the sent layout's views. Its IDs end in 1, where the received holder's end in 0.
     */
    public static final class SentViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout userInfoLayout;
        public final CircleImageView avatarImage;
        public final TextView nameView;
        public final TextView designationView;
        public final TextView timeView;
        public final TextView titleView;
        public final TextView messageView;
        public final FloatingActionButton documentButton;

        public SentViewHolder(@NonNull View itemView) {
            super(itemView);
            userInfoLayout = itemView.findViewById(R.id.rlItemCo_userInfoBase1);
            nameView = itemView.findViewById(R.id.tvItemCo_name1);
            designationView = itemView.findViewById(R.id.tvItemCo_designation1);
            avatarImage = itemView.findViewById(R.id.civItemCo_image1);
            titleView = itemView.findViewById(R.id.tvItemCo_title1);
            messageView = itemView.findViewById(R.id.tvItemCo_msg1);
            timeView = itemView.findViewById(R.id.tvItemCo_time1);
            documentButton = itemView.findViewById(R.id.tvItemCo_calmenexSideDocument);
        }
    }
}
