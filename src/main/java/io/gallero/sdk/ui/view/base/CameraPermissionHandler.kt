/*
 * Contract for camera permission actions, plus the request code used for the permission request.
 */
package io.gallero.sdk.ui.view.base

import android.app.Activity

interface CameraPermissionHandler {

    fun requestCameraPermission()
    fun attachActivity(activity: Activity)
    fun openAppSettings()
    fun ensureCameraPermission()

    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 2726
    }
}
