package app.callbacks;

import app.events.Event;

/**
 * Receives events.
 */
public interface EventCallback {

    void onEvent(Event event);
}
