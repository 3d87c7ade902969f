package app.config;

/**
 * Supplies a value.
 */
public interface ValueSupplier {

    Object get();
}
