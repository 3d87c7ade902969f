package solver;

/**
 * A row of the solver: a pivot variable, a constant and the row's own variables with their
 * coefficients. Each kind of row picks its pivot and takes in other rows itself.
 */
public abstract class BaseRow {
    public SolverVariable pivot = null;
    public float constant = 0f;
    public RowVariables rowVariables;

    public BaseRow(Cache cache) {
    }

    public abstract SolverVariable pickPivot(boolean[] excludedVariables);

    public abstract boolean isEmpty();

    public abstract void updateFromRow(LinearSystem linearSystem, BaseRow row, boolean updateVariables);

    /**
     * A variable of this row now has its value: its share moves into the constant and it leaves the
     * row. A row with no row variables of its own (the goal row) has nothing to substitute.
     */
    public void onVariableValueSet(LinearSystem linearSystem, SolverVariable variable, boolean removeFromDefinition) {
        if (this.rowVariables == null) {
            return;
        }
        float value = this.rowVariables.remove(variable, removeFromDefinition);
        this.constant += variable.computedValue * value;
    }
}
