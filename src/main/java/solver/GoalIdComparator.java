/*
 * Sorts SolverVariable objects by ascending id, as PriorityGoalRow.addVariable needs; an argument
 * of any other type fails the cast.
 */
package solver;

import java.util.Comparator;

public final class GoalIdComparator implements Comparator {
    @Override
    public final int compare(Object goal1, Object goal2) {
        SolverVariable first = (SolverVariable) goal1;
        SolverVariable second = (SolverVariable) goal2;
        return first.id - second.id;
    }
}
