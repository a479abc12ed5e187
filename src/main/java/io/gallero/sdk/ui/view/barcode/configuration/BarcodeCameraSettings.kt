/*
 * Holds scanner settings as a string-keyed map and pushes one of them at a time onto the camera
 * view, its bindings and the scanner view model. applyToView picks a branch by key, reads the
 * stored value with an unchecked cast and passes it to the matching setter. Every branch except
 * the shared top-bar button colour branch does nothing when its key has no stored value. The map
 * is the only input, so a value must be in it before applyToView is called for its key, and a
 * value of the wrong runtime type throws a ClassCastException during that call. The enabled flag
 * is the one piece of state this class writes back, and it comes from the success-beep setting.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import barcode.config2.ChecksumMode

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import barcode.BarcodeFilter
import barcode.config2.BarcodeEngineMode
import barcode.config2.CodeDensity
import barcode.config2.DocumentFormat
import barcode.config2.BarcodeFormat
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.view.barcode.BarcodeCameraView
import io.gallero.sdk.ui.view.barcode.BarcodeScannerViewModel
import io.gallero.sdk.ui.view.barcode.SelectionOverlayConfiguration
import orientation.CameraOrientationMode
import resources.R
import java.util.EnumSet

class BarcodeCameraSettings {

    /**
     * Entries are keyed by each configuration key's key string, not by the enum constant itself,
     * because every lookup below uses key.key, so an entry stored under any other string is never
     * read.
     */
    var values: Map<String, Any> = HashMap()
    /**
     * Starts as true and changes only when applyToView handles SUCCESS_BEEP_ENABLED with a stored
     * value; outside code can read it but cannot assign it.
     */
    var enabled: Boolean = true
        private set

    // Runs the block only when a value is stored for the key; returns null when there is none.
    private fun invokeIfPresent(key: BarcodeScannerConfigurationKey, block: Any.() -> Unit): Boolean? {
        // The block runs with this Boolean as its receiver, which every block here ignores,
        // reading from values directly instead; the when branches below also discard the returned
        // true or null.
        val contains = values.containsKey(key.key)
        if (contains) {
            contains.block()
            return contains
        }
        return null
    }

    /**
     * Needed for the generic casts such as ArrayList<BarcodeFormat> and EnumSet<ChecksumMode>:
     * only the outer class is checked at runtime, so a list holding the wrong element type passes
     * here and fails later, wherever an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun applyToView(
        key: BarcodeScannerConfigurationKey,
        viewModel: BarcodeScannerViewModel,
        cameraView: BarcodeCameraView,
        context: Context
    ) {
        val binding = cameraView.cameraBinding

        // Handles exactly one key per call; any key without its own branch falls into the empty
        // else and changes nothing.
        when (key) {
            BarcodeScannerConfigurationKey.BARCODE_FILTER -> invokeIfPresent(key) { viewModel.setBarcodeFilter(values[key.key] as BarcodeFilter) }
            BarcodeScannerConfigurationKey.BARCODE_FORMATS_FILTER -> invokeIfPresent(key) { viewModel.setBarcodeFormatsFilter(values[key.key] as ArrayList<BarcodeFormat>) }
            BarcodeScannerConfigurationKey.ACCEPTED_DOCUMENT_FORMATS -> invokeIfPresent(key) { viewModel.setAcceptedDocumentFormats(values[key.key] as ArrayList<DocumentFormat>) }
            BarcodeScannerConfigurationKey.BARCODE_IMAGE_GENERATION_TYPE -> invokeIfPresent(key) {
                val imageGenerationType = values[key.key] as BarcodeImageType
                // The same image type goes to both the view and the view model so that the two
                // stay in agreement.
                cameraView.setBarcodeImageGenerationType(imageGenerationType)
                viewModel.setImageGenerationType(imageGenerationType)
            }
            BarcodeScannerConfigurationKey.ENGINE_MODE -> invokeIfPresent(key) { viewModel.setEngineMode(values[key.key] as BarcodeEngineMode) }
            BarcodeScannerConfigurationKey.DELAY_AFTER_FOCUS_COMPLETE_MS -> invokeIfPresent(key) {
                // The cast needs a boxed Long: a value stored as an Int, such as 500 instead of
                // 500L, throws ClassCastException here; the same holds for INITIAL_SCAN_TIMEOUT
                // and DELAY_AFTER_SCAN, while AUTO_CANCEL_TIMEOUT expects an Int.
                cameraView.cameraBinding.scannerView.cameraConfiguration.setDelayAfterFocusCompleteMs(values[key.key] as Long)
            }
            BarcodeScannerConfigurationKey.FLASH_ENABLED -> invokeIfPresent(key) { viewModel.setTorchEnabled(values[key.key] as Boolean) }

            // This is the only branch that writes to this object rather than to the view or the
            // view model, and it updates enabled.
            BarcodeScannerConfigurationKey.SUCCESS_BEEP_ENABLED -> invokeIfPresent(key) { enabled = values[key.key] as Boolean }
            BarcodeScannerConfigurationKey.ORIENTATION_LOCK_MODE -> invokeIfPresent(key) { cameraView.setCameraOrientationMode(values[key.key] as CameraOrientationMode) }
            BarcodeScannerConfigurationKey.CAMERA_MODULE -> invokeIfPresent(key) { cameraView.setCameraModule(values[key.key] as CameraFacing) }
            BarcodeScannerConfigurationKey.CAMERA_ZOOM_FACTOR -> invokeIfPresent(key) { cameraView.setCameraZoomFactor(values[key.key] as Float) }
            BarcodeScannerConfigurationKey.CAMERA_ZOOM_RANGE -> invokeIfPresent(key) { cameraView.setCameraZoomRange(values[key.key] as ZoomRange) }
            BarcodeScannerConfigurationKey.LOCK_MIN_FOCUS_DISTANCE -> invokeIfPresent(key) { cameraView.setScanningActive(values[key.key] as Boolean) }
            BarcodeScannerConfigurationKey.CAMERA_PREVIEW_MODE -> invokeIfPresent(key) { cameraView.setCameraPreviewMode(values[key.key] as PreviewFitMode) }

            BarcodeScannerConfigurationKey.TOP_BAR_BACKGROUND_COLOR -> invokeIfPresent(key) {
                val color = values[key.key] as Int
                // The cast throws if the context is not an Activity; the safe calls that follow
                // only cover a null window.
                val window = (context as Activity?)?.window
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window?.statusBarColor = color
                // Light colours get dark status bar icons: pure white has luminance 1.0 and sets
                // the flag, while pure black has 0.0 and leaves it alone. The assignment replaces
                // all other system UI visibility flags, and a dark colour does not clear a flag
                // set by an earlier call.
                if (ColorUtils.calculateLuminance(color) > 0.5) {
                    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                // The toolbar and the permission screen container share the one background colour.
                binding.toolbar.setBackgroundColor(color)
                cameraView.permissionBinding.container.setBackgroundColor(color)
            }
            // This shared branch does not go through invokeIfPresent, so it always runs. Each
            // colour falls back to its resource default when not stored, and a call for either key
            // recolours everything from both settings.
            BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_COLOR,
            BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {

                val buttonColor = if (values.containsKey(BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_COLOR.key)) {
                    values[BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] as Int
                } else {
                    ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)
                }

                val inActiveColor = if (values.containsKey(BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key)) {
                    values[BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                } else {
                    ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)
                }

                // State lists match from top to bottom and the first match wins: a pressed button
                // takes buttonColor even when unchecked, a checked one takes buttonColor, and only
                // an unpressed, unchecked button gets inActiveColor.
                val colorStates = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(buttonColor, buttonColor, inActiveColor)
                )

                binding.flashIcon.setColorFilter(colorStates)
                binding.cancelView.setColorFilter(colorStates, buttonColor)

                // The permission screen elements take only the active colour and have no inactive
                // state.
                cameraView.permissionBinding.explanationText.setTextColor(buttonColor)
                cameraView.permissionBinding.enableCameraButton.setTextColor(buttonColor)
                cameraView.permissionBinding.icon.setColorFilter(buttonColor)
            }

            BarcodeScannerConfigurationKey.CAMERA_OVERLAY_COLOR -> invokeIfPresent(key) {
                cameraView.cameraBinding.scannerView.finderViewController.setFinderColor(values[key.key] as Int)
            }
            BarcodeScannerConfigurationKey.FINDER_LINE_COLOR -> invokeIfPresent(key) {
                cameraView.cameraBinding.scannerView.finderViewController.setFinderStrokeColor(values[key.key] as Int)
            }
            BarcodeScannerConfigurationKey.FINDER_TEXT_HINT_COLOR -> invokeIfPresent(key) {
                cameraView.descriptionBinding.descriptionText.setTextColor(values[key.key] as Int)
            }
            BarcodeScannerConfigurationKey.FINDER_ASPECT_RATIO -> invokeIfPresent(key) {
                // The single stored ratio is passed to the finder controller as a one-element
                // list.
                cameraView.cameraBinding.scannerView.finderViewController.setFinderAspectRatios(
                    listOf(values[BarcodeScannerConfigurationKey.FINDER_ASPECT_RATIO.key] as FinderAspectRatio)
                )
            }
            BarcodeScannerConfigurationKey.FINDER_LINE_WIDTH -> invokeIfPresent(key) {
                cameraView.cameraBinding.scannerView.finderViewController.setFinderStrokeWidth(values[key.key] as Int)
            }

            BarcodeScannerConfigurationKey.CANCEL_BUTTON_TITLE -> invokeIfPresent(key) {
                binding.cancelView.setText(values[key.key] as String)
            }

            BarcodeScannerConfigurationKey.CANCEL_BUTTON_ICON -> invokeIfPresent(key) {
                binding.cancelView.setImageDrawableResource(values[key.key] as Int)
            }
            BarcodeScannerConfigurationKey.FINDER_TEXT_HINT -> invokeIfPresent(key) {
                cameraView.descriptionBinding.descriptionText.text = values[key.key] as String
            }
            BarcodeScannerConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT -> invokeIfPresent(key) {
                cameraView.permissionBinding.explanationText.text = values[key.key] as String
            }
            BarcodeScannerConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE -> invokeIfPresent(key) {
                cameraView.permissionBinding.enableCameraButton.text = values[key.key] as String
            }
            BarcodeScannerConfigurationKey.USE_BUTTONS_ALL_CAPS -> invokeIfPresent(key) {
                // One flag drives both the cancel button and the enable-camera button.
                val allCaps = values[key.key] as Boolean
                binding.cancelView.setAllCaps(allCaps)
                cameraView.permissionBinding.enableCameraButton.setAllCaps(allCaps)
            }
            BarcodeScannerConfigurationKey.AUTO_CANCEL_TIMEOUT -> invokeIfPresent(key) { viewModel.setAutoCancelTimeout(values[key.key] as Int) }
            BarcodeScannerConfigurationKey.INITIAL_SCAN_TIMEOUT -> invokeIfPresent(key) { viewModel.setInitialScanTimeout(values[key.key] as Long) }
            BarcodeScannerConfigurationKey.DELAY_AFTER_SCAN -> invokeIfPresent(key) { viewModel.setDelayAfterScan(values[key.key] as Long) }
            BarcodeScannerConfigurationKey.MINIMUM_TEXT_LENGTH -> invokeIfPresent(key) { viewModel.setMinimumTextLength(values[key.key] as Int) }
            BarcodeScannerConfigurationKey.MAXIMUM_TEXT_LENGTH -> invokeIfPresent(key) { viewModel.setMaximumTextLength(values[key.key] as Int) }
            BarcodeScannerConfigurationKey.MINIMUM_1D_QUIET_ZONE_SIZE -> invokeIfPresent(key) { viewModel.setMinimum1DQuietZone(values[key.key] as Int) }
            BarcodeScannerConfigurationKey.GS1_DECODING_ENABLED -> invokeIfPresent(key) { viewModel.setGs1DecodingEnabled(values[key.key] as Boolean) }
            BarcodeScannerConfigurationKey.MSI_PLESSEY_CHECKSUM_ALGORITHMS -> invokeIfPresent(key) { viewModel.setMsiPlesseyChecksumAlgorithms(values[key.key] as EnumSet<ChecksumMode>) }
            BarcodeScannerConfigurationKey.STRIP_CHECK_DIGITS -> invokeIfPresent(key) { viewModel.setStripCheckDigits(values[key.key] as Boolean) }
            BarcodeScannerConfigurationKey.LOW_POWER_MODE -> invokeIfPresent(key) { viewModel.setLowPowerMode(values[key.key] as Boolean) }
            BarcodeScannerConfigurationKey.CODE_DENSITY -> invokeIfPresent(key) { viewModel.setCodeDensity(values[key.key] as CodeDensity) }

            BarcodeScannerConfigurationKey.BARCODE_SELECTION_OVERLAY_CONFIGURATION -> invokeIfPresent(key) {
                if (values.containsKey(key.key)) {
                    val overlayConfig = values[key.key] as SelectionOverlayConfiguration

                    // The overlay and multiple scanning are set as opposites: an enabled overlay
                    // turns multiple scanning off, and a disabled one turns it on.
                    val isOverlayEnabled = overlayConfig.overlayEnabled
                    cameraView.setSelectionOverlayEnabled(isOverlayEnabled)

                    viewModel.setMultipleScanEnabled(!isOverlayEnabled)

                    if (isOverlayEnabled)
                        // With the overlay on, the successful-detection interval is set to zero;
                        // with the overlay off, the interval is left at whatever it already was.
                        cameraView.setSuccessfulDetectionInterval(0.toLong())

                    // These four plain colours are applied on every call, whether or not the
                    // overlay is enabled.
                    cameraView.setSelectionOverlayTextColor(overlayConfig.textColor)
                    cameraView.setSelectionOverlayTextFormat(overlayConfig.textFormat)
                    cameraView.setSelectionOverlayTextContainerColor(overlayConfig.textContainerColor)
                    cameraView.setSelectionOverlayPolygonColor(overlayConfig.polygonColor)

                    // The three highlighted colours are optional: a null leaves the view's current
                    // highlighted colour untouched, unlike the four plain colours above.
                    overlayConfig.highlightedTextColor?.let { color ->
                        cameraView.setSelectionOverlayHighlightedTextColor(color)
                    }

                    overlayConfig.highlightedTextContainerColor?.let { color ->
                        cameraView.setSelectionOverlayHighlightedTextContainerColor(color)
                    }

                    overlayConfig.highlightedPolygonColor?.let { color ->
                        cameraView.setSelectionOverlayHighlightedPolygonColor(color)
                    }

                } else {
                    viewModel.setMultipleScanEnabled(true)
                }
            }
            else -> {}
        }
    }
}
