/*
 * Renders a single-choice dropdown field driven by a controller object. The field collects a label
 * resource and a selected index from the controller's flows, shows the formatted selection, and
 * opens a DropdownMenu of the controller's items. Picking a row calls controller.onSelect and
 * closes the menu. The highlighted row and the field text change only when selectedIndexFlow emits
 * the new index. MenuItem draws one row and marks the selected one, and expansion is the only
 * local state, held in a remembered MutableState.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import theme.LocalColors

import com.calmenex.stu.R

import androidx.compose.material.TextFieldDefaults

/**
 * Fixed width of the open menu, whatever the field's own width.
 */
val MenuWidth = 280.dp
/**
 * Minimum height of each menu row, and also the unit for the menu's maximum height.
 */
val ItemHeight = 48.dp

@Composable
fun DropdownField(
    controller: CountriesCallback2,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Holds the nullable string resource id from labelResFlow. Null, which is also the value
    // before the first emission, hides the label.
    val selectedIndex by controller.labelResFlow.collectAsState(initial = null)
    // Starts at 0 before selectedIndexFlow emits, so the first item reads as selected until then.
    val currentSelection by controller.selectedIndexFlow.collectAsState(initial = 0)
    // The field locks only when exactly one item exists and lockSingleItem is set. A locked field
    // cannot open and hides its chevron.
    val islocked = controller.items.size == 1 && controller.lockSingleItem

    val dropdownEnabled = enabled && !islocked
    // Remembered so the open state survives recomposition. It is set true by a click on the field
    // and false on dismiss or on selection.
    var expanded = remember { mutableStateOf(false) }

    var currentItem = controller.formatter.format(currentSelection)

    val mutableInteractionSource = remember { MutableInteractionSource() }

    // When disabled or locked, text takes the default text field's indicator color for enabled =
    // false and isError = false, read from the returned State.
    val textColor: Color = if (dropdownEnabled) {
        LocalColors.current.textPrimary
    } else {
        TextFieldDefaults.textFieldColors().indicatorColor(
            false,
            false,
            mutableInteractionSource
        )
            .value
    }

    val inputModeManager = LocalInputModeManager.current

    Box(
        modifier = modifier
            .wrapContentSize(Alignment.TopStart)
            .background(LocalColors.current.background)
    ) {
        // Clicks here open the menu, and with dropdownEnabled false the area ignores clicks.
        Box(
            modifier = Modifier
                // Touch input does not move focus to the field
                .focusProperties { canFocus = inputModeManager.inputMode != InputMode.Touch }
                .clickable(
                    enabled = dropdownEnabled,
                    onClickLabel = stringResource(R.string.change),
                    onClick = { expanded.value = true },
                )
        ) {
            // Compact mode shows only the value text and chevron. Otherwise a padded
            // label-and-value column fills the row, with the chevron beside it.
            if (controller.compact) {
                Row(verticalAlignment = Alignment.CenterVertically) {

                    Text(
                        text = currentItem,
                        color = textColor,
                    )

                    if (!islocked) {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(R.drawable.ic_chevron_down),
                            contentDescription = null,
                            tint = LocalColors.current.iconTint
                        )
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 4.dp, bottom = 8.dp)
                    ) {
                        selectedIndex?.let {
                            FieldLabel(stringResource(it), enabled = dropdownEnabled)
                        }
                        // The value text is limited to 90% of the column width.
                        Row(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = currentItem,
                                color = textColor,
                            )
                        }
                    }

                    if (!islocked) {
                        // weight(1f) gives the chevron column whatever width the label column
                        // leaves.
                        Column(modifier = Modifier.weight(1f)) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_chevron_down),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = textColor
                            )
                        }
                    }
                }
            }
        }

        // Dropdown menu
        val shouldExpandMenu = expanded.value
        // Max height is 48dp times 8.9, about 427dp, so with more than eight items the ninth row
        // shows only partly.
        DropdownMenu(
            expanded = shouldExpandMenu,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(LocalColors.current.background)
                .width(MenuWidth)
                .heightIn(max = ItemHeight * 8.9f)
        ) {
            // Rows follow the order of items, and a row is highlighted when its index equals
            // currentSelection. Choosing a row passes its index to controller.onSelect and then
            // closes the menu without changing currentSelection locally, so the highlight moves
            // only after the flow emits.
            controller.items.forEachIndexed { index, item ->

                MenuItem(
                    displayValue = item,
                    selected = index == currentSelection,
                    color = textColor,
                    onClick = {
                        controller.onSelect(index)
                        expanded.value = false
                    }
                )


            }
        }
    }

}

/**
 * Draws one menu row at least ItemHeight tall. A selected row uses the theme's primary color, bold
 * weight and a trailing check icon, while other rows use the passed color. onClick defaults to
 * doing nothing.
 */
@Composable
fun MenuItem(
    displayValue: String,
    selected: Boolean,
    color: Color,
    onClick: () -> Unit = {}
) {
    val shouldHighlight = selected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ItemHeight)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // After 13dp of start padding, the text takes 80% of the remaining row width, which leaves
        // room for the check icon.
        Text(
            text = displayValue,
            modifier = Modifier.padding(start = 13.dp).fillMaxWidth(0.8f),
            color = if (shouldHighlight) androidx.compose.material.MaterialTheme.colors.primary else color,
            fontWeight = if (shouldHighlight) FontWeight.Bold else FontWeight.Normal,
        )
        if (shouldHighlight) {
            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = androidx.compose.material.MaterialTheme.colors.primary
            )
        }
    }
}
