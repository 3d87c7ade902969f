package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles the app's composables use.
 */
class AppTypography(
    val buttonText: TextStyle,
)

val LocalTypography = staticCompositionLocalOf {
    AppTypography(
        buttonText = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    )
}
