package event;

/**
 * An event passed to a Callback.
 */
public interface Event {
}
