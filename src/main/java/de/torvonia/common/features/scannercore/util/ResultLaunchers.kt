package de.torvonia.common.features.scannercore.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.view.camera.DocumentScannerActivity
import io.gallero.sdk.ui.view.camera.configuration.CameraViewConfiguration
/**
 * Creates a launcher for camera activity results.
 *
 * This function creates an ActivityResultLauncher that handles the result from launching
 * a camera activity for document scanning. When the scan is successful, it extracts the
 * pages from the result and invokes the provided action callback.
 *
 * @param action Callback function that receives a list of scanned pages
 * @return An ActivityResultLauncher configured with the scanner camera configuration
 */
@Composable
fun rememberLauncherForCamera(
    action: (List<Page>) -> Unit,
): ManagedActivityResultLauncher<CameraViewConfiguration, DocumentScannerActivity.Result> =
    rememberLauncherForActivityResult(DocumentScannerActivity.ScanResultContract()) {
        // The action runs only when this value equals RESULT_OK and the pages are non-null. Any
        // other outcome is dropped silently.
        if (it.resultCode == Activity.RESULT_OK) {
            it.result?.let { pages -> action(pages) }
        }
    }

/**
 * Creates a launcher for intents that expects a non-null result.
 *
 * This function wraps `rememberLauncherForResultOk` to only invoke the action callback
 * when the activity returns OK (`Activity.RESULT_OK`) and the result data is not null.
 * It's less verbose than `rememberLauncherForResultOk` when you only care about successful results.
 *
 * @param action Callback function that receives the result [Intent].
 * @return An [ActivityResultLauncher] to launch an intent for a result.
 *
 * @see rememberLauncherForResultOk
 */
@Composable
fun rememberLauncherForIntent(
    action: (Intent) -> Unit,
): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForResultOk {
        // A RESULT_OK outcome that has null data is ignored here.
        if (it != null) {
            action(it)
        }
    }

/**
 * Creates a launcher that passes on only RESULT_OK outcomes. Cancelled or failed activities never
 * reach the action, but the Intent it gets may still be null.
 */
@Composable
fun rememberLauncherForResultOk(
    action: (Intent?) -> Unit,
): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            action(it.data)
        }
    }

/**
 * Creates a launcher for picking photos or videos from the device's photo picker.
 *
 * This function creates an ActivityResultLauncher that handles the result from the photo picker.
 * It can operate in two modes depending on the allowMultiple parameter:
 *  - Single selection mode: returns a single URI wrapped in a list
 *  - Multiple selection mode: returns a list of URIs
 * The action is not invoked when nothing was selected.
 *
 * @param allowMultiple If true, allows selecting multiple photos; if false, only single photo selection
 * @param action Callback function that receives a list of selected image/video URIs
 * @return An ActivityResultLauncher configured with PickVisualMediaRequest
 */
@Composable
fun rememberPhotoPickerLauncher(
    allowMultiple: Boolean,
    action: (List<Uri>) -> Unit,
): ManagedActivityResultLauncher<PickVisualMediaRequest, *> {
    // The two contracts have different output types: a nullable Uri for a single pick and a List
    // of Uri for several. This is why the launcher output is a star projection and the callback
    // checks the type at runtime.
    val contract =
        when (allowMultiple) {
            true -> ActivityResultContracts.PickMultipleVisualMedia()
            false -> ActivityResultContracts.PickVisualMedia()
        }
    val pickMultipleMediaLauncher =
        rememberLauncherForActivityResult(contract) {
            // A single pick with nothing chosen yields null, which matches neither branch, so the
            // action is not called.
            if (it is Uri) {
                action(listOf(it))
            } else if (it is List<*>) {
                val uris = it.filterIsInstance<Uri>()
                // An empty multi-pick result is skipped, so the action never receives an empty
                // list.
                if (uris.isNotEmpty()) {
                    action(uris)
                }
            }
        }

    return pickMultipleMediaLauncher
}
