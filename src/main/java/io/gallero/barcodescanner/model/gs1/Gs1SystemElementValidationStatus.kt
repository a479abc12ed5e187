package io.gallero.barcodescanner.model.gs1

/**
 * Result of validating one GS1 element.
 */
enum class Gs1SystemElementValidationStatus {
    FormatInvalid,
}
