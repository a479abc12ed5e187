package scanner.ui

/**
 * Camera configuration of the scanner view.
 */
interface CameraConfiguration : io.gallero.sdk.ui.CameraConfiguration
