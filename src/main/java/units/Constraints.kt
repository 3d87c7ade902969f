package units

/**
 * Reads the bounds of packed Compose constraints.
 */
object Constraints {

    @JvmStatic
    fun maxWidth(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
}
