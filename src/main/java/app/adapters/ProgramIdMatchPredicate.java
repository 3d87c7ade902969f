/*
 * Matches recommended-program records whose program id equals the id of the program given at
 * construction, for use with calls such as removeIf.
 */
package app.adapters;

import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.function.Predicate;

public final class ProgramIdMatchPredicate implements Predicate {

    public final int mode;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    @Override
    public boolean test(Object o) {

        // Each branch casts the element and compares the two program ids with ==; an element of
        // another type throws ClassCastException.
        switch (mode) {
            case 0:
                return ((ModelDashStuRecommendedProgramsRecordsInfo) o).getProgramId() == program.getProgramId();
            case 1:
                return ((ModelDashStuRecommendedProgramsRecordsInfo) o).getProgramId() == program.getProgramId();
            default:
                return ((ModelDashStuRecommendedProgramsRecordsInfo) o).getProgramId() == program.getProgramId();
        }

    }

    public ProgramIdMatchPredicate(ModelDashStuRecommendedProgramsRecordsInfo program, int mode) {
        this.mode = mode;
        this.program = program;
    }

}
