/*
 * Gson-mapped link with an "href" string and an "embeddable" flag; a missing flag reads as false,
 * a missing href as null.
 */
package com.calmenex.stu.mod.dash_latest_study;

import com.google.gson.annotations.SerializedName;

public class RepliesItem {
    @SerializedName("embeddable")
    private boolean embeddable;

    @SerializedName("href")
    private String href;

    public String getHref(){
        return href;
    }

    public boolean isEmbeddable(){
        return embeddable;
    }
}
