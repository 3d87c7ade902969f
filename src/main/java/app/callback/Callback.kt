package app.callback

import app.events.Event

/**
 * Type representing a callback function.
 */
internal fun interface Callback<T> {
    /**
     * Receives an [Event].
     *
     * @param t the [Event]
     */
    fun onEvent(t: Event)
}
