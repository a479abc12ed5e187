/*
 * Runs a camera screen that reads checks and returns what it recognizes to the caller. Before the
 * layout is built, it can load per-key settings from the launching intent. It sends the events of
 * two view models to one dispatcher and copies the permission model's loading state into the check
 * model's busy flag. Settings must be stored before bindConfigurations runs, because that step
 * pushes them onto the view model and camera view. Both event flows are collected in
 * lifecycleScope, so collection ends with the activity's lifecycle.
 */
package io.gallero.sdk.ui.view.check

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import check.recognition.CheckScanner
import io.gallero.sdk.camera.autosnapping.SnapTrigger
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.check.configuration.CheckConfigurationApplier
import io.gallero.sdk.ui.view.check.configuration.ConfigKey
import io.gallero.sdk.ui.view.check.configuration.UserGuidanceStrings
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Serializable
import javax.inject.Inject
import databinding.CheckRecognizerBinding
import camera.R

/**
 * Base implementation of the Check Recognizer screen.
 */
abstract class BaseCheckRecognizerActivity : BaseCameraActivity() {

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    private val configuration = CheckConfigurationApplier()
    /**
     * Both view models are built by the injected factory, so factory must be assigned before
     * either one is first read in onCreateContent.
     */
    private val checkViewModel: CheckCameraViewModel by viewModels { factory }
    private val cameraViewModel: PermissionViewModel by viewModels { factory }

    private lateinit var binding: CheckRecognizerBinding

    /**
     * Applies scanner configuration to [checkViewModel].
     *
     * @param checkRecognizer [CheckScanner] object.
     */
    private fun bindConfigurations(checkRecognizer: CheckScanner) {
        // Every ConfigKey value is offered to the applier, so a key added to the enum takes part
        // here with no other change.
        ConfigKey.values().forEach {
            configuration.applyTo(it, checkViewModel, binding.checkCameraView, this)
        }
    }

    /**
     * Dispatches UI events to their handling methods.
     *
     * @param event UI event.
     */
    private fun handleUiEvent(event: Event) =
        when (event) {
            is SealedEvent.Dismissed -> cancel()
            is SealedEvent.Confirmed -> onLicenseError()
            is CheckCameraEvent.CheckRecognized -> finishWithResult(event.rtuResult)
            is UiState.Idle -> ensureCameraPermission()
            is UiState.Done -> requestCameraPermission()
            else -> Unit
        }

    /**
     * Sets scanner result [resultWrapper] into [Intent] result and finishes the scanner.
     *
     * @param resultWrapper Scanning result.
     */
    private fun finishWithResult(resultWrapper: ResultWrapper<CheckRecognizerResult>) {
        // The caller reads the result under the "rtuResult" extra. The cast needs the wrapper to
        // be Parcelable, or it throws ClassCastException.
        val resultIntent = Intent().apply {
            putExtra("rtuResult", resultWrapper as Parcelable)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Sets user guidance scan messages.
     */
    private fun applyScanMessages() {
        // Replaces the view model's guidance text with four localized strings, one for each
        // scanning phase.
        checkViewModel.configuration = (
                UserGuidanceStrings(
                        startScanning = getString(R.string.gallero_sdk_check_start_scanning),
                        scanning = R.string.gallero_sdk_check_scanning.let { getString(it) },
                        capturing = R.string.gallero_sdk_check_capturing.let { getString(it) },
                        processing = R.string.gallero_sdk_check_processing.let { getString(it) }
                )
        )
    }

    /**
     * Initializes scanner UI and applies custom configuration if it exists.
     *
     * @param savedInstanceState View instance state, previously saved as a [Bundle].
     */

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // A key is copied only when the bundle holds it with a non-null serializable value, so
        // keys that are absent leave the applier untouched. Without the extra, setValues is not
        // called at all.
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let {
            val rawConfiguration = mutableMapOf<String, Serializable>().apply {
                ConfigKey.values().filter { key ->
                    it.containsKey(key.key)
                }.forEach { key ->
                    it.getSerializable(key.key)?.let { value -> this[key.key] = value }
                }
            }
            configuration.setValues(rawConfiguration)
        }
        // binding is lateinit and must be assigned here, before the camera view setup and
        // bindConfigurations below read it.
        binding = CheckRecognizerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        checkViewModel.events.onEach(::handleUiEvent).launchIn(lifecycleScope)
        cameraViewModel.events.onEach(::handleUiEvent).launchIn(lifecycleScope)

        cameraViewModel.loadingState.onEach {
            checkViewModel.isBusy.value = it
        }.launchIn(lifecycleScope)

        binding.checkCameraView.apply {
            applyCameraUiSettings(cameraUiSettings)
            // The gate resets the status text each time it is consulted.
            snappingCallback = SnapTrigger.SnapGate {
                checkViewModel.resetStatusText()
                false
            }
        }

        applyScanMessages()
        bindConfigurations(checkViewModel.checkRecognizer)
        binding.checkCameraView.setViewModel(checkViewModel)
        binding.checkCameraView.setView(cameraViewModel)
    }

    override fun onPause() {
        // Clears the busy state when the screen leaves the foreground. onResume later calls retry
        // on the permission model.
        checkViewModel.clearBusy()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 2726 dismisses the permission model. Other codes are ignored once
            // the superclass has handled them.
            2726 -> cameraViewModel.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        cameraViewModel.retry()
    }
}
