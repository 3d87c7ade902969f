package solver;

/**
 * The variables of a row with their coefficients, read by index.
 */
public interface RowVariables {
    int getCount();

    SolverVariable getVariable(int index);

    float getVariableValue(int index);

    /**
     * Takes the variable out of the row and returns its coefficient (0 if it was not there).
     */
    float remove(SolverVariable variable, boolean removeFromDefinition);
}
