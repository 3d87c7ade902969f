/*
 * Matches institution records whose id equals targetId. Mode 0 and every other mode run the same
 * comparison, so the result depends on the id alone.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.model.ModelNewApplicationInstitutionRecordInfo;

import java.util.function.Predicate;

public final class InstitutionIdPredicate implements Predicate<ModelNewApplicationInstitutionRecordInfo> {

    public final int mode, targetId;

    /**
     * The arguments come as id, then mode.
     */
    public InstitutionIdPredicate(int id, int mode) {
        this.mode = mode;
        this.targetId = id;
    }

    @Override
    public boolean test(ModelNewApplicationInstitutionRecordInfo course) {
        return switch (mode) {
            case 0 -> course.getId() == targetId;
            default -> course.getId() == targetId;
        };
    }
}
