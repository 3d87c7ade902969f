package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The form's main action button, full width.
 */
@Composable
fun PrimaryButton(text: String, enabled: ButtonState, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled == ButtonState.Enabled,
    ) {
        Text(text = text)
    }
}
