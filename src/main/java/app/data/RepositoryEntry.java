package app.data;

/**
 * Type of the nested entry classes that AppUtils.findDeclaredNestedType looks for.
 */
public interface RepositoryEntry {
}
