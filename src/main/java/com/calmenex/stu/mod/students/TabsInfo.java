package com.calmenex.stu.mod.students;

import java.util.List;

import ld.b_2;

/**
 * The tabs list and its entries cannot be changed through this class, because it has no setters.
 */
public class TabsInfo {
    @b_2("tabs") private List<TabsItem> tabs;

    /**
     * Returns the stored list itself, not a copy. It is null until filled.
     */
    public List<TabsItem> getTabs() {
        return tabs;
    }
}
