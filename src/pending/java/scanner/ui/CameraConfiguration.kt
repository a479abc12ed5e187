package scanner.ui

import io.gallero.sdk.ui.CameraConfiguration2

/**
 * Camera configuration of the scanner view.
 */
interface CameraConfiguration : CameraConfiguration2
