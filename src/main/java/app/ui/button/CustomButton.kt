/*
 * Draws the app's standard button: a flat Material Button that takes its colors, ripple, corners
 * and padding from the given ButtonColors and ButtonPadding, uses the theme's button text style,
 * and can show a spinner ahead of the caller's content.
 */
package app.ui.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalColors
import theme.LocalTypography

/**
 * General Button that fits the style of the app
 */
@Composable
internal fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonColors.PrimaryButtonColors,
    padding: ButtonPadding = ButtonPadding.DefaultButtonPadding,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Supplies a ripple built from the same colors, so press feedback matches the scheme.
    CompositionLocalProvider(LocalRippleTheme provides ButtonInteraction(colors)) {
        // Every elevation is zero, so the button stays flat in all states. The Float overload of
        // RoundedCornerShape takes pixels, so the default 12f gives a 12-pixel radius, not 12 dp.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp,
            ),
            shape = RoundedCornerShape(padding.spacing),
            colors = colors.colors(),
            contentPadding = padding.paddingValues(),
        ) {
            // Letter spacing is forced to 0 sp, whatever the typography sets.
            ProvideTextStyle(
                value = LocalTypography.current.buttonText.copy(letterSpacing = 0.sp),
            ) {
                Row {
                    // Loading only adds the spinner and does not disable the button, so onClick
                    // still fires unless enabled is false.
                    if (loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(21.dp),
                            color = LocalColors.current.textWhite,
                            strokeWidth = 4.dp,
                        )
                        // The 21 dp spinner plus this 8 dp gap shifts the content 29 dp to the
                        // right.
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                    content()
                }
            }
        }
    }
}
