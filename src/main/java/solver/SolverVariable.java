/*
 * A solver variable that tracks the rows referencing it (the first clientCount entries of
 * clientRows), an id used for ordering, a nine-slot strength vector in values that PriorityGoalRow
 * reads, and a computed value. setValue and updateClients call every client row and then empty the
 * client list. reset returns the variable to a blank state with id -1.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable<SolverVariable> {
    public int clientCount;
    public BaseRow[] clientRows;
    public float computedValue;
    public boolean inGoal;
    public int reservedCount;
    /**
     * Slot 8 is the most significant when PriorityGoalRow compares vectors.
     */
    public final float[] values;
    public final float[] tempVector;
    public int strength = 0;
    public int id = -1;
    public int definitionId = -1;
    public boolean computed = false;
    public int type;

    public SolverVariable(int type) {
        this.tempVector = new float[9];
        this.values = new float[9];
        this.clientRows = new BaseRow[16];
        this.clientCount = 0;
        this.reservedCount = 0;
        this.type = type;
    }

    /**
     * Uses the same ascending-id order as GoalIdComparator.
     */
    @Override
    public final int compareTo(SolverVariable other) {
        return this.id - other.id;
    }

    /**
     * Rows are kept unique by identity. Capacity starts at 16 and doubles when the next row would
     * not fit, so a 17th row grows it to 32.
     */
    public final void addClient(BaseRow row) {
        for (int i = 0; i < this.clientCount; i++) {
            if (this.clientRows[i] == row) {
                return;
            }
        }
        int i = this.clientCount;
        BaseRow[] arr = this.clientRows;
        if (i >= arr.length) {
            this.clientRows = Arrays.copyOf(arr, arr.length * 2);
        }
        BaseRow[] arr2 = this.clientRows;
        int i2 = this.clientCount;
        arr2[i2] = row;
        this.clientCount = i2 + 1;
    }

    /**
     * Removes the first matching row by shifting the rest left; a row that is not listed changes
     * nothing.
     */
    public final void removeClient(BaseRow row) {
        int i = this.clientCount;
        for (int j = 0; j < i; j++) {
            if (this.clientRows[j] == row) {
                for (int k = j; k < i - 1; k++) {
                    BaseRow[] arr = this.clientRows;
                    arr[k] = arr[k + 1];
                }
                this.clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.type = 5;
        this.strength = 0;
        this.id = -1;
        this.definitionId = -1;
        this.computedValue = 0f;
        this.computed = false;
        int i = this.clientCount;
        for (int j = 0; j < i; j++) {
            this.clientRows[j] = null;
        }
        this.clientCount = 0;
        this.reservedCount = 0;
        this.inGoal = false;
        Arrays.fill(this.values, 0f);
    }

    /**
     * Stores the value, then notifies each client row counted before the loop, and finally drops
     * all clients by zeroing the count.
     */
    public final void setValue(LinearSystem linearSystem, float value) {
        this.computedValue = value;
        this.computed = true;
        int i = this.clientCount;
        this.definitionId = -1;
        for (int j = 0; j < i; j++) {
            this.clientRows[j].onVariableValueSet(linearSystem, this, false);
        }
        this.clientCount = 0;
    }

    /**
     * Asks each client row to substitute baseRow, then forgets all clients. A row that registers
     * again during the loop is dropped too, because the count is zeroed afterwards.
     */
    public final void updateClients(LinearSystem linearSystem, BaseRow baseRow) {
        int i = this.clientCount;
        for (int j = 0; j < i; j++) {
            this.clientRows[j].updateFromRow(linearSystem, baseRow, false);
        }
        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }
}
