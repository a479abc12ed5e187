/*
 * Maps the three ScannerMediaActions calls onto pre-registered launchers. reset opens a PDF picker
 * intent, setRequested opens either the tutorial or the camera, and dismiss opens the system photo
 * picker. The class only builds requests and launches them, and the registered callbacks receive
 * the results.
 */
package de.torvonia.common.features.scannercore.util.components

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.State
import de.torvonia.common.features.scannercore.ScannerTutorialActivity
import io.gallero.sdk.ui.view.camera.configuration.CameraViewConfiguration
import app.scanner.CameraConfigFactory
import app.scanner.GalleryPdfIntentFactory

class ScannerLauncher(
    private val context: Context,
    private val showTutorial: State<Boolean>,
    private val tutorialHandler: ActivityResultLauncher<Intent>,
    private val cameraHandler: ScannerPermissionLauncher<CameraViewConfiguration>,
    private val photosLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    private val documentLauncher: ActivityResultLauncher<Intent>,
) : ScannerMediaActions {
    override fun reset() {
        documentLauncher.launch(
            GalleryPdfIntentFactory.createPdfPickerIntent(context, false),
        )
    }

    override fun setRequested(requested: Boolean) {
        // showTutorial is read on each call, so a change to the State takes effect on the next
        // call. While it is true, the requested flag is ignored.
        if (showTutorial.value) {
            tutorialHandler.launch(ScannerTutorialActivity.createIntent(context))
        } else {
            // This is the only place where requested is used, passed into the camera
            // configuration.
            cameraHandler.launchWithConfig(
                CameraConfigFactory.createCameraConfiguration(context, requested),
            )
        }
    }

    override fun dismiss() {
        // Only images can be picked.
        photosLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        )
    }
}
