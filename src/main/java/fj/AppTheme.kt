package fj

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The button theme InstallReferrer.ThemedButton draws with.
 */
object AppTheme {

    class ButtonColors(val background: Color, val content: Color, val border: Color)

    class ButtonShape(val cornerRadius: Dp, val borderWidth: Dp)

    class ButtonFont(val resId: Int?, val size: TextUnit)

    class ButtonTheme(val light: ButtonColors, val dark: ButtonColors, val shape: ButtonShape, val font: ButtonFont)

    val button = ButtonTheme(
        light = ButtonColors(background = Color(0xFF6200EE), content = Color.White, border = Color.Transparent),
        dark = ButtonColors(background = Color(0xFFBB86FC), content = Color.Black, border = Color.Transparent),
        shape = ButtonShape(cornerRadius = 4.dp, borderWidth = 0.dp),
        font = ButtonFont(resId = null, size = 14.sp)
    )
}

/**
 * Whether the context's configuration is in night mode.
 */
fun isDarkMode(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * The border colour for the context's light or dark mode, as ARGB.
 */
fun AppTheme.ButtonTheme.borderColor(context: Context): Int =
    (if (isDarkMode(context)) dark else light).border.toArgb()
