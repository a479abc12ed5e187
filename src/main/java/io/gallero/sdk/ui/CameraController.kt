/*
 * Controls a camera preview and capture: starting and stopping the preview, flash, torch,
 * autofocus and taking pictures, plus host resume, pause and release calls.
 */
package io.gallero.sdk.ui

public interface CameraController {

    public fun startPreview()

    public fun stopPreview()

    public val isPreviewRunning: Boolean

    public fun setFlashEnabled(enabled: Boolean)

    public fun setTorchEnabled(enabled: Boolean)

    public fun setAutoFocusEnabled(enabled: Boolean)

    public fun takePicture()

    public fun autoFocus()

    public fun onResume()

    public fun onPause()

    public fun release()

}
