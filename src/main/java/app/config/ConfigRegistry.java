package app.config;

/**
 * The registered configuration entries (AppUtils.get reads the list).
 */
public enum ConfigRegistry {
}
