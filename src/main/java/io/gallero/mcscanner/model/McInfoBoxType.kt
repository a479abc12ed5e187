package io.gallero.mcscanner.model

/**
 * Kinds of boxes the medical certificate recognizer finds on the form.
 */
enum class McInfoBoxType {
    McRectPatientInfoBox,
    McRectCheckbox,
}
