package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours the dropdown field draws with.
 */
class AppColors(
    val textPrimary: Color,
    val background: Color,
    val iconTint: Color,
)

val LocalAppColors = staticCompositionLocalOf {
    AppColors(
        textPrimary = Color(0xDE000000),
        background = Color.White,
        iconTint = Color(0x99000000),
    )
}
