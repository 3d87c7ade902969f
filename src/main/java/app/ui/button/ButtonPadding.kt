/*
 * Holds a button's corner value and its inner padding.
 */
package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal sealed class ButtonPadding {
    abstract val spacing: Float
    @Composable abstract fun paddingValues(): PaddingValues

    internal object DefaultButtonPadding : ButtonPadding() {
        /**
         * CustomButton also uses this value as the corner radius.
         */
        override val spacing: Float = 12f
        @Composable override fun paddingValues(): PaddingValues = PaddingValues(16.dp)
    }
}
