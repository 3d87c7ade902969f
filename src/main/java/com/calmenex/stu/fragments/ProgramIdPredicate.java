/*
 * Matches program records whose program id equals that of AppEngine.selectedProgram. Both switch
 * branches run the same comparison, so filterType does not change the result.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.function.Predicate;

public final class ProgramIdPredicate implements Predicate {

    public final int filterType;

    public ProgramIdPredicate(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean test(Object o) {

        switch (filterType) {
            case 0:
                // The cast fails with ClassCastException for any object that is not a
                // ModelDashStuRecommendedProgramsRecordsInfo.
                return ((ModelDashStuRecommendedProgramsRecordsInfo) o).getProgramId() == AppEngine.selectedProgram.getProgramId();
            default:
                return ((ModelDashStuRecommendedProgramsRecordsInfo) o).getProgramId() == AppEngine.selectedProgram.getProgramId();
        }
    }

}
