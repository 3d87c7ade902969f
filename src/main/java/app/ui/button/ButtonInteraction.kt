/*
 * Supplies a button's ripple: its alpha comes from the scheme's enabled content color, and its
 * tint depends on which scheme is used.
 */
package app.ui.button

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import theme.LocalColors

@Stable
internal class ButtonInteraction(private val colors: ButtonColors) : RippleTheme {
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(
            contentColor = colors.colors().contentColor(enabled = true).value,
            lightTheme = true,
        )

    /**
     * The when covers every sealed object, so a new ButtonColors object won't compile until it
     * gets a branch here.
     */
    @Composable
    override fun defaultColor(): Color = when (colors) {
        ButtonColors.PrimaryButtonColors -> Color.White
        ButtonColors.SecondaryButtonColors -> LocalColors.current.textInteractive
        ButtonColors.OutlinedButtonColors -> Color.White
    }
}
