/*
 * Orders intake records alphabetically by name, ignoring case, so "feb" sorts before "Jan";
 * calendar order plays no part.
 */
package com.calmenex.stu.module_forms;

import com.calmenex.stu.model.ModelNewApplicationIntakeRecordsInfo;

import java.util.Comparator;

public final class IntakeComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((ModelNewApplicationIntakeRecordsInfo) obj).getName().compareToIgnoreCase(((ModelNewApplicationIntakeRecordsInfo) obj2).getName());
    }
}
