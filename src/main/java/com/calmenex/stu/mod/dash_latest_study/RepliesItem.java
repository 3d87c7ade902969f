package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Link entry; embeddable reads false and href is null when neither is assigned.
 */
public class RepliesItem {
    @b_2("embeddable")
    private boolean embeddable;

    @b_2("href")
    private String href;

    public String getHref(){
        return href;
    }

    public boolean isEmbeddable(){
        return embeddable;
    }
}
