package io.gallero.sdk.camera

/**
 * Preview fit mode.
 */
enum class PreviewFitMode {
    /**
     * The engine maps FIT_IN to false and FILL_IN to true.
     */
    FIT_IN,
    FILL_IN
}
