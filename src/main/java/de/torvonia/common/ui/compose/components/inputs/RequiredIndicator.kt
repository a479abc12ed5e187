package de.torvonia.common.ui.compose.components.inputs

/** Whether an input field is marked as required: not at all, or with an asterisk after its label. */
enum class RequiredIndicator {
    NO,
    EXPLICIT,
}
