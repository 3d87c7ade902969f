package app.dropdown

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.LocalColors

/**
 * A field's label, faded while the field is disabled.
 */
@Composable
fun FieldLabel(text: String, enabled: Boolean) {
    val color = LocalColors.current.textPrimary
    Text(
        text = text,
        color = if (enabled) color else color.copy(alpha = ContentAlpha.disabled),
    )
}
