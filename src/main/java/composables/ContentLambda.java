package composables;

/**
 * The content of a navigation destination.
 */
public interface ContentLambda {
}
