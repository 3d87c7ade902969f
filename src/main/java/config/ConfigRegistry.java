package config;

/**
 * The registered configuration entries (CommonUtils.get reads the list).
 */
public enum ConfigRegistry {
}
