package com.calmenex.stu.model;

import com.calmenex.stu.mod.conversation.AttachedFilesItem;

import java.util.List;

import ld.JsonName;

/**
 * One conversation entry. Its keys mix camelCase and snake_case, such as "created_at" for
 * createdAt, so read each key from its annotation rather than from the field name.
 */
public class ModelApplicationConversationsRecordInfo {

    @JsonName("id")
    private int id;
    @JsonName("offset")
    private int offset;
    @JsonName("conversationRole")
    private String conversationRole;
    @JsonName("conversationType")
    private String conversationType;
    @JsonName("title")
    private String title;
    @JsonName("content")
    private String content;
    @JsonName("sender")
    private String sender;
    @JsonName("visibility")
    private String visibility;
    /**
     * Kept as a raw string. No date parsing or format check happens here.
     */
    @JsonName("created_at")
    private String createdAt;
    @JsonName("sender_profile_picture")
    private String senderProfilePicture;
    /**
     * Stays null unless assigned, so callers must handle null as well as an empty list.
     */
    @JsonName("attached_files")
    private List<AttachedFilesItem> attachedFiles;
    @JsonName("conversationGroup")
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
