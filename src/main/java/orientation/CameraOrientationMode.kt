package orientation

/**
 * Orientation a camera screen is locked to.
 */
enum class CameraOrientationMode {
    PORTRAIT,
    LANDSCAPE,
}
