/*
 * Defines a closed set of button color schemes, each an object that builds Material button colors
 * from the current theme when composed. CustomButton passes the chosen scheme's colors to Button,
 * and ButtonInteraction matches on the same objects to pick ripple colors, so a new scheme needs a
 * branch there too.
 */
package app.ui.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import style.themeColors
import androidx.compose.material.ButtonColors as MaterialButtonColors

internal sealed class ButtonColors {
    /**
     * Must be called from composition, because it reads theme colors that follow the current
     * theme.
     */
    @Composable abstract fun colors(): MaterialButtonColors

    internal object PrimaryButtonColors : ButtonColors() {
        /**
         * The disabled background equals the enabled one, so a disabled button differs only by its
         * white text fading to 30% alpha.
         */
        @Composable override fun colors(): MaterialButtonColors =
            ButtonDefaults.buttonColors(
                backgroundColor = themeColors().backgroundInteractive,
                contentColor = themeColors().textWhite,
                disabledBackgroundColor = themeColors().backgroundInteractive,
                disabledContentColor = themeColors().textWhite.copy(alpha = 0.3f),
            )
    }

    internal object SecondaryButtonColors : ButtonColors() {
        @Composable override fun colors(): MaterialButtonColors {
            val style = themeColors()
            return ButtonDefaults.buttonColors(
                backgroundColor = style.backgroundNeutral,
                contentColor = style.textSecondary,
                disabledBackgroundColor = style.backgroundNeutral,
                disabledContentColor = style.textSecondary.copy(alpha = 0.12f),
            )
        }
    }

    internal object OutlinedButtonColors : ButtonColors() {
        @Composable override fun colors(): MaterialButtonColors {
            val style = themeColors()
            return ButtonDefaults.buttonColors(
                backgroundColor = style.background,
                contentColor = style.textWhite,
                disabledBackgroundColor = style.background.copy(alpha = 0.12f),
                disabledContentColor = style.textSecondary.copy(alpha = 0.12f),
            )
        }
    }
}
