package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours the app's composables draw with.
 */
class AppColors(
    val background: Color,
    val backgroundSurface: Color,
    val backgroundNeutral: Color,
    val backgroundInteractive: Color,
    val textWhite: Color,
    val textSecondary: Color,
    val textInteractive: Color,
    val textPrimary: Color,
    val iconTint: Color,
)

val LocalColors = staticCompositionLocalOf {
    AppColors(
        background = Color.White,
        backgroundSurface = Color.White,
        backgroundNeutral = Color(0xFFEEEEEE),
        backgroundInteractive = Color(0xFF6200EE),
        textWhite = Color.White,
        textSecondary = Color(0xFF757575),
        textInteractive = Color(0xFF6200EE),
        textPrimary = Color(0xDE000000),
        iconTint = Color(0x99000000),
    )
}
