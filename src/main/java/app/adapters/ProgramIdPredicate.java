/*
 * Matches a candidate against the program captured at construction, returning true exactly when
 * both report the same program id. It can be used wherever a java.util.function.Predicate is
 * accepted.
 */
package app.adapters;

import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.function.Predicate;

public final class ProgramIdPredicate implements Predicate {
    public final int variant;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    public ProgramIdPredicate(ModelDashStuRecommendedProgramsRecordsInfo modelDashStuRecommendedProgramsRecordsInfo, int i) {
        this.variant = i;
        this.program = modelDashStuRecommendedProgramsRecordsInfo;
    }

    // Every variant matches programs with the same program id
    @Override
    public final boolean test(Object obj) {
        ModelDashStuRecommendedProgramsRecordsInfo modelDashStuRecommendedProgramsRecordsInfo = this.program;
        boolean z = true;

        // Because the Predicate is raw, any object can be passed in; an object of another type
        // throws ClassCastException here, and a null one fails when getProgramId is called.
        ModelDashStuRecommendedProgramsRecordsInfo modelDashStuRecommendedProgramsRecordsInfo2 = (ModelDashStuRecommendedProgramsRecordsInfo) obj;
        if (modelDashStuRecommendedProgramsRecordsInfo2.getProgramId() != modelDashStuRecommendedProgramsRecordsInfo.getProgramId()) {
            z = false;
        }
        return z;
    }
}
