/*
 * Wraps a Material Scaffold so a screen gets the caller's top bar and body on the theme's surface
 * background, with secondary text as the default content color.
 */
package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import theme.LocalColors

@Composable
fun AppTopBar(
    topBar: @Composable () -> Unit,
    content: @Composable PaddingValues.() -> Unit,
) {
    Scaffold(
        topBar = topBar,
        backgroundColor = LocalColors.current.backgroundSurface,
        contentColor = LocalColors.current.textSecondary,
        content = content,
    )
}
