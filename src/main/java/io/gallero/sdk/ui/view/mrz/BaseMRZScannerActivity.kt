/*
 * Supplies the MRZ scanner screen. It reads caller settings from the launching intent, inflates
 * the camera layout, and routes the event flows of two view models into one dispatcher. That
 * dispatcher cancels, drives the camera permission flow, or returns a recognised result. A result
 * is delivered only once the confirmation bleep has finished playing.
 */
package io.gallero.sdk.ui.view.mrz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ui.mrz.MrzCameraActivityBinding
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.mrz.configuration.ConfigurationKey
import io.gallero.sdk.ui.view.mrz.configuration.MrzConfiguration
import io.gallero.sdk.util.snap.SoundController
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Activity that provides a default UI for the Gallero MRZ scanner.
 */
abstract class BaseMRZScannerActivity : BaseCameraActivity() {

    /**
     * Injected before onCreate runs. Both view models below resolve lazily through this factory,
     * so they must not be read before injection.
     */
    @javax.inject.Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var binding: MrzCameraActivityBinding

    private val mrzViewModel: MrzCameraViewModelImpl by viewModels { factory }

    private val baseViewModel: PermissionViewModel by viewModels { factory }

    private val soundController: SoundController by lazy { SoundController(this) }

    private val configurationStore = MrzConfiguration()

    private fun buildResultIntent(mrzRecognitionResult: MRZRecognitionResult?) =
        Intent().apply {
            // The key under which the recognition result travels back to the caller.
            putExtra("rtuResult", mrzRecognitionResult)
        }

    private fun finishWithResult(result: MRZRecognitionResult?) {
        // Setting the result and finishing happen inside the completion callback, so the screen
        // stays open until the bleep ends.
        soundController.setOnBleepCompleteAction {
            setResult(Activity.RESULT_OK, buildResultIntent(result))
            finish()
        }
        soundController.playBleep()
    }

    /**
     * Events from both view models come through here. The when has no else branch, so any other
     * event type is ignored.
     */
    private fun handleAction(event: Event) {
        when (event) {
            SealedEvent.Dismissed -> cancel()
            is MrzScanResultEvent.MrzScanned -> finishWithResult(event.mrzRecognitionResult)
            SealedEvent.Confirmed -> onLicenseError()
            UiState.Idle -> ensureCameraPermission()
            UiState.Done -> requestCameraPermission()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        /* Get custom configurations from caller. */
        intent.getBundleExtra("CUSTOM_CONFIGURATION")
            ?.also { customConfigBundle ->
                val customConfiguration = HashMap<String, Serializable>()
                // Only keys defined by ConfigurationKey are copied. Unknown bundle entries and
                // null values are skipped, and the store is updated once with the collected map.
                ConfigurationKey.values()
                    .filter { customConfigBundle.containsKey(it.key) }
                    .forEach { configurationKey ->
                        customConfigBundle.getSerializable(configurationKey.key)?.let { v ->
                            customConfiguration[configurationKey.key] = v
                        }
                    }
                configurationStore.setValues(customConfiguration)
            }

        binding = MrzCameraActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Called after binding is assigned and the content view is set, so binding is initialised
        // for the calls below.
        super.onCreate(savedInstanceState)
        binding.cameraView.applyCameraUiSettings(cameraUiSettings)

        // Mirrors the permission model's loading state into the MRZ model's processing flag.
        baseViewModel.loadingState
            .onEach { mrzViewModel.processing.value = it }
            .launchIn(lifecycleScope)

        mrzViewModel.events
            .onEach { handleAction(it) }
            .launchIn(lifecycleScope)

        baseViewModel.events
            .onEach { handleAction(it) }
            .launchIn(lifecycleScope)

        // Configuration is applied after the event flows are collected and before the view models
        // are attached to the camera view.
        configurationStore.applyTo(this, binding, mrzViewModel)
        soundController.setSoundEnabled(configurationStore.enabled)
        binding.cameraView.setViewModel(mrzViewModel)
        binding.cameraView.setContainerView(baseViewModel)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Any result for this request code dismisses. Neither permissions nor grantResults is
            // read.
            2726 -> baseViewModel.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the permission and camera flow restarts each time the screen
        // becomes visible.
        baseViewModel.retry()
    }

    override fun onStop() {
        // Releases sound and stops processing before the base class handles onStop.
        soundController.release()
        mrzViewModel.stopProcessing()
        super.onStop()
    }
}
