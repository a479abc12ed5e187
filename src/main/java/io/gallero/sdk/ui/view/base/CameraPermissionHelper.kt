/*
 * Carries out camera permission requests and the settings shortcut for one attached activity.
 * attachActivity must run before any other method, because each reads the lateinit activity. The
 * rationale check decides whether to show the system prompt or open app settings.
 */
package io.gallero.sdk.ui.view.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

class CameraPermissionHelper : CameraPermissionHandler {

    companion object {
        private const val PACKAGE_SCHEME = "package"
    }

    /**
     * Reading it before attachActivity throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    private fun launchPermissionRequest() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            CameraPermissionHandler.CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    override fun requestCameraPermission() {
        // When a rationale should be shown, the system dialog is requested again; otherwise the
        // app details settings screen is opened.
        val showPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
        if (showPermissionRationale) {
            launchPermissionRequest()
        } else {
            openAppSettings()
        }
    }

    override fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    override fun ensureCameraPermission() {
        // Prompts only when no rationale is due; otherwise it does nothing.
        val showPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
        if (!showPermissionRationale) {
            launchPermissionRequest()
        }
    }

    override fun openAppSettings() {
        // Builds a package: URI for this app, so the settings screen opens on its details page.
        val uri = Uri.fromParts(PACKAGE_SCHEME, activity.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
