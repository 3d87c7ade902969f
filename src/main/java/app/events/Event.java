package app.events;

/**
 * An event passed to an EventCallback or a Callback.
 */
public interface Event {
}
