/*
 * Gson-mapped "rendered" text string together with its "protected" flag.
 */
package com.calmenex.stu.mod.dash_latest_study;

import com.google.gson.annotations.SerializedName;

public class Content {
    /**
     * "protected" is a Java keyword, hence the renamed field; an absent key leaves false.
     */
    @SerializedName("protected")
    private boolean jsonMemberProtected;

    @SerializedName("rendered")
    private String rendered;

    public String getRendered(){
        return rendered;
    }

    public boolean isJsonMemberProtected(){
        return jsonMemberProtected;
    }
}
