package numeric;

public final class Interpolation {

    private Interpolation() {
    }

    /** start + fraction * (end - start); ignored is not used. */
    public static float mix(float end, float start, float fraction, float ignored) {
        return start + fraction * (end - start);
    }
}
