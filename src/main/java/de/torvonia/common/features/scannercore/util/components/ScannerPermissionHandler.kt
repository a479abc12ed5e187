/*
 * Builds a remembered launcher that requests one runtime permission and, when it is granted,
 * starts the activity-result launcher with the stored config; a denial calls onPermissionDenied
 * instead.
 */
package de.torvonia.common.features.scannercore.util.components

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun <T> rememberPermissionHandler(
    config: T,
    permission: String,
    launcher: ActivityResultLauncher<T>,
    onPermissionDenied: () -> Unit,
): ScannerPermissionLauncher<T> {
    // Remembered once, so a different config passed on later recompositions does not replace the
    // stored value.
    val ctx = remember { mutableStateOf(config) }

    val permissionState = rememberPermissionState(permission) { isGranted ->
        if (isGranted) {
            launcher.launch(ctx.value)
        } else {
            onPermissionDenied()
        }
    }
    return remember { ScannerPermissionLauncher(launcher, permissionState, ctx) }
}
