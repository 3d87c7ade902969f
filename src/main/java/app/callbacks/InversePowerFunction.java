/*
 * Returns the degree-th root of x, treating negative x as 0: with degree 2, 9 gives 3 and −4 gives
 * 0.
 */
package app.callbacks;

public final class InversePowerFunction implements MultiCallback {
    public final double degree;

    public InversePowerFunction(double degree) {
        this.degree = degree;
    }

    @Override
    public final double apply(double x) {
        double base = x < 0.0d ? 0.0d : x;
        return Math.pow(base, 1.0d / this.degree);
    }
}
