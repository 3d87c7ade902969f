package solver;

/**
 * Shared pools of the solver, handed to each row when it is made.
 */
public final class Cache {
}
