package app.dropdown

import kotlinx.coroutines.flow.Flow

/**
 * The state and actions behind a DropdownField: its items, the selected index, the label and how
 * the field is shown.
 */
interface CountriesCallback2 {

    /** The label's string resource id, or null for no label. */
    val labelResFlow: Flow<Int?>

    val selectedIndexFlow: Flow<Int>

    val items: List<String>

    /** Whether a single item locks the field. */
    val lockSingleItem: Boolean

    /** Whether the field is shown as a compact row. */
    val compact: Boolean

    /** Turns the selected index into the text the field shows. */
    val formatter: Formatter

    fun onSelect(index: Int)

    fun interface Formatter {

        fun format(index: Int): String
    }
}
