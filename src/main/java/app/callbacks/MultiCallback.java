package app.callbacks;

/**
 * A function of one double, such as a colour space transfer function.
 */
public interface MultiCallback {
    double apply(double x);
}
