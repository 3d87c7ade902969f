/*
 * Raises x to a fixed exponent, treating negative x as 0: with exponent 2, 3 gives 9 and −1 gives
 * 0.
 */
package app.callbacks;

public final class PowerFunction implements MultiCallback {
    public final double exponent;

    public PowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double x) {
        double base = x < 0.0d ? 0.0d : x;
        return Math.pow(base, this.exponent);
    }
}
