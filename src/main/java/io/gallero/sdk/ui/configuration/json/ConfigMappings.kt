/*
 * Converts JSON configuration values into the camera, preview and finder types. Each enum is
 * mapped with a when expression, which must cover every constant, so adding a constant means
 * adding a branch here.
 */
package io.gallero.sdk.ui.configuration.json

import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.camera.FinderAspectRatio
import orientation.CameraOrientationMode

internal fun CameraFacing.toCameraFacing() = when(this) {
    CameraFacing.FRONT -> io.gallero.sdk.camera.CameraFacing.FRONT
    CameraFacing.BACK -> io.gallero.sdk.camera.CameraFacing.BACK
}

internal fun ScalingMode.toScalingMode() = when(this) {
    ScalingMode.FILL_IN -> PreviewFitMode.FILL_IN
    ScalingMode.FIT_IN -> PreviewFitMode.FIT_IN
}

/**
 * Width and height pass through unchanged and in order, with no range checks.
 */
internal fun JsonFinderAspectRatio.toFinderAspectRatio() = FinderAspectRatio(width, height)

internal fun OrientationLock.toOrientation() = when(this) {
    // NONE becomes null, so the result type is a nullable CameraOrientationMode and callers must
    // handle null.
    OrientationLock.NONE -> null
    OrientationLock.PORTRAIT -> CameraOrientationMode.PORTRAIT
    OrientationLock.LANDSCAPE -> CameraOrientationMode.LANDSCAPE
}
