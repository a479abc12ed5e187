/*
 * Runs a camera screen that scans a medical certificate and returns the scan to the caller as an
 * activity result. onCreateContent first copies optional overrides from the launching intent into
 * the configuration applier, then inflates the layout and sends the flows of both view models into
 * handleState. handleState turns each event into a cancel, a license error, a delivered result or
 * a permission step. The error dialog is shown or dismissed by following isErrorDialogVisible.
 * Configuration keys are applied last because they need the camera view, the dialog config and the
 * guidance texts to exist already.
 */
package io.gallero.sdk.ui.view.medicalcertificate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import medicalcertificate.ErrorDialogListener
import medicalcertificate.MedicalCertificateErrorDialog
import io.gallero.sdk.camera.autosnapping.SnapTrigger
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.mc.configuration.ConfigurationKey
import io.gallero.sdk.ui.view.mc.configuration.MedicalCertificateConfigurationApplier
import io.gallero.sdk.ui.view.mc.configuration.UserGuidanceStringValues
import io.gallero.sdk.ui.view.mc.dialog.MedicalCertificateErrorDialogConfig
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.welvono.MedicalCertificateScanner
import res.R

abstract class BaseMedicalCertificateRecognizerActivity : BaseCameraActivity(), ErrorDialogListener {
    /**
     * This must be injected before either view model is first read, because ViewModelLazy calls
     * the factory lambda on first access.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var mcCameraView: MedicalCertificateCameraView
    private lateinit var medicalCertificateErrorDialogConfig: MedicalCertificateErrorDialogConfig

    private val configuration = MedicalCertificateConfigurationApplier()
    private var errorDialog: MedicalCertificateErrorDialog? = null

    /**
     * Both view models are created lazily in this activity's viewModelStore, so they outlive
     * configuration changes.
     */
    private val viewModel: MedicalCertificateCameraViewModel by ViewModelLazy(
        MedicalCertificateCameraViewModel::class,
        { viewModelStore },
        { factory }
    )
    private val mcViewModel: PermissionViewModel by ViewModelLazy(
        PermissionViewModel::class,
        { viewModelStore },
        { factory }
    )

    /**
     * The applier is called once per ConfigurationKey with the same arguments each time.
     * mcCameraView and medicalCertificateErrorDialogConfig must already be set, or the lateinit
     * access throws.
     */
    private fun bindConfigurations(recognizer: MedicalCertificateScanner) {
        ConfigurationKey.values().forEach {
            configuration.configureApplication(
                it,
                viewModel,
                mcCameraView,
                recognizer,
                this,
                medicalCertificateErrorDialogConfig
            )
        }
    }

    /**
     * Takes the resource id that the theme attribute points to and reads that boolean resource.
     * The TypedArray is recycled in finally even if reading fails. If the attribute is missing,
     * the id is 0 and getBoolean throws Resources.NotFoundException.
     */
    private fun resolveBooleanAttr(context: Context, @AttrRes attr: Int): Boolean {
        val resources = context.resources
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        val resourceId = try {
            typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
        return resources.getBoolean(resourceId)
    }

    /**
     * Follows the same lookup as resolveBooleanAttr, but resolves a color through ContextCompat,
     * which also throws when the id is 0.
     */
    private fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        val resourceId = try {
            typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
        return ContextCompat.getColor(context, resourceId)
    }

    /**
     * This receives events from both view models, so an event from either source ends in the same
     * action. Any event type not listed here is dropped.
     */
    private fun handleState(event: Event) {
        when (event) {
            is SealedEvent.Dismissed -> cancel()
            is SealedEvent.Confirmed -> onLicenseError()
            is MedicalCertificateCameraEvent.MedicalCertificateScanned -> finishWithResult(event.rtuResult)
            is UiState.Idle -> ensureCameraPermission()
            is UiState.Done -> requestCameraPermission()
            else -> return
        }
    }

    /**
     * The caller finds the wrapper in the returned intent under the key rtuResult, with RESULT_OK
     * as the result code.
     */
    private fun finishWithResult(wrapper: ResultWrapper<MedicalCertificateRecognizerResult>) {
        val intent = Intent()
        intent.putExtra("rtuResult", wrapper)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * This must run before bindConfigurations, which passes medicalCertificateErrorDialogConfig to
     * the applier for every key.
     */
    private fun initErrorDialogAndTexts() {
        val errorDialogTitle = getString(R.string.gallero_sdk_mc_error_title)
        val errorDialogMessage = getString(R.string.gallero_sdk_mc_error_message)
        val errorDialogButtonText = getString(R.string.gallero_sdk_mc_error_button)

        medicalCertificateErrorDialogConfig = MedicalCertificateErrorDialogConfig(
            errorDialogTitle,
            errorDialogMessage,
            errorDialogButtonText,
            Color.BLACK,
            false,
            -1
        )

        val scanningStartText = getString(R.string.gallero_sdk_mc_start_scanning)
        val checkingText = getString(R.string.gallero_sdk_mc_scanning)
        val processingText = getString(R.string.gallero_sdk_mc_processing)
        val capturingText = getString(R.string.gallero_sdk_mc_capturing)

        // These guidance texts are set on the view model before the configuration keys are bound.
        viewModel.configuration = UserGuidanceStringValues(
                startScanning = scanningStartText,
                scanning = checkingText,
                capturing = capturingText,
                processing = processingText,
            )
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Only keys named by ConfigurationKey are copied from the optional bundle. Other keys are
        // ignored, and keys whose stored value is null are skipped.
        val bundle = intent.getBundleExtra("CUSTOM_CONFIGURATION")
        if (bundle != null) {
            val exportedState = mutableMapOf<String, Serializable>()
            ConfigurationKey.values()
                .filter { bundle.containsKey(it.key) }.forEach { key ->
                    bundle.getSerializable(key.key)?.let { seri ->
                        exportedState[key.key] = seri
                    }
                }
            // The values are stored in the applier now and used later, when bindConfigurations
            // applies each key.
            configuration.setValues(exportedState)
        }
        setContentView(R.layout.gallero_sdk_activity_mc_camera)
        super.onCreate(savedInstanceState)
        // All three collectors run in lifecycleScope, so they stop when the activity is destroyed.
        viewModel.events.onEach { handleState(it) }.launchIn(lifecycleScope)
        mcViewModel.events.onEach { handleState(it) }.launchIn(lifecycleScope)
        // Every loadingState value is copied into viewModel.isCameraActive.
        mcViewModel.loadingState.onEach {
            viewModel.isCameraActive.value = it
        }.launchIn(lifecycleScope)
        viewModel.isErrorDialogVisible.onEach { isErrorDialogVisible ->
            if (isErrorDialogVisible) {
                // Keeps an existing dialog that is added instead of showing a second one.
                if (errorDialog?.isAdded == true)
                    return@onEach
                // The new dialog is kept in errorDialog so that a later false value can dismiss
                // it.
                errorDialog = MedicalCertificateErrorDialog.newInstance(medicalCertificateErrorDialogConfig)
                errorDialog?.show(supportFragmentManager, "ErrorDialog")
            } else {
                // Clearing the reference lets the next true value build a fresh dialog.
                errorDialog?.dismiss()
                errorDialog = null
            }
        }.launchIn(lifecycleScope)
        mcCameraView = findViewById(R.id.mcCameraView)
        mcCameraView.configureCamera(cameraUiSettings)
        // The gate never lets the camera snap on its own. It asks the view model to snap and then
        // returns false.
        mcCameraView.snappingCallback = object : SnapTrigger.SnapGate {
            override fun shouldSnap(): Boolean {
                viewModel.triggerSnap()
                return false
            }
        }
        // The order here matters: mcCameraView and the dialog config are assigned above this call
        // and in it, and bindConfigurations reads both.
        initErrorDialogAndTexts()
        bindConfigurations(viewModel.scanConfig)
        mcCameraView.attachController(viewModel)
        mcCameraView.attachView(mcViewModel)
    }

    /**
     * After the error dialog closes, scanning is reset and the permission flow is run again.
     */
    override fun onDialogClosed() {
        viewModel.resetScanning()
        mcViewModel.retry()
    }

    /**
     * Capture state is reset before the base class handles the pause.
     */
    override fun onPause() {
        viewModel.resetCaptureState()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 2726 dismiss the permission view model. Other results go
        // only to the base class.
        if (requestCode == 2726)
            mcViewModel.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // retry runs on every resume, after the base class has resumed.
        mcViewModel.retry()
    }
}
