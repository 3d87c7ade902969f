package fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * A one-line text field.
 */
@Composable
fun InputField(state: InputState, imeAction: ImeAction, enabled: Boolean) {
    TextField(
        value = state.text,
        onValueChange = { state.text = it },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
    )
}
