/*
 * Predicate matching a recommended-program record whose program id equals the id of
 * AppEngine.selectedProgram. It takes a raw Object, so passing any other type throws a
 * ClassCastException.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.function.Predicate;

public final class SameProgramPredicate implements Predicate {
    public final int mode;

    public SameProgramPredicate(final int mode)
    {
        this.mode = mode;
    }

    @Override
    public final boolean test(final Object obj) {
        // Both branches run the same comparison, so the mode value never changes the result.
        return switch (this.mode)
        {
            case 0 -> {
                final ModelDashStuRecommendedProgramsRecordsInfo info = (ModelDashStuRecommendedProgramsRecordsInfo)obj;
                yield info.getProgramId() == AppEngine.selectedProgram.getProgramId();
            }
            default -> {
                final ModelDashStuRecommendedProgramsRecordsInfo info = (ModelDashStuRecommendedProgramsRecordsInfo)obj;
                yield info.getProgramId() == AppEngine.selectedProgram.getProgramId();
            }
        };
    }
}
