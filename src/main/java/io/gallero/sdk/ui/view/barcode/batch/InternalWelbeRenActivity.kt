package io.gallero.sdk.ui.view.barcode.batch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.contract.ResultContract
import barcode.BarcodeFilter
import app.barcodes.config.BarcodeCountConfig
import app.barcodes.config.ConfigKey
import barcode.config2.BarcodeFormatter
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.ActivityResult2
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.barcode.BarcodeScanEvent
import io.gallero.sdk.ui.view.barcode.BaseBarcodeScannerActivity
import io.gallero.sdk.ui.view.barcode.ScannerEvent
import io.gallero.sdk.ui.view.barcode.SelectionOverlayConfiguration
import io.gallero.sdk.ui.view.base.UiState
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.R

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class InternalWelbeRenActivity : BaseBarcodeScannerActivity() {

    protected companion object {

        /**
         * Alpha on the 0..255 scale, so 100 is 0x64. For example, accent 0xFF2196F3 becomes
         * 0x642196F3 while disabled.
         */
        private const val DISABLED_TEXT_ALPHA = 100

        /**
         * 0 is applied before the configuration is read, so it only holds when no interval is
         * configured.
         */
        private const val DEFAULT_DETECTION_INTERVAL = 0L

        /**
         * Builds the launch intent that carries the scanner configuration as extras.
         */
        @JvmStatic
        fun <A> createIntent(
            context: Context, activityClass: Class<A>, scannerConfiguration: BarcodeCountConfig
        ): Intent {
            val scannerActivityIntent = Intent(context, activityClass)
            val bundle = Bundle()
            // Each entry becomes its own serializable extra inside one bundle. onCreateContent
            // reads that bundle back under the same "CUSTOM_CONFIGURATION" name.
            scannerConfiguration.getSettings().forEach { e -> bundle.putSerializable(e.key, e.value) }
            scannerActivityIntent.putExtra("CUSTOM_CONFIGURATION", bundle)
            return scannerActivityIntent
        }
    }

    /**
     * UI
     */
    private lateinit var braroTecListView: BraroTecListView

    private val viewModel: BraroTecListViewModel by viewModels { factory }

    abstract class BatchScannerActivityContract<I : ScannerLaunchConfig, R : BatchScanResult>(
        private val activityClass: Class<*>
    ) : ResultContract<I, R>() {

        override fun createIntent(context: Context, input: I): Intent =
            createIntent(context, activityClass, input.configuration)

        protected abstract fun createResult(
            resultCode: Int, result: BarcodeScanningResult?, isLicenseInvalid: Boolean, sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean
        ): R

        /**
         * A RESULT_OK reply with an intent must carry the "rtuResult" extra, or the !! throws. Any
         * other code, or a null intent, gives a null result.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): R =
            createResult(
                resultCode,
                if (resultCode == Activity.RESULT_OK && intent != null) intent.getParcelableExtra<Parcelable>("rtuResult")!! as BarcodeScanningResult else null,
                isLicenseInvalid = resultCode == 501,
                sdkIsNotInitialized = resultCode == 502,
                isAutoCancelledByTimeout = intent?.getBooleanExtra("CANCELLATION_REASON_TIMEOUT", false) ?: false
            )
    }

    // Result Data
    interface BatchScanResult : ActivityResult2<BarcodeScanningResult>, BaseBarcodeScannerActivity.CancelCheck

    interface ScannerLaunchConfig {
        val configuration: BarcodeCountConfig
        val formattedDataMapper: Class<out BarcodeFormatter>?
    }

    // UI Wiring
    override val layoutId: Int
        get() = R.layout.gallero_sdk_activity_batch_barcode_camera

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Only keys listed in ConfigKey are copied back from the launch bundle, so any other
        // extras are dropped. A key that is present but holds null makes the !! throw.
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let { customConfig ->
            scannerConfig.values = HashMap<String, Serializable>().apply {
                ConfigKey.values().filter { customConfig.containsKey(it.key) }
                    .forEach { item -> put(item.key, customConfig.getSerializable(item.key)!!) }
            }
        }
        super.onCreate(savedInstanceState)

        // Wiring
        barcodeCameraView = findViewById(R.id.barcodeCameraView)
        braroTecListView = findViewById(R.id.braroTecListView)
        barcodeCameraView.applyCameraUiSettings(cameraUiSettings)
        val finderOverlay: FinderOverlayView = findViewById(R.id.finder_overlay)
        val bottomSheet: LinearLayout = braroTecListView.listBinding.braroTecBottomSheet
        CameraViewUtils.attachBottomSheet(finderOverlay, bottomSheet)

        // Apply Config
        applyAllConfiguration()

        // Setup ViewModel
        scannerViewModel.setMultipleScanEnabled(false)
        barcodeCameraView.setBarcodeHighlightedDelegate(viewModel.polygonsViewCallback)
        braroTecListView.attachView(viewModel)
        // These collectors run in lifecycleScope and stop when the activity is destroyed.
        viewModel.events.onEach { barcodeActionHandler(it) }.launchIn(lifecycleScope)
        scannerViewModel.events.onEach { uiActionHandler(it) }.launchIn(lifecycleScope)
        sharedViewModel.events.onEach { uiActionHandler(it) }.launchIn(lifecycleScope)
    }

    /**
     * The base close runs first, and then the list view model is told the scan has finished.
     */
    override fun onForceClose() {
        super.onForceClose()
        viewModel.onFinished()
    }

    /**
     * Back first collapses the bottom sheet. The activity only closes when there was nothing to
     * collapse.
     */
    override fun onBackPressed() {
        if (!braroTecListView.collapseBottomSheet()) {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request code of the camera permission request
        if (requestCode == 2726) {
            sharedViewModel.dismiss()
        }
    }

    private fun uiActionHandler(action: Event) {
        when (action) {
            is ScannerEvent.BarcodeScanned -> {
                // No action needed
            }
            is ScannerEvent.BarcodeSelected -> {
                viewModel.onBarcodeSelected(action.selected)
            }
            SealedEvent.Dismissed -> {
                cancel()
            }
            SealedEvent.Confirmed -> {
                finishWithErrorCode()
            }
            UiState.Idle -> {
                ensureCameraPermission()
            }
            UiState.Done -> {
                requestCameraPermission()
            }
            ScannerEvent.Idle -> {
                finishWithTimeout()
            }
        }
    }

    private fun barcodeActionHandler(action: Event) {
        when (action) {
            is BarcodeScanEvent.BarcodesScanFinished -> {
                finishWithBarcodes(action.barcodes)
            }
            BarcodeScanEvent.BarcodesScanCancelled -> {
                soundController.playBleep()
            }
        }
    }

    private fun applyConfigurationItem(item: ConfigKey) {
        val configValues = scannerConfig.values

        with(braroTecListView.listBinding) {
            when (item) {
                ConfigKey.BARCODE_FILTER -> checkIfValuePresented(item) {
                    val barcodeFilter = configValues[item.key] as BarcodeFilter
                    viewModel.showError(barcodeFilter)
                }
                ConfigKey.CLEAR_BUTTON_TITLE -> checkIfValuePresented(item) {
                    val text = configValues[item.key] as String
                    clearButton.text = text
                }
                ConfigKey.NO_BARCODE_TITLE -> checkIfValuePresented(item) {
                    val text = configValues[item.key] as String
                    verticalEmptyView.text = text
                }
                ConfigKey.SUBMIT_BUTTON_TITLE -> checkIfValuePresented(item) {
                    val text = configValues[item.key] as String
                    submitButton.text = text
                }
                // The color keys are not guarded by checkIfValuePresented, so the theme default is
                // always applied when no value is set.
                ConfigKey.DETAILS_BACKGROUND_COLOR -> {
                    // A missing key falls back to the theme color. A non-null value of another
                    // type throws here, because this is a plain cast.
                    val color = configValues[item.key] as Int? ?: resolveThemeColor(R.attr.details_color_background)
                    braroTecListView.setBottomSheetBackgroundColor(color)
                }
                ConfigKey.DETAILS_PRIMARY_COLOR -> {
                    val color = configValues[item.key] as Int? ?: resolveThemeColor(R.attr.details_color_primary)
                    braroTecListView.setBottomSheetPrimaryColor(color)
                }
                ConfigKey.BARCODES_COUNT_TEXT -> checkIfValuePresented(item) {
                    val text = configValues[item.key] as String
                    braroTecListView.setItemsCountTextPlaceholder(text)
                }
                ConfigKey.BARCODES_COUNT_TEXT_COLOR -> checkIfValuePresented(item) {
                    val textColor = configValues[item.key] as Int
                    braroTecListView.setItemsCountTextColor(textColor)
                }
                ConfigKey.FETCHING_STATE_TEXT -> checkIfValuePresented(item) {
                    val fetchingText = configValues[item.key] as String
                    braroTecListView.setItemsLoadingText(fetchingText)
                }
                ConfigKey.DETAILS_ACTION_COLOR -> {
                    // The safe cast means a value of the wrong type also falls back to the theme
                    // accent.
                    val accent = configValues[item.key] as? Int ?: resolveThemeColor(R.attr.details_color_accent)
                    // Dimmed accent color while the button is disabled
                    submitButton.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf()
                            ),
                            intArrayOf(
                                Color.argb(
                                    DISABLED_TEXT_ALPHA, Color.red(accent), Color.green(accent),
                                    Color.blue(accent)
                                ), accent
                            )
                        )
                    )
                }
                // One flag drives both buttons, so they always share the same caps setting.
                ConfigKey.USE_BUTTONS_ALL_CAPS -> checkIfValuePresented(item) {
                    val allCaps = configValues[item.key] as Boolean
                    clearButton.isAllCaps = allCaps
                    submitButton.isAllCaps = allCaps
                }
                // Overrides the 0 set by resetDetectionInterval. The stored value must be a Long,
                // or the cast throws.
                ConfigKey.SUCCESSFUL_DETECTION_INTERVAL -> checkIfValuePresented(item) {
                    val detectionInterval = configValues[item.key] as Long
                    barcodeCameraView.setSuccessfulDetectionInterval(detectionInterval)
                }
                ConfigKey.BARCODE_SELECTION_OVERLAY_CONFIGURATION -> checkIfValuePresented(item) {
                    val selectedItem = configValues[item.key] as SelectionOverlayConfiguration
                    viewModel.setScanningEnabled(selectedItem.overlayEnabled)
                }
                else -> {
                    // Nothing to apply for other keys
                }
            }
        }
    }

    private fun applyCustomItem(item: ConfigKey) {
        scannerConfig.applyToView(item.toSdkKey(), scannerViewModel, barcodeCameraView, this)
    }

    /**
     * The interval is reset to 0 before the loop so that a SUCCESSFUL_DETECTION_INTERVAL value, if
     * configured, is applied after it and wins. Moving the reset after the loop would discard that
     * value.
     */
    private fun applyAllConfiguration() {
        resetDetectionInterval()
        ConfigKey.values().forEach { item ->
            if (item.isKnownKey()) {
                applyCustomItem(item)
            }
            applyConfigurationItem(item)
        }
    }

    // Others
    private fun resetDetectionInterval() {
        barcodeCameraView.setSuccessfulDetectionInterval(DEFAULT_DETECTION_INTERVAL)
    }

    private fun finishWithBarcodes(barcodeItems: List<BarcodeItem>) {
        // The extra name must match the "rtuResult" key that the contract's result parsing reads.
        setResult(RESULT_OK, createResultIntent(barcodeItems))
        finish()
    }

    private fun createResultIntent(barcodeItems: List<BarcodeItem>): Intent {
        return Intent().apply {
            val scanResult = BarcodeScanningResult(barcodeItems)
            putExtra("rtuResult", scanResult)
        }
    }

    /** Applies block of code if the configuration holds a value for the key. Returns null if not. */
    private fun checkIfValuePresented(value: ConfigKey, block: Any.() -> Unit) =
        scannerConfig.values.containsKey(value.key).takeIf { it }?.apply(block)

    private fun resolveThemeColor(colorAttr: Int): Int {
        val styledAttributes = obtainStyledAttributes(intArrayOf(colorAttr))
        // The typed array is recycled even if the lookup throws.
        val resourceId = try {
            styledAttributes.getResourceId(0, 0)
        } finally {
            styledAttributes.recycle()
        }
        // If the theme does not define the attribute, resourceId is 0 and getColor throws
        // Resources.NotFoundException.
        return ContextCompat.getColor(this, resourceId)
    }

}
