/*
 * Groups ten named lists of link objects read by Gson from one JSON object, each list typed to the
 * small item class for its key. A list is null, not empty, when its key is missing, so callers
 * must check before iterating. Each getter returns the stored list itself.
 */
package com.calmenex.stu.mod.dash_latest_study;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Links {
    @SerializedName("about")
    private List<AboutItem> about;

    @SerializedName("curies")
    private List<CuriesItem> curies;

    @SerializedName("wp:term")
    private List<WpTermItem> wpTerm;

    @SerializedName("replies")
    private List<RepliesItem> replies;

    @SerializedName("collection")
    private List<CollectionItem> collection;

    @SerializedName("author")
    private List<AuthorItem> author;

    @SerializedName("wp:featuredmedia")
    private List<WpFeaturedmediaItem> wpFeaturedmedia;

    @SerializedName("version-history")
    private List<VersionHistoryItem> versionHistory;

    @SerializedName("wp:attachment")
    private List<WpAttachmentItem> wpAttachment;

    @SerializedName("self")
    private List<SelfItem> self;

    public List<AboutItem> getAbout(){
        return about;
    }

    public List<CuriesItem> getCuries(){
        return curies;
    }

    public List<WpTermItem> getWpTerm(){
        return wpTerm;
    }

    public List<RepliesItem> getReplies(){
        return replies;
    }

    public List<CollectionItem> getCollection(){
        return collection;
    }

    public List<AuthorItem> getAuthor(){
        return author;
    }

    public List<WpFeaturedmediaItem> getWpFeaturedmedia(){
        return wpFeaturedmedia;
    }

    public List<VersionHistoryItem> getVersionHistory(){
        return versionHistory;
    }

    public List<WpAttachmentItem> getWpAttachment(){
        return wpAttachment;
    }

    public List<SelfItem> getSelf(){
        return self;
    }
}
