package fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * An email text field; with showClear, a non-empty field has a button that clears it.
 */
@Composable
fun EmailField(showClear: Boolean, state: EmailState, isEmpty: Boolean, imeAction: ImeAction) {
    TextField(
        value = state.text,
        onValueChange = { state.text = it },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = imeAction),
        trailingIcon = if (showClear && !isEmpty) {
            {
                IconButton(onClick = { state.text = "" }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        } else null,
    )
}
