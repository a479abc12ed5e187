/*
 * Three display states for a field, each converted one-to-one into FieldProperties.DisplayState.
 */
package app.document.displayconfig

enum class FieldDisplayState {
    Hidden,
    VisibleIfNotEmpty,
    AlwaysVisible,
}
