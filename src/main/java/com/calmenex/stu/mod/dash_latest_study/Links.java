package com.calmenex.stu.mod.dash_latest_study;

import java.util.List;

import ld.b_2;

/**
 * Each relation is a list that stays null, not empty, when unassigned, so check for null before
 * iterating.
 */
public class Links {
    @b_2("about")
    private List<AboutItem> about;

    @b_2("curies")
    private List<CuriesItem> curies;

    /**
     * Keys containing a colon or hyphen are not legal Java identifiers, so the fields use camel
     * case.
     */
    @b_2("wp:term")
    private List<WpTermItem> wpTerm;

    @b_2("replies")
    private List<RepliesItem> replies;

    @b_2("collection")
    private List<CollectionItem> collection;

    @b_2("author")
    private List<AuthorItem> author;

    @b_2("wp:featuredmedia")
    private List<WpFeaturedmediaItem> wpFeaturedmedia;

    @b_2("version-history")
    private List<VersionHistoryItem> versionHistory;

    @b_2("wp:attachment")
    private List<WpAttachmentItem> wpAttachment;

    @b_2("self")
    private List<SelfItem> self;

    /**
     * Getters return the stored list itself, so changes a caller makes show up here.
     */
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
