package fields

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The text of an input field.
 */
class InputState(initial: String = "") {
    var text: String by mutableStateOf(initial)
}
