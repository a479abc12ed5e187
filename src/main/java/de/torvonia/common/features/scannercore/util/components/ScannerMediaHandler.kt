/*
 * Builds and remembers the ScannerMediaActions used to capture or import documents, and returns a
 * no-op implementation in previews. Three activity-result launchers turn camera pages, picked
 * photo URIs and a chosen document intent into ScannerMediaResult variants passed to onResult. The
 * camera launcher is wrapped in a camera-permission handler. A further result-OK launcher, handed
 * over as the tutorial handler, has an action that launches the camera with a configuration built
 * from allowMultipleDocuments. The tutorial flag is collected from the ScannerDataStore in the
 * ScannerCore root scope, and all of these are combined into one ScannerLauncher.
 */
package de.torvonia.common.features.scannercore.util.components

import org.koin.core.annotation.KoinInternalApi
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.scanner.CameraConfigFactory
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.features.scannercore.domain.ScannerDataStore
import de.torvonia.common.features.scannercore.util.rememberLauncherForCamera
import de.torvonia.common.features.scannercore.util.rememberLauncherForIntent
import de.torvonia.common.features.scannercore.util.rememberLauncherForResultOk
import de.torvonia.common.features.scannercore.util.rememberPhotoPickerLauncher
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.view.camera.configuration.CameraViewConfiguration
@OptIn(KoinInternalApi::class)
@SuppressLint("MissingPermission")
@Suppress("LongMethod")
@Composable
fun rememberScannerMediaHandler(
    allowMultipleDocuments: Boolean,
    onResult: (ScannerMediaResult) -> Unit,
    onPermissionDenied: () -> Unit,
): ScannerMediaActions {
    // Don't init in Preview
    if (LocalInspectionMode.current) {
        return remember { NoOpScannerActions() }
    }

    val context = LocalContext.current

    // Each callback is remembered against onResult, so its identity stays stable across
    // recompositions until onResult itself changes.
    val onCameraResult: (List<Page>) -> Unit =
        remember(onResult) { { onResult(ScannerMediaResult.Camera(it)) } }
    val scannerLauncher =
        rememberLauncherForCamera(action = onCameraResult)

    val onImportedResult: (List<Uri>) -> Unit =
        remember(onResult) { { onResult(ScannerMediaResult.Photos(it)) } }
    val photosLauncher =
        rememberPhotoPickerLauncher(allowMultiple = allowMultipleDocuments, action = onImportedResult)

    val onDocumentResult: (Intent) -> Unit =
        remember(onResult) { { onResult(ScannerMediaResult.Document(it)) } }
    val fileChooserLauncher =
        rememberLauncherForIntent(action = onDocumentResult)
    val cameraPermissionLauncher = rememberPermissionHandler(
        config = CameraViewConfiguration(),
        permission = Manifest.permission.CAMERA,
        launcher = scannerLauncher,
        onPermissionDenied = onPermissionDenied,
    )

    val cameraLauncher = rememberLauncherForResultOk(action = {
        cameraPermissionLauncher.launchWithConfig(
            CameraConfigFactory.createCameraConfiguration(
                context,
                allowMultipleDocuments,
            ),
        )
    })

    // The initial value is true, so the state reads true until the store's flow first emits.
    val showTutorialState = ScannerCore.requireInstance()
        .koinInstance
        .scopeRegistry
        .rootScope
        .get<ScannerDataStore>()
        .observeShowCameraTutorial().collectAsState(true)

    // This is remembered without keys, so the ScannerLauncher keeps the first context and
    // launchers it receives. The tutorial value stays current because the State object itself is
    // passed in.
    return remember {
        ScannerLauncher(
            context = context,
            showTutorial = showTutorialState,
            tutorialHandler = cameraLauncher,
            cameraHandler = cameraPermissionLauncher,
            photosLauncher = photosLauncher,
            documentLauncher = fileChooserLauncher
        )
    }
}
