package app.crypto.util

import androidx.compose.runtime.State

/**
 * [State] holding a fixed boolean value.
 *
 * @param enabled the value returned by [value]
 */
class BooleanHolder(@JvmField val enabled: Boolean) : State<Boolean> {
    /**
     * enabled is final, so every read returns the same value.
     */
    override val value: Boolean
        get() = enabled
}
