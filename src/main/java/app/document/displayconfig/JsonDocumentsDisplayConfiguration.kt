/*
 * Mutable data holder pairing a normalized document name with its default display text.
 */
package app.document.displayconfig

data class JsonDocumentsDisplayConfiguration(
    var normalizedDocumentName: String,
    var defaultDisplayText: String,
)
