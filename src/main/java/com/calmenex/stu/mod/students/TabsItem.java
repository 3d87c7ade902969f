package com.calmenex.stu.mod.students;

import ld.b_2;

/**
 * One tab entry. If never set, students stays 0 and isActive stays false.
 */
public class TabsItem {
    @b_2("name") private String name;
    @b_2("uniqueString") private String uniqueString;
    @b_2("label") private String label;
    @b_2("students") private int students;
    @b_2("isActive") private boolean isActive;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getStudents() {
        return students;
    }

    public String getUniqueString() {
        return uniqueString;
    }

    /**
     * The getter name keeps the doubled "Is" because the field is called isActive.
     */
    public boolean isIsActive() {
        return isActive;
    }
}
