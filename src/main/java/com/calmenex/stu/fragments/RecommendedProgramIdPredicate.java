/*
 * Matches favourite programs whose program id equals that of AppEngine.selectedProgram.
 * DetailsShortlistCallback passes it to removeIf to drop the selected program after the server
 * rejects the shortlist.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.function.Predicate;

public final class RecommendedProgramIdPredicate implements Predicate<ModelDashStuRecommendedProgramsRecordsInfo> {
    public final int programIndex;

    public RecommendedProgramIdPredicate(int programIndex) {
        this.programIndex = programIndex;
    }

    @Override
    public boolean test(ModelDashStuRecommendedProgramsRecordsInfo info) {
        return info.getProgramId() == AppEngine.selectedProgram.getProgramId();
    }
}
