package style

import androidx.compose.runtime.Composable
import theme.AppColors
import theme.LocalColors

/**
 * The current theme colours.
 */
@Composable
fun themeColors(): AppColors = LocalColors.current
