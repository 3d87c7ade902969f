package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

public class Content {
    /**
     * The field cannot be named protected, a reserved Java keyword, so it is renamed.
     */
    @b_2("protected")
    private boolean jsonMemberProtected;

    @b_2("rendered")
    private String rendered;

    public String getRendered(){
        return rendered;
    }

    public boolean isJsonMemberProtected(){
        return jsonMemberProtected;
    }
}
