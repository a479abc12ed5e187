package io.gallero.sdk.ui.camera

import io.gallero.sdk.camera.PreviewFitMode

/**
 * A finder over the camera preview, told the size of the camera frame it stands on.
 */
interface FinderView {
    fun setCameraParameters(previewWidth: Int, previewHeight: Int, previewFitMode: PreviewFitMode)
}
