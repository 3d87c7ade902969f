package fields

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The text of an email field.
 */
class EmailState(initial: String = "") {
    var text: String by mutableStateOf(initial)
}
