package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Link entry whose embeddable flag reads false when it is never assigned.
 */
public class AuthorItem {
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
