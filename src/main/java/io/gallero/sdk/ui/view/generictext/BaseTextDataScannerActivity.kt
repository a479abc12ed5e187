/*
 * An abstract camera screen for step-based text scanning: it copies optional configuration from
 * the launching intent, inflates its layout and connects two view models to the camera view.
 * Events from both view models go through one handler, which cancels, reports a license error,
 * returns a scanned step result, or checks or requests camera permission. The result view model's
 * loading state is copied into the scanner's scanning flag. Configuration values must be stored
 * before bindConfiguration runs, and the screen closes early when the scanner has no steps.
 */
package io.gallero.sdk.ui.view.generictext

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import databinding.TextDataBinding
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.generictext.configuration.ConfigurationKey
import io.gallero.sdk.ui.view.generictext.configuration.TextDataConfigurationApplier
import io.gallero.sdk.ui.view.generictext.entity.TextDataScannerStepResult
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LoggerFactory

abstract class BaseTextDataScannerActivity : BaseCameraActivity() {

    /**
     * Builds both view models, so it must be injected before either viewModels delegate is first
     * read in onCreateContent.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Holds the values copied from the intent extras; bindConfiguration applies them key by key.
     */
    private val configuration = TextDataConfigurationApplier()

    internal val scannerViewModel: TextDataScannerCameraViewModel by viewModels { factory }
    private val resultViewModel: PermissionViewModel by viewModels { factory }

    private lateinit var binding: TextDataBinding

    private lateinit var genericTextCameraView: TextDataCameraView

    /**
     * Applies every ConfigurationKey in declaration order to the view model and camera view, so
     * genericTextCameraView must already be assigned.
     */
    private fun bindConfiguration(scannerViewModel: TextDataScannerCameraViewModel) {
        ConfigurationKey.values().forEach {
            configuration.applyConfig(it, scannerViewModel, genericTextCameraView, scannerViewModel.getCameraConfig(), this)
        }
    }

    /**
     * The single step result is wrapped in a one-element array under the "rtuResult" extra.
     */
    private fun createResultIntent(result: TextDataScannerStepResult): Intent {
        val intent = Intent()
        intent.putExtra(
            "rtuResult",
            arrayOf(
                result
            )
        )
        return intent
    }

    /**
     * Both view models feed this handler, so it matches event types from each; any other event is
     * ignored.
     */
    private fun handleUiEvent(event: Event) {
        when (event) {
            is SealedEvent.Dismissed -> cancel()
            is SealedEvent.Confirmed -> onLicenseError()
            is TextDataScannerEvent.TextDataScannerStepScanned -> {
                finishWithResult(event.stepResult)
            }
            is UiState.Idle -> ensureCameraPermission()
            is UiState.Done -> requestCameraPermission()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getBundleExtra("CUSTOM_CONFIGURATION"))?.let {
            // Copies only keys that are present in the bundle and whose serializable value is
            // non-null; with no bundle the configuration is left unchanged.
            val copyOfData = hashMapOf<String, Serializable>()
            ConfigurationKey.values().filter { key -> it.containsKey(key.key) }.forEach { key ->
                (it.getSerializable(key.key))?.let { data ->
                    copyOfData[key.key] = data
                }
            }
            configuration.setValues(copyOfData)
        }

        binding = TextDataBinding.inflate(layoutInflater)
        genericTextCameraView = binding.genericTextCameraView

        genericTextCameraView.applyCameraUiSettings(cameraUiSettings)

        setContentView(binding.root)

        // With no steps there is nothing to scan, so the screen closes before any flow is
        // collected or configuration applied.
        if (!scannerViewModel.hasSteps()) {
            LoggerFactory.getLogger().logDebug("TextDataScanner", "TextData scanning was not initialized: steps are empty!")
            finish()
            return
        }

        // A loading value of true marks the scanner as scanning, and false clears it.
        with(resultViewModel) {
            loadingState
                .onEach { scannerViewModel.isScanning().value = it }
                .launchIn(lifecycleScope)
        }

        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        scannerViewModel.events
            .onEach { handleUiEvent(it) }
            .launchIn(lifecycleScope)
        resultViewModel.events
            .onEach { handleUiEvent(it) }
            .launchIn(lifecycleScope)

        // Runs after setValues above, so the applied configuration comes from the intent when one
        // was given.
        bindConfiguration(scannerViewModel)
        genericTextCameraView.bindViewModel(scannerViewModel)
        genericTextCameraView.setView(resultViewModel)
    }

    fun finishWithResult(result: TextDataScannerStepResult) {
        setResult(RESULT_OK, createResultIntent(result))
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2726 dismisses the result view model; results for other codes are
        // ignored.
        when (requestCode) {
            2726 -> {
                resultViewModel.dismiss()
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the permission screen.
        resultViewModel.retry()
    }

    override fun onStop() {
        // Cleared before super.onStop, so a result is not left marked available while the screen
        // is stopped.
        scannerViewModel.clearResultAvailable()
        super.onStop()
    }

}
