/*
 * Mutable data holder giving a normalized field name its default display text and
 * FieldDisplayState.
 */
package app.document.displayconfig

data class JsonFieldsDisplayConfiguration(
    var normalizedFieldName: String,
    var defaultDisplayText: String,
    var defaultDisplayState: FieldDisplayState,
)
