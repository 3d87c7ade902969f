/*
 * Lists two button styles, each with a lowercase text label.
 */
package app.ui.button

enum class ButtonStyle(val label: String) {
    CLICKABLE("clickable"),
    BOLD("bold");
}
