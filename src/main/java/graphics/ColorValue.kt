package graphics

import androidx.compose.ui.graphics.Color

/**
 * A Compose colour kept as its packed Long value.
 */
class ColorValue(@JvmField val value: Long) {

    companion object {

        @JvmStatic
        fun copyWithAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
