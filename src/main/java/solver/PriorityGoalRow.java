/*
 * Keeps goal terms as variables whose own nine-slot values arrays hold their strengths, with slot
 * 8 the most significant. variables holds size entries in ascending id order, kept that way by
 * addVariable and removeVariable. pickPivot compares those vectors from slot 8 down to choose a
 * variable. updateFromRow folds a pivoted row into the goal, adding, merging or dropping variables
 * as their vectors change, and tempRow is pointed at whichever variable is being read.
 */
package solver;

import java.util.Arrays;

public final class PriorityGoalRow extends BaseRow {
    public final GoalVariableView tempRow;
    /**
     * Only the first size slots are live, in ascending id order; slots beyond size may still hold
     * old references after a removal.
     */
    public SolverVariable[] variables;
    public SolverVariable[] sortBuffer;
    public int size;

    public final class GoalVariableView {
        public SolverVariable variable;

        /**
         * Prints the nine strength slots from 0 to 8, then the variable's id; with no variable set
         * it prints "[ ] null".
         */
        @Override
        public final String toString() {
            SolverVariable variable = this.variable;
            String result = "[ ";
            if (variable != null) {
                for (int i = 0; i < 9; i++) {
                    result = result + variable.values[i] + " ";
                }
            }
            return result + "] " + variable;
        }
    }

    public PriorityGoalRow(Cache cache) {
        super(cache);
        this.variables = new SolverVariable[128];
        this.sortBuffer = new SolverVariable[128];
        this.size = 0;
        this.tempRow = new GoalVariableView();
    }

    /**
     * Returns the qualifying non-excluded variable with the smallest strength vector, comparing
     * from slot 8 downward, or null if none qualifies; excludedVariables is indexed by id. The
     * result always has a negative top non-zero slot, because beating a negative leader from above
     * forces a negative leader. Example: A, with slot 8 = 0 and slot 7 = -2, qualifies first; B,
     * with slot 8 = -1, then wins because -1 < 0 at the top slot.
     */
    @Override
    public final SolverVariable pickPivot(boolean[] excludedVariables) {
        int pivotIndex = -1;
        for (int i = 0; i < this.size; i++) {
            SolverVariable variable = this.variables[i];
            if (!excludedVariables[variable.id]) {
                GoalVariableView currentRow = this.tempRow;
                currentRow.variable = variable;
                boolean isCandidateBetter = false;
                if (pivotIndex == -1) {
                    // the first candidate qualifies only if its highest non-zero strength is negative
                    isCandidateBetter = true;
                    int index = 8;
                    while (true) {
                        if (index >= 0) {
                            float value = currentRow.variable.values[index];
                            if (value > 0.0f) {
                                isCandidateBetter = false;
                                break;
                            } else if (value < 0.0f) {
                                break;
                            }
                            index--;
                        } else {
                            // A vector whose nine slots are all zero never qualifies.
                            isCandidateBetter = false;
                            break;
                        }
                    }
                } else {
                    // a later candidate wins if its first differing strength, from the top, is smaller
                    SolverVariable pivotCandidate = this.variables[pivotIndex];
                    int index = 8;
                    while (true) {
                        if (index >= 0) {
                            float value = pivotCandidate.values[index];
                            float current = currentRow.variable.values[index];
                            if (current != value) {
                                if (current < value) {
                                    isCandidateBetter = true;
                                }
                                break;
                            } else {
                                index--;
                            }
                        } else {
                            // Equal vectors leave the earlier variable as pivot, so a tie goes to
                            // the lower id.
                            break;
                        }
                    }
                }
                if (isCandidateBetter) {
                    pivotIndex = i;
                }
            }
        }
        if (pivotIndex == -1) {
            return null;
        }
        return this.variables[pivotIndex];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Substitutes the pivot row into the goal. Each variable in that row, with coefficient c,
     * receives the pivot variable's strength vector times c: merged into its own vector if it is
     * already in the goal, or written fresh if not. The pivot itself leaves the goal at the end,
     * and a row without a pivot changes nothing.
     */
    @Override
    public final void updateFromRow(LinearSystem linearSystem, BaseRow pivotCandidate, boolean updateVariables) {
        SolverVariable pivot = pivotCandidate.pivot;
        if (pivot == null) {
            return;
        }
        RowVariables variables = pivotCandidate.rowVariables;
        int count = variables.getCount();
        for (int i = 0; i < count; i++) {
            SolverVariable solverVariable = variables.getVariable(i);
            float totalValue = variables.getVariableValue(i);
            GoalVariableView tempRow = this.tempRow;
            tempRow.variable = solverVariable;
            float[] pivotValues = pivot.values;
            boolean onGoal = solverVariable.inGoal;
            boolean inGoal = false;
            if (onGoal) {
                int j = 0;
                boolean blank = true;
                while (true) {
                    if (j < 9) {
                        float[] poolValues = tempRow.variable.values;
                        // Example: a slot holding 0.5, a pivot slot of 2 and c = -0.25 give 0.5 +
                        // 2 × -0.25 = 0. Results within 1e-4 of zero are stored as exactly 0, so
                        // rounding residue cannot keep a vector non-zero.
                        poolValues[j] = poolValues[j] + pivotValues[j] * totalValue;
                        if (Math.abs(poolValues[j]) < 1.0E-4f) {
                            tempRow.variable.values[j] = 0.0f;
                        } else {
                            blank = false;
                        }
                        j++;
                    } else {
                        inGoal = blank;
                        break;
                    }
                }
                // A member whose nine slots all cancelled leaves the goal.
                if (inGoal) {
                    removeVariable(tempRow.variable);
                }
                // This reset ensures the add step below never runs for a variable that was already
                // a member.
                inGoal = false;
            } else {
                // A newcomer's vector is overwritten rather than added to, because its values are
                // not yet part of the goal.
                for (int j = 0; j < 9; j++) {
                    float pivotValue = pivotValues[j];
                    if (pivotValue != 0.0f) {
                        float value = pivotValue * totalValue;
                        if (Math.abs(value) < 1.0E-4f) {
                            value = 0.0f;
                        }
                        tempRow.variable.values[j] = value;
                    } else {
                        tempRow.variable.values[j] = 0.0f;
                    }
                }
                inGoal = true;
            }
            if (inGoal) {
                addVariable(solverVariable);
            }
            this.constant = (pivotCandidate.constant * totalValue) + this.constant;
        }
        removeVariable(pivot);
    }

    /**
     * Appends the variable and restores id order. Nothing checks for an entry already present, so
     * membership is judged by the inGoal flag that updateFromRow reads.
     */
    public final void addVariable(SolverVariable variable) {
        int newSize = this.size + 1;
        SolverVariable[] variables = this.variables;
        // When the array is full, variables doubles (for example 128 to 256), and sortBuffer
        // becomes a copy of it twice that length.
        if (newSize > variables.length) {
            SolverVariable[] twiceVariables = Arrays.copyOf(variables, variables.length * 2);
            this.variables = twiceVariables;
            this.sortBuffer = Arrays.copyOf(twiceVariables, twiceVariables.length * 2);
        }
        SolverVariable[] storedVariables = this.variables;
        int index = this.size;
        storedVariables[index] = variable;
        int count = index + 1;
        this.size = count;
        if (count > 1) {
            // A sort happens only when the new id is below the last one. For example, ids 3, 7
            // plus 5 become 3, 7, 5 and sort to 3, 5, 7, while adding 9 just appends.
            if (storedVariables[count - 2].id > variable.id) {
                int copied = 0;
                int total;
                while (true) {
                    total = this.size;
                    if (copied >= total) {
                        break;
                    }
                    this.sortBuffer[copied] = this.variables[copied];
                    copied++;
                }
                Arrays.sort(this.sortBuffer, 0, total, new GoalIdComparator());
                for (int k = 0; k < this.size; k++) {
                    this.variables[k] = this.sortBuffer[k];
                }
            }
        }
        variable.inGoal = true;
        // Registers this row with the variable; SolverVariable.addClient ignores a row that is
        // already listed.
        variable.addClient(this);
    }

    /**
     * Finds the variable by identity and closes the gap by shifting later entries left, which
     * keeps id order. An absent variable leaves both the row and its inGoal flag untouched.
     */
    public final void removeVariable(SolverVariable variable) {
        int i = 0;
        while (true) {
            if (i >= this.size) {
                return;
            }
            if (this.variables[i] == variable) {
                break;
            } else {
                i++;
            }
        }
        while (i < this.size - 1) {
            SolverVariable[] variables = this.variables;
            variables[i] = variables[i + 1];
            i++;
        }
        this.size--;
        variable.inGoal = false;
    }

    /**
     * Lists the constant and then each term through tempRow, which is left pointing at the last
     * variable.
     */
    @Override
    public final String toString() {
        String result = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable variable = this.variables[i];
            this.tempRow.variable = variable;
            result = result + this.tempRow + " ";
        }
        return result;
    }
}
