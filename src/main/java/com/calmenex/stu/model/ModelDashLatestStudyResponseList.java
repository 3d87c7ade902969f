package com.calmenex.stu.model;

import com.calmenex.stu.mod.dash_latest_study.Content;
import com.calmenex.stu.mod.dash_latest_study.Excerpt;
import com.calmenex.stu.mod.dash_latest_study.Guid;
import com.calmenex.stu.mod.dash_latest_study.Links;
import com.calmenex.stu.mod.dash_latest_study.Title;

import java.util.List;

import ld.b_2;

/**
 * Read-only holder for one latest-study entry. There are no setters and no constructor arguments,
 * so every field keeps its default (0, false or null) unless it is filled from outside this class.
 */
public class ModelDashLatestStudyResponseList {
    @b_2("author")
    private int author;
    @b_2("categories")
    private List<Integer> categories;
    @b_2("comment_status")
    private String commentStatus;
    @b_2("content")
    private Content content;
    /**
     * Dates stay as raw strings. Nothing here parses them or checks that the local and GMT forms
     * agree.
     */
    @b_2("date")
    private String date;
    @b_2("date_gmt")
    private String dateGmt;
    @b_2("excerpt")
    private Excerpt excerpt;
    @b_2("featuredImageThumbnailUrl")
    private String featuredImageThumbnailUrl;
    @b_2("featuredImageUrl")
    private String featuredImageUrl;
    @b_2("featured_media")
    private int featuredMedia;
    @b_2("format")
    private String format;
    @b_2("guid")
    private Guid guid;
    @b_2("id")
    private int id;
    @b_2("link")
    private String link;
    @b_2("_links")
    private Links links;
    @b_2("modified")
    private String modified;
    @b_2("modified_gmt")
    private String modifiedGmt;
    @b_2("ping_status")
    private String pingStatus;
    @b_2("slug")
    private String slug;
    @b_2("status")
    private String status;

    @b_2("sticky")
    private boolean sticky;

    @b_2("template")
    private String template;
    @b_2("title")
    private Title title;
    @b_2("type")
    private String type;

    public int getAuthor() {
        return author;
    }

    /**
     * Returns the held list itself, not a copy, so any change made through it is seen by every
     * other caller. It is null when never set.
     */
    public List<Integer> getCategories() {
        return categories;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public Content getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getDateGmt() {
        return dateGmt;
    }

    public Excerpt getExcerpt() {
        return excerpt;
    }

    public String getFeaturedImageThumbnailUrl() {
        return featuredImageThumbnailUrl;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public int getFeaturedMedia() {
        return featuredMedia;
    }

    public String getFormat() {
        return format;
    }

    public Guid getGuid() {
        return guid;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public Links getLinks() {
        return links;
    }

    public String getModified() {
        return modified;
    }

    public String getModifiedGmt() {
        return modifiedGmt;
    }

    public String getPingStatus() {
        return pingStatus;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    /**
     * False both when the entry is not sticky and when the value was never set.
     */
    public boolean isSticky() {
        return sticky;
    }

    public String getTemplate() {
        return template;
    }

    public Title getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
