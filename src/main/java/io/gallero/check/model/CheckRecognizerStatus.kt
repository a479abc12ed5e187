package io.gallero.check.model

/**
 * Outcome of one check recognition.
 */
enum class CheckRecognizerStatus {
    SUCCESS,
    FAIL,
}
