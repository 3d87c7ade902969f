/*
 * Matches favourite programs whose program id equals that of AppEngine.selectedProgram.
 * DetailsShortlistCallback uses it in onFailure, so removeIf drops that program when the shortlist
 * request fails.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.function.Predicate;

public final class RecommendedProgramIdPredicateCopy implements Predicate<ModelDashStuRecommendedProgramsRecordsInfo> {
    public final int programIndex;

    public RecommendedProgramIdPredicateCopy(int programIndex) {
        this.programIndex = programIndex;
    }

    @Override
    public boolean test(ModelDashStuRecommendedProgramsRecordsInfo info) {
        return info.getProgramId() == AppEngine.selectedProgram.getProgramId();
    }
}
