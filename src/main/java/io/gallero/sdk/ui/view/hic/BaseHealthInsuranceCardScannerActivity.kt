/*
 * Hosts the health insurance card camera screen. It reads an optional configuration bundle from
 * the launching intent, inflates the camera layout, and connects a scanner view model and a
 * permission view model to the camera view. Events from both view models go to one handler, which
 * finishes with a recognition result, cancels, reports a license error, or checks or requests
 * camera permission. The permission model's loading state drives the scanner's scanning flag. Each
 * onStart calls retry on the permission model, and each onStop resets scanning.
 */
package io.gallero.sdk.ui.view.hic

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.hic.view.ActivityHicCameraBinding
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.hic.configuration.ConfigKey
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardConfigurator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Serializable
import javax.inject.Inject

/**
 * Base activity for the health insurance card scanner.
 */
abstract class BaseHealthInsuranceCardScannerActivity : BaseCameraActivity() {

    /**
     * Assigned in onCreateContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBinding: ActivityHicCameraBinding

    /**
     * Both view models below are built lazily through this factory, so it must be injected before
     * either is first read in onCreateContent.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val scannerViewModel: HealthInsuranceCardCameraViewModel by viewModels { factory }

    private val permissionViewModel: PermissionViewModel by viewModels { factory }

    val configuration = HealthInsuranceCardConfigurator()

    override fun onCreateContent(savedInstanceState: Bundle?) {

        // Only keys listed in ConfigKey are copied, and keys whose value is null are skipped. For
        // example, a bundle with one known key and one unknown key yields a map with one entry.
        // Without the extra, setConfiguration is never called.
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let { bundle ->
            val values = mutableMapOf<String, Serializable>()
            ConfigKey.values().filter { key ->
                bundle.containsKey(key.key)
            }.forEach { key ->
                bundle.getSerializable(key.key)?.let { value ->
                    values[key.key] = value
                }
            }

            configuration.setConfiguration(values)
        }

        fragmentBinding = ActivityHicCameraBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        super.onCreate(savedInstanceState)

        fragmentBinding.camera.setCameraUiSettings(cameraUiSettings)

        // Mirrors every loading state into the scanner's scanning value; like the two collectors
        // below, it runs in lifecycleScope until the activity is destroyed.
        permissionViewModel.loadingState.onEach {
            scannerViewModel.scanning.value = it
        }.launchIn(lifecycleScope)

        scannerViewModel.events.onEach { action ->
            handleAction(action)
        }.launchIn(lifecycleScope)

        permissionViewModel.events.onEach { action ->
            handleAction(action)
        }.launchIn(lifecycleScope)

        configuration.apply {
            applyTo(this@BaseHealthInsuranceCardScannerActivity, fragmentBinding, scannerViewModel)
        }

        fragmentBinding.camera.setViewModel(scannerViewModel)
        fragmentBinding.camera.setBaseView(permissionViewModel)
    }

    /** creates an intent with [HealthInsuranceCardRecognitionResult] as an extra parcelable. */
    private fun createResultIntent(result: HealthInsuranceCardRecognitionResult): Intent =
        Intent().apply { putExtra("rtuResult", result) }

    /**
     * Sets RESULT_OK and the result under "rtuResult", the key ScannerResultContract.parseResult
     * reads back, before closing the activity.
     */
    private fun finishWithResult(result: HealthInsuranceCardRecognitionResult) {
        setResult(RESULT_OK, createResultIntent(result))
        finish()
    }

    /**
     * Dismissed cancels, a scanned card finishes with its result, Confirmed reports a license
     * error, Idle ensures camera permission and Done requests it; any other event is ignored.
     */
    private fun handleAction(action: Event) {
        when (action) {
            SealedEvent.Dismissed -> {
                cancel()
            }
            is HealthInsuranceCardState.HealthInsuranceCardScanned -> {
                finishWithResult(action.healthInsuranceCardRecognitionResult)
            }
            SealedEvent.Confirmed -> {
                onLicenseError()
            }
            UiState.Idle -> {
                ensureCameraPermission()
            }
            UiState.Done -> {
                requestCameraPermission()
            }
        }
    }

    /**
     * Only request code 2726 is handled, and the grant results are not inspected: the permission
     * model is dismissed whether or not the permission was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // camera permission request code
        if (requestCode == 2726) {
            permissionViewModel.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        permissionViewModel.retry()
    }

    override fun onStop() {
        // Scanning state is cleared each time the activity stops; onStart's retry is the matching
        // step when it becomes visible again.
        scannerViewModel.resetScanning()
        super.onStop()
    }

}
