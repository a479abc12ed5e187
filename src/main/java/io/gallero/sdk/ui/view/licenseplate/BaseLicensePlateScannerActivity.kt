/*
 * Hosts the license plate camera screen: it reads optional custom configuration from the launch
 * intent, builds the confirmation dialog's texts and theme colors, and applies every
 * ConfigurationKey to the view model and camera view. Events from both view models are collected
 * in lifecycleScope and routed through handleEvent, where a scanned plate hides the scanner and
 * opens a confirmation dialog. Confirming returns the result to the caller and finishes, while
 * retry hands control back to the view model. onResume and onPause bracket the screen with retry
 * and finishProcessing.
 */
package io.gallero.sdk.ui.view.licenseplate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import app.config.licenseplate.LicensePlateScanner
import app.licenseplate.dialog.LicensePlateConfirmationDialog
import app.licenseplate.dialog.LicensePlateConfirmationListener
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.licenseplate.configuration.ConfigurationKey
import io.gallero.sdk.ui.view.licenseplate.configuration.LicensePlateConfigurator
import io.gallero.sdk.ui.view.licenseplate.dialog.LicensePlateDialogConfig
import io.gallero.sdk.ui.view.licenseplate.entity.LicensePlateScannerResult
import resources.R
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseLicensePlateScannerActivity : BaseCameraActivity(),
    LicensePlateConfirmationListener {

    private companion object {
        /**
         * Tag under which the confirmation dialog is added to supportFragmentManager.
         */
        private const val confirmationFragmentTag = "LicensePlateConfirmationFragmentTAG"

    }

    override fun onCreateContent(bundle: Bundle?) {
        // Apply custom configuration values passed with the intent
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let { config ->
            val values = HashMap<String, Serializable>()
            // Only keys that are both ConfigurationKey entries and present in the bundle are
            // copied, and null values are skipped, so a bundle holding one known key plus one
            // unrelated key yields a one-entry map.
            ConfigurationKey.values().filter { key -> config.containsKey(key.key) }
                .forEach { key ->
                    config.getSerializable(key.key)?.let { value -> values[key.key] = value }
                }
            // The values must reach the configurator before bindConfigurations runs further down,
            // because that step applies them.
            configurator.setValues(values)
        }
        setContentView(R.layout.gallero_sdk_activity_license_plate_camera)
        super.onCreate(bundle)
        licensePlateViewModel.events.onEach { event -> handleEvent(event) }.launchIn(lifecycleScope)

        cameraViewModel.events.onEach { event -> handleEvent(event) }.launchIn(lifecycleScope)
        cameraViewModel.loadingState.onEach { isLoading ->
            licensePlateViewModel.torchEnabledState.value = isLoading
        }.launchIn(lifecycleScope)
        licensePlateCameraView = findViewById(R.id.licensePlateCameraView)
        licensePlateCameraView.configureCamera(cameraUiSettings)

        val confirmationDialogTitle = getString(R.string.license_plate_confirmation_dialog_title)
        val confirmationDialogMessage =
            getString(R.string.license_plate_confirmation_dialog_message)
        val primaryButton =
            getString(R.string.license_plate_confirmation_dialog_confirm)
        val secondaryButton =
            getString(R.string.license_plate_confirmation_dialog_retry)
        val accentColor =
            resolveColor(R.attr.license_plate_confirmation_dialog_accent_color)
        val filled =
            resolveBoolean(R.attr.license_plate_confirmation_dialog_confirm_button_filled)
        val filledTextColor =
            resolveColor(R.attr.license_plate_confirmation_dialog_confirm_button_filled_text_color)
        // Must be assigned before bindConfigurations, which passes this lateinit property to every
        // applyConfig call and would otherwise throw.
        confirmationDialogConfig = LicensePlateDialogConfig(
            confirmationDialogTitle,
            confirmationDialogMessage,
            primaryButton,
            secondaryButton,
            accentColor,
            filled,
            filledTextColor
        )
        // Runs after the camera view is found and the dialog config is built, since both are
        // handed to each applyConfig call.
        bindConfigurations(licensePlateViewModel.scanConfigurations)
        licensePlateCameraView.setViewModel(licensePlateViewModel)
        licensePlateCameraView.setListener(cameraViewModel)
    }


    /**
     * Must be injected before either view model is first touched, because both lazy viewModels
     * delegates read it on first access.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private fun bindConfigurations(configurations: LicensePlateScanner) {
        ConfigurationKey.values()
            .forEach { config ->
                configurator.applyConfig(
                    config,
                    licensePlateViewModel,
                    licensePlateCameraView,
                    configurations,
                    confirmationDialogConfig,
                    this
                )
            }
    }

    private fun handleEvent(event: Event) {
        if (event is SealedEvent.Dismissed) {
            cancel()
        } else if (event is SealedEvent.Confirmed) {
            onLicenseError()
        } else if (event is LicensePlateScanEvent.LicensePlateScanned) {
            showConfirmation(event.rtuResult)
        } else if (event is UiState.Idle) {
            ensureCameraPermission()
        } else if (event is UiState.Done) {
            requestCameraPermission()
        }
    }

    private fun showConfirmation(scanResult: LicensePlateScannerResult) {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread {
            showConfirmationDialogOnUi(scanResult)
        }
    }

    private fun showConfirmationDialogOnUi(scanResult: LicensePlateScannerResult) {
        // The scanner is hidden before the dialog appears, so scanning is not visible behind it.
        licensePlateViewModel.hideScanner()
        LicensePlateConfirmationDialog
            .newInstance(confirmationDialogConfig, scanResult)
            .show(supportFragmentManager, confirmationFragmentTag)
    }

    /**
     * Created lazily by the injected factory and scoped to this activity, so it survives
     * configuration changes.
     */
    private val licensePlateViewModel: LicensePlateScannerCameraViewModel by viewModels {
        factory
    }

    private val cameraViewModel: PermissionViewModel by viewModels { factory }
    private lateinit var licensePlateCameraView: LicensePlateCameraView
    private lateinit var confirmationDialogConfig: LicensePlateDialogConfig
    /**
     * One configurator per activity instance, holding the custom values set in onCreateContent.
     */
    private val configurator = LicensePlateConfigurator()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code dismisses the permission view model; any other code goes to the
        // superclass alone.
        if (requestCode == 2726) {
            cameraViewModel.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        cameraViewModel.retry()
    }

    /**
     * onConfirm and onRetry are this activity's LicensePlateConfirmationListener callbacks.
     */
    override fun onConfirm(result: LicensePlateScannerResult) {
        // The caller receives RESULT_OK with the result stored under the "rtuResult" extra; finish
        // then closes the screen.
        setResult(Activity.RESULT_OK, createResultIntent(result))
        finish()
    }

    override fun onRetry() {
        // Retry keeps the activity open and hands back to the view model instead of returning a
        // result.
        licensePlateViewModel.onCameraStopped()
    }

    private fun createResultIntent(
        result: LicensePlateScannerResult
    ): Intent = Intent().apply {
        putExtra("rtuResult", result)
    }

    override fun onPause() {
        // Processing is finished before the superclass pause runs.
        licensePlateViewModel.finishProcessing()
        super.onPause()
    }

    /**
     * Resolves a theme attribute to its resource id, then looks up the boolean; if the theme does
     * not set the attribute, id 0 is passed on and the lookup throws Resources.NotFoundException.
     */
    private fun resolveBoolean(id: Int): Boolean {
        val res = resources
        @SuppressLint("Recycle")
        val styledAttrs = obtainStyledAttributes(intArrayOf(id))
        // The finally block recycles the TypedArray even when the lookup throws.
        return try {
            res.getBoolean(styledAttrs.getResourceId(0, 0))
        } finally {
            styledAttrs.recycle()
        }
    }

    /**
     * Same two-step lookup as resolveBoolean, returning a color int through ContextCompat.
     */
    private fun resolveColor(id: Int): Int {
        @SuppressLint("Recycle")
        val styledAttrs = obtainStyledAttributes(intArrayOf(id))
        return try {
            ContextCompat.getColor(this, styledAttrs.getResourceId(0, 0))
        } finally {
            styledAttrs.recycle()
        }
    }

}
