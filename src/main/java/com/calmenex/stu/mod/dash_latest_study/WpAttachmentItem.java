package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Single link entry; getHref returns null until href is assigned.
 */
public class WpAttachmentItem {
    @b_2("href")
    private String href;

    public String getHref(){
        return href;
    }
}
