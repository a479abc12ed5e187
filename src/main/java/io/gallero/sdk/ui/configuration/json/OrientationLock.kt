/*
 * toOrientation maps NONE to null and the other two constants to CameraOrientationMode.
 */
package io.gallero.sdk.ui.configuration.json

enum class OrientationLock { NONE, PORTRAIT, LANDSCAPE }
