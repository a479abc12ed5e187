package io.gallero.sdk.ui.camera

/**
 * Camera settings shared by the SDK's camera screens.
 *
 * @property useCameraX whether the CameraX based camera is used instead of the legacy camera.
 */
data class CameraUiSettings(val useCameraX: Boolean)
