/*
 * Maps one conversation entry from JSON with Gson. It holds the id and offset, role, type, group,
 * title, content, sender and sender picture, visibility, creation time and a list of attached
 * files. Each field is tied to its key by @SerializedName, which lets snake_case keys such as
 * created_at fill camelCase fields.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.conversation.AttachedFilesItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationConversationsRecordInfo {

    @SerializedName("id")
    private int id;
    /**
     * offset is a per-record int kept apart from id; this class does not relate it to the
     * metadata's offsets.
     */
    @SerializedName("offset")
    private int offset;
    @SerializedName("conversationRole")
    private String conversationRole;
    @SerializedName("conversationType")
    private String conversationType;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("sender")
    private String sender;
    @SerializedName("visibility")
    private String visibility;
    /**
     * Kept as the raw String from the reply; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("sender_profile_picture")
    private String senderProfilePicture;
    /**
     * Null when the key is absent or null in the JSON, so callers should check it before
     * iterating.
     */
    @SerializedName("attached_files")
    private List<AttachedFilesItem> attachedFiles;
    @SerializedName("conversationGroup")
    private String conversationGroup;

    public List<AttachedFilesItem> getAttachedFiles() {
        return attachedFiles;
    }

    public String getContent() {
        return content;
    }

    public String getConversationGroup() {
        return conversationGroup;
    }

    public String getConversationRole() {
        return conversationRole;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getOffset() {
        return offset;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderProfilePicture() {
        return senderProfilePicture;
    }

    public String getTitle() {
        return title;
    }

    public String getVisibility() {
        return visibility;
    }


}
