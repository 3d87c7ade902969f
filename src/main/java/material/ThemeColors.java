package material;

/**
 * The theme's colours as packed Compose colour values.
 */
public interface ThemeColors {

    long accent();

    long content();

    boolean isLight();
}
