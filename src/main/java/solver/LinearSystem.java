package solver;

/**
 * The system the rows belong to; rows and variables only pass it along.
 */
public final class LinearSystem {
}
