package app.config;

/**
 * The registered configuration entries (AppUtils.get and CommonUtils.get read the list).
 */
public enum ConfigRegistry {
}
