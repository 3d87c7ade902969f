package app.crypto.util

import l0.b3_2

/**
 * [b3_2] holding a fixed boolean value.
 *
 * @param enabled the value returned by [value]
 */
class BooleanHolder(@JvmField val enabled: Boolean) : b3_2<Boolean> {
    /**
     * enabled is final, so every read returns the same value.
     */
    override val value: Boolean
        get() = enabled
}
