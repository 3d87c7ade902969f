package app.events;

/**
 * An event passed to an EventCallback.
 */
public interface Event {
}
