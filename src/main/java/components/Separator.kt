package components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A horizontal line, thickness in dp.
 */
@Composable
fun Separator(modifier: Modifier, thickness: Int) {
    Divider(modifier = modifier, thickness = thickness.dp)
}
