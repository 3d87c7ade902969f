package app.adapters;

import com.calmenex.stu.activities.ToggleInstitutionViewsClick;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;

import java.util.function.Predicate;

/**
 * Matches list entries by id, with the way of matching chosen by kind at construction. Kinds 0, 1
 * and 2 all compare the program ids of two recommended-program records. Any other kind compares a
 * new-application program record's id with the programId of the application held by a
 * ToggleInstitutionViewsClick. The class implements the raw Predicate, so test takes an Object and
 * casts it.
 */
public final class ProgramMatchPredicate implements Predicate
{
    public final Object target;
    public final int kind;

    public ProgramMatchPredicate(final int kind,
                                 final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object o)
    {
        boolean result;
        // The three numbered cases run identical code, so any kind from 0 to 2 gives the same
        // result.
        switch (kind)
        {
            case 0:
                {
                    final ModelDashStuRecommendedProgramsRecordsInfo t2 =
                            (ModelDashStuRecommendedProgramsRecordsInfo) target;
                    final ModelDashStuRecommendedProgramsRecordsInfo t3 = (ModelDashStuRecommendedProgramsRecordsInfo) o;
                    // The result is true when the tested entry and the target record have equal
                    // program ids, compared with ==.
                    result = t3.getProgramId() == t2.getProgramId();
                    break;
                }
            case 1:
                {
                    final ModelDashStuRecommendedProgramsRecordsInfo t2 =
                            (ModelDashStuRecommendedProgramsRecordsInfo) target;
                    final ModelDashStuRecommendedProgramsRecordsInfo t3 = (ModelDashStuRecommendedProgramsRecordsInfo) o;
                    result = t3.getProgramId() == t2.getProgramId();
                    break;
                }
            case 2:
                {
                    final ModelDashStuRecommendedProgramsRecordsInfo t2 =
                            (ModelDashStuRecommendedProgramsRecordsInfo) target;
                    final ModelDashStuRecommendedProgramsRecordsInfo t3 = (ModelDashStuRecommendedProgramsRecordsInfo) o;
                    result = t3.getProgramId() == t2.getProgramId();
                    break;
                }
            // Any kind other than 0, 1 or 2 lands here. A target or entry of another type throws
            // ClassCastException at these casts.
            default:
                {
                    final ToggleInstitutionViewsClick t2 = (ToggleInstitutionViewsClick) target;
                    final ModelNewApplicationProgramRecordInfo t3 = (ModelNewApplicationProgramRecordInfo) o;
                    result = t3.getId() == t2.application.programId;
                    break;
                }
        }
        return result;
    }
}
