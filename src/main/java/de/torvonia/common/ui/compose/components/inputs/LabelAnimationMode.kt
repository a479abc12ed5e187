package de.torvonia.common.ui.compose.components.inputs

/** Animation mode for the upper and inner labels. **/
enum class LabelAnimationMode {
    /**
     * InnerTextFieldLayout forwards the chosen mode unchanged to both label composables.
     */
    NO,

    IMPLICIT,

    EXPLICIT,
}
