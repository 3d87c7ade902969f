/*
 * Represents one item of a latest-study list as decoded by Gson: each field takes the value of the
 * JSON key named in its @SerializedName, nested objects are mapped into their own types, and the
 * getters only return what decoding stored, since the class defines no setters or constructor.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.dash_latest_study.Content;
import com.calmenex.stu.mod.dash_latest_study.Excerpt;
import com.calmenex.stu.mod.dash_latest_study.Guid;
import com.calmenex.stu.mod.dash_latest_study.Links;
import com.calmenex.stu.mod.dash_latest_study.Title;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelDashLatestStudyResponseList {
    /**
     * A missing or null "author" key leaves this at 0, so 0 cannot be told apart from an absent
     * author.
     */
    @SerializedName("author")
    private int author;
    /**
     * Stays null, not an empty list, when the response has no "categories" key.
     */
    @SerializedName("categories")
    private List<Integer> categories;
    @SerializedName("comment_status")
    private String commentStatus;
    @SerializedName("content")
    private Content content;
    /**
     * Dates are kept as the raw strings from the response; nothing here parses or checks their
     * format.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("date_gmt")
    private String dateGmt;
    @SerializedName("excerpt")
    private Excerpt excerpt;
    /**
     * These two keys are camelCase in the JSON while most keys here are snake_case, so each
     * annotation must match its key exactly.
     */
    @SerializedName("featuredImageThumbnailUrl")
    private String featuredImageThumbnailUrl;
    @SerializedName("featuredImageUrl")
    private String featuredImageUrl;
    @SerializedName("featured_media")
    private int featuredMedia;
    @SerializedName("format")
    private String format;
    @SerializedName("guid")
    private Guid guid;
    @SerializedName("id")
    private int id;
    @SerializedName("link")
    private String link;
    /**
     * The JSON key carries a leading underscore, unlike the Java field, so renaming this
     * annotation breaks the mapping.
     */
    @SerializedName("_links")
    private Links links;
    @SerializedName("modified")
    private String modified;
    @SerializedName("modified_gmt")
    private String modifiedGmt;
    @SerializedName("ping_status")
    private String pingStatus;
    @SerializedName("slug")
    private String slug;
    @SerializedName("status")
    private String status;

    /**
     * Defaults to false when "sticky" is absent.
     */
    @SerializedName("sticky")
    private boolean sticky;

    @SerializedName("template")
    private String template;
    @SerializedName("title")
    private Title title;
    @SerializedName("type")
    private String type;

    public int getAuthor() {
        return author;
    }

    /**
     * Returns the list held by this object itself, so a caller that modifies it changes what later
     * calls see.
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
