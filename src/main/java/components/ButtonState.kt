package components

/**
 * Whether a PrimaryButton takes clicks.
 */
enum class ButtonState {
    Enabled,
    Disabled
}
