package io.gallero.genericdocument.entity

/**
 * Whether a recognized field passed its validation.
 */
enum class ValidationStatus {
    Valid,
    Invalid,
}
