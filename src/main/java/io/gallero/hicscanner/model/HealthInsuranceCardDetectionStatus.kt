package io.gallero.hicscanner.model

/**
 * Outcome of recognizing a health insurance card: recognized, nothing found, or found but not all fields validated.
 */
enum class HealthInsuranceCardDetectionStatus {
    SUCCESS,
    FAILED_DETECTION,
    INCOMPLETE_VALIDATION,
}
