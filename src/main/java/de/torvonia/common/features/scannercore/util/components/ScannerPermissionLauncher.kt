/*
 * Starts an activity-result launcher with a given config when the permission is granted, and
 * requests the permission when it is denied. The config is stored in the shared configState before
 * either branch runs, so it remains available to whoever reads that state once the permission
 * request completes.
 */
package de.torvonia.common.features.scannercore.util.components

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class ScannerPermissionLauncher<T>(
    private val launcher: ActivityResultLauncher<T>,
    private val permissionState: PermissionState,
    private val configState: MutableState<T>,
) {

    fun launchWithConfig(config: T) {
        // Store the config first, then either launch the launcher or request the permission.
        configState.value = config

        when (val status = permissionState.status) {
            is PermissionStatus.Granted -> launcher.launch(config)
            is PermissionStatus.Denied -> permissionState.launchPermissionRequest()
        }
    }
}
