/*
 * A single Predicate class whose test is chosen by kind. Kinds 0, 1 and 2 all accept a recommended
 * program whose program id equals that of the payload program. Every other kind accepts an
 * application program whose id equals the selectedCourseId held by a ToggleProgrammeViewsClick
 * payload. Callers must pass payloads and items of the types their kind expects, or the casts
 * throw ClassCastException.
 */
package app.adapters;

import com.calmenex.stu.activities.ToggleProgrammeViewsClick;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;

import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {
    private final int kind;
    private final Object payload;

    public MatchPredicate(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public boolean test(Object item) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ModelDashStuRecommendedProgramsRecordsInfo program = (ModelDashStuRecommendedProgramsRecordsInfo) payload;
                return ((ModelDashStuRecommendedProgramsRecordsInfo) item).getProgramId() == program.getProgramId();
            case 1:
                ModelDashStuRecommendedProgramsRecordsInfo program2 = (ModelDashStuRecommendedProgramsRecordsInfo) payload;
                return ((ModelDashStuRecommendedProgramsRecordsInfo) item).getProgramId() == program2.getProgramId();
            case 2:
                ModelDashStuRecommendedProgramsRecordsInfo program3 = (ModelDashStuRecommendedProgramsRecordsInfo) payload;
                return ((ModelDashStuRecommendedProgramsRecordsInfo) item).getProgramId() == program3.getProgramId();
            default:
                ToggleProgrammeViewsClick click = (ToggleProgrammeViewsClick) payload;
                ModelNewApplicationProgramRecordInfo applicationProgram = (ModelNewApplicationProgramRecordInfo) item;
                // Throws NullPointerException when the payload is null, before the application
                // field is read.
                click.getClass();
                return applicationProgram.getId() == click.application.selectedCourseId;
        }
    }
}
