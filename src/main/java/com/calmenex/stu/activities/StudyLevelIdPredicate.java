/*
 * Matches study-level records whose id equals targetId, and mode 0 runs the same comparison as all
 * other modes. StudyLevelsLoadCallback uses it to find the level named by the saved filter
 * parameters.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.model.ModelFilterStudyLevelsRecordInfo;

import java.util.function.Predicate;

public final class StudyLevelIdPredicate implements Predicate<ModelFilterStudyLevelsRecordInfo> {

    public final int mode, targetId;

    /**
     * The arguments come as id, then mode.
     */
    public StudyLevelIdPredicate(int id, int mode) {
        this.mode = mode;
        this.targetId = id;
    }

    @Override
    public boolean test(ModelFilterStudyLevelsRecordInfo course) {
        return switch (mode) {
            case 0 -> course.getId() == targetId;
            default -> course.getId() == targetId;
        };
    }
}
