/*
 * Runs the barcode scanning screen and returns its outcome to the caller. On creation it rebuilds
 * the scanner configuration from the launching intent's bundle and applies every configuration key
 * to the camera view. It then collects events from two view models and turns them into a result, a
 * cancellation, a timeout, a license error or a permission step. A successful result is set only
 * after the bleep sound completes. The nested result contract writes the configuration into the
 * launch intent and parses the returned intent back into a typed result.
 */
package io.gallero.sdk.ui.view.barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.RestrictTo
import androidx.lifecycle.lifecycleScope

import app.contract.ResultContract

import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfigurationKey
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerJsonConfiguration

import java.util.HashMap

import annotations.PublicApi

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import res.R

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class InternalBarcodeScannerActivity : BaseBarcodeScannerActivity() {

    /**
     * Launches the activity class given to it and turns the returned intent into the subclass's
     * result type R.
     */
    abstract class BarcodeScanActivityResultContract<R : BarcodeScanActivityContract>(
        private val activityClass: Class<*>
    ) : ResultContract<BarcodeScannerJsonConfiguration, R>() {

        override fun createIntent(
            context: Context,
            input: BarcodeScannerJsonConfiguration,
        ): Intent = InternalBarcodeScannerActivity.newIntent(context, activityClass, input)

        /**
         * A scanning result is read only when the activity returned RESULT_OK with an intent. That
         * intent must then carry the rtuResult extra, because the !! throws if it is absent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): R = createResult(
            resultCode,
            result = if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<BarcodeScanningResult>("rtuResult")!!
            } else null,
            isLicenseInvalid = resultCode == 501,
            sdkIsNotInitialized = resultCode == 502,
            isAutoCancelledByTimeout = resultCode == Activity.RESULT_CANCELED &&
                intent?.getBooleanExtra("CANCELLATION_REASON_TIMEOUT", false) == true,
            barcodeImagePath = intent?.getStringExtra(SCANNED_BARCODE_IMAGE_PATH_KEY),
            barcodePreviewFramePath = intent?.getStringExtra(SCANNED_BARCODE_PREVIEW_FRAME_PATH_KEY),
        )

        /**
         * Receives the values already extracted from the returned intent, so subclasses only need
         * to assemble R.
         */
        protected abstract fun createResult(
            resultCode: Int,
            result: BarcodeScanningResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean,
            barcodeImagePath: String?,
            barcodePreviewFramePath: String?,
        ): R
    }

    interface BarcodeScanActivityContract : ActivityResult<BarcodeScanningResult>,
        BaseBarcodeScannerActivity.CancelCheck {
        val barcodeImagePath: String?
        val barcodePreviewFramePath: String?
    }

    /**
     * The configuration has to be loaded before the camera view is set up, because
     * registerConfigurationListeners reads scannerConfig.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Only the configuration keys present in the bundle are copied, and they replace
        // scannerConfig.values as a whole. A present key whose value is null makes the !! throw.
        // If the bundle extra is missing, the existing values stay as they are.
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let {
            scannerConfig.values = (
                BarcodeScannerConfigurationKey.values().filter { key -> it.containsKey(key.key) }
                    .associateTo(HashMap()) { key ->
                        key.key to it.getSerializable(key.key)!!
                    }
            )
        }
        super.onCreate(savedInstanceState)
        barcodeCameraView = findViewById(R.id.barcodeCameraView)
        barcodeCameraView.applyCameraUiSettings(cameraUiSettings)
        registerConfigurationListeners()

        // Both event streams are collected in lifecycleScope, so collection stops when the
        // activity is destroyed.
        scannerViewModel.events
            .onEach { handleEvent(it) }
            .launchIn(lifecycleScope)
        sharedViewModel.events.onEach { handleEvent(it) }.launchIn(lifecycleScope)
    }

    override val layoutId: Int get() = R.layout.gallero_sdk_activity_barcode_camera

    private fun registerConfigurationListeners() {
        // Every key is applied, including keys that were absent from the launch bundle.
        BarcodeScannerConfigurationKey.values().forEach {
            scannerConfig.applyToView(it, scannerViewModel, barcodeCameraView, context = this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The shared view model is dismissed only for request code 2726. Other permission results
        // pass through to the superclass alone.
        if (requestCode == 2726) {
            sharedViewModel.dismiss()
        }
    }

    private fun handleEvent(e: Event) {
        when (e) {
            is ScannerEvent.BarcodeScanned -> {
                // The preview is stopped before the delayed finish so that no further frames are
                // shown during the delay. A null delay posts the finish with zero delay.
                barcodeCameraView.cameraBinding.scannerView.viewController.stopPreview()
                // The result is delivered only after the delay carried by the event
                barcodeCameraView.postDelayed(
                    {
                        finishWithResult(e.result, e.barcodeImagePath, e.barcodePreviewFramePath)
                    },
                    e.delayAfterScanMs ?: 0L
                )
            }
            is ScannerEvent.BarcodeSelected -> {
                // The single selected item is wrapped in a one-element list so that it fits the
                // BarcodeScanningResult shape.
                finishWithResult(
                    result = BarcodeScanningResult(
                        listOf(e.selected)
                    )
                )
            }
            SealedEvent.Dismissed -> cancel()
            SealedEvent.Confirmed -> onLicenseError()
            ScannerEvent.Idle -> finishWithTimeout()
            UiState.Idle -> ensureCameraPermission()
            UiState.Done -> requestCameraPermission()
            else -> Unit
        }
    }

    private fun buildResultIntent(
        barcodeScanningResult: BarcodeScanningResult,
        barcodeImagePath: String? = null,
        barcodePreviewFramePath: String? = null
    ): Intent {
        // The path extras are added only when they are non-null, so getStringExtra in parseResult
        // returns null for a missing path.
        return Intent().apply {
            putExtra("rtuResult", barcodeScanningResult)
            barcodeImagePath?.let {
                putExtra(SCANNED_BARCODE_IMAGE_PATH_KEY, barcodeImagePath)
            }
            barcodePreviewFramePath?.let {
                putExtra(SCANNED_BARCODE_PREVIEW_FRAME_PATH_KEY, barcodePreviewFramePath)
            }
        }
    }

    private fun finishWithResult(
        result: BarcodeScanningResult,
        barcodeImagePath: String? = null,
        barcodePreviewFramePath: String? = null
    ) {
        // The completion action is registered before playBleep, so setResult and finish run only
        // after the sound completes.
        soundController.setOnBleepCompleteAction {
            setResult(
                result,
                barcodeImagePath,
                barcodePreviewFramePath
            )
            finish()
        }
        soundController.playBleep()
    }

    private fun setResult(
        result: BarcodeScanningResult,
        barcodeImagePath: String?,
        barcodePreviewFramePath: String?
    ) = setResult(Activity.RESULT_OK, buildResultIntent(result, barcodeImagePath, barcodePreviewFramePath))

    companion object {
        // The same keys are used to write the paths here and to read them back in parseResult.
        const val SCANNED_BARCODE_IMAGE_PATH_KEY = "scannedBarcodeImagePath"
        const val SCANNED_BARCODE_PREVIEW_FRAME_PATH_KEY = "scannedBarcodePreviewFramePath"

        @JvmStatic
        @PublicApi
        fun <A> newIntent(
            context: Context,
            activityClass: Class<A>,
            scannerConfiguration: BarcodeScannerJsonConfiguration
        ): Intent {
            return Intent(
                context,
                activityClass
            ).apply {
                // Each setting is written under its own key inside one bundle. onCreateContent
                // reads back only the keys that match a BarcodeScannerConfigurationKey.
                putExtra(
                    "CUSTOM_CONFIGURATION",
                    Bundle().apply {
                        scannerConfiguration.getSettings().forEach {
                            putSerializable(it.key, it.value)
                        }
                    }
                )
            }
        }
    }
}
