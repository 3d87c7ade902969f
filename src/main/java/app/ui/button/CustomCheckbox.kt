package app.ui.button

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable

/**
 * A checkbox that reports clicks; the caller keeps the checked state.
 */
@Composable
internal fun CustomCheckbox(
    checked: Boolean = false,
    onClick: () -> Unit,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = { onClick() },
    )
}
