package io.gallero.sdk.ui.view.barcode.configuration

import app.mapping3.BarcodeScannerJsonConfiguration
import app.mapping3.toChecksumAlgorithm
import app.mapping3.toBarcodeFormat
import app.mapping3.toDocumentType
import app.mapping3.toExtractionMode
import app.mapping3.toScanEngine

import barcode.BarcodeFilter

import barcode.config2.BarcodeEngineMode
import barcode.config2.BarcodeFormat
import barcode.config2.BarcodeScannerAdditionalConfig
import barcode.config2.DocumentFormat

import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.configuration.json.toCameraFacing
import io.gallero.sdk.ui.configuration.json.toFinderAspectRatio
import io.gallero.sdk.ui.configuration.json.toOrientation
import io.gallero.sdk.ui.configuration.json.toScalingMode
import io.gallero.sdk.ui.view.barcode.SelectionOverlayConfiguration

import orientation.CameraOrientationMode

import resources.R

import java.io.Serializable
import java.util.EnumSet
import java.util.HashMap

/**
 * Class used to create a serializable map to be used to configure the barcode scanner.
 */
open class BarcodeConfigurationMap {

  /**
   * Each setter writes one key, so calling a setter again or applying JSON again replaces the
   * earlier value (last write wins).
   */
  protected val settings = HashMap<String, Serializable>()

  /**
   * Sets the configuration of the barcode selection overlay.
   */
  fun setBarcodeSelectionOverlayConfiguration(configuration: SelectionOverlayConfiguration) {
    // The overlay configuration is stored as a single Serializable value under one key.
    settings[BarcodeScannerConfigurationKey.BARCODE_SELECTION_OVERLAY_CONFIGURATION.key] = configuration
  }

  /**
   * Enable beep signals for successfully scanned codes.
   */
  fun setSuccessBeepEnabled(enabled: Boolean) {
    settings[BarcodeScannerConfigurationKey.SUCCESS_BEEP_ENABLED.key] = enabled
  }

  /**
   * Sets the top bar background color.
   * @param color The background color of the top bar.
   */
  fun setTopBarBackgroundColor(@androidx.annotation.ColorInt color: Int) {
    settings[BarcodeScannerConfigurationKey.TOP_BAR_BACKGROUND_COLOR.key] = color
  }

  /**
   * Sets the color of the top bar buttons.
   * @param color The color of the top bar buttons.
   */
  fun setTopBarButtonsColor(@androidx.annotation.ColorInt color: Int) {
    settings[BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] = color
  }

  /**
   * Sets the color for inactive icons in top bar.
   * @param color
   */
  fun setTopBarButtonsInactiveColor(@androidx.annotation.ColorInt color: Int) {
    settings[BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] = color
  }

  /**
   * Capitalizes button labels text
   * @param enabled
   */
  fun setUseButtonsAllCaps(enabled: Boolean) {
    settings[BarcodeScannerConfigurationKey.USE_BUTTONS_ALL_CAPS.key] = enabled
  }

  /**
   * Get currently set settings.
   * @return the settings map
   */
  fun getSettings(): Map<String, Serializable> {
    // This returns the live backing map, not a copy, so later setter calls show through to whoever
    // holds it.
    return settings
  }

  /**
   * Apply JSON configuration to this map.
   * @param jsonConfig The BarcodeScannerJsonConfiguration to apply.
   */
  open fun applyJsonConfig(jsonConfig: BarcodeScannerJsonConfiguration) {
    // The mapped list is wrapped in an ArrayList because the setter requires that type. ArrayList
    // is Serializable, which the settings map needs.
    jsonConfig.acceptedDocumentFormats?.let { formats ->
      setAcceptedDocumentFormats(ArrayList(formats.map { it.toDocumentType() }))
    }

    jsonConfig.cameraOverlayColor?.let {
        setCameraOverlayColor(it.toColorInt())
    }

    jsonConfig.cameraModule?.let { setCameraModule(it.toCameraFacing()) }

    // The value is narrowed to Float, so precision beyond Float range is lost.
    jsonConfig.cameraZoomFactor?.let { setCameraZoomFactor(it.toDouble().toFloat()) }

    jsonConfig.cancelButtonTitle?.let { setCancelButtonTitle(it) }

    jsonConfig.engineMode?.let { setEngineMode(it.toScanEngine()) }

    jsonConfig.finderLineColor?.let { setFinderLineColor(it.toColorInt()) }

    // Converting through Double and then to Int truncates the fraction. For example, 2.7 gives a
    // width of 2.
    jsonConfig.finderLineWidth?.let { setFinderLineWidth(it.toDouble().toInt()) }

    jsonConfig.finderTextHint?.let { setFinderTextHint(it) }

    jsonConfig.finderTextHintColor?.let { setFinderTextHintColor(it.toColorInt()) }

    jsonConfig.finderAspectRatio?.let { setFinderAspectRatio(it.toFinderAspectRatio()) }

    // The JSON flash inactive color is written under the same key as the top bar inactive button
    // color, so it sets that color.
    jsonConfig.flashButtonInactiveColor?.let {
        setTopBarButtonsInactiveColor(it.toColorInt())
    }

    jsonConfig.flashEnabled?.let {
        setFlashEnabled(it)
    }

    // An orientation that does not convert (null) is skipped and leaves any previously set mode in
    // place.
    jsonConfig.orientationLockMode?.let {
        val orientationMode = it.toOrientation()
        if (orientationMode != null) {
            setOrientationLockMode(orientationMode)
        }
    }
    
    // --- Barcode Scanner Additional Configuration ---

    val minTextLength = jsonConfig.minimumTextLength ?: 0
    // When a field is absent from the JSON, these defaults are used: text length limits 0, quiet
    // zone 10, GS1 decoding on, check digits kept and low power mode off.
    val maxTextLength = jsonConfig.maximumTextLength ?: 0
    val min1DQuietZoneSize = jsonConfig.minimum1DBarcodesQuietZone ?: 10
    val gs1DecodingActive = jsonConfig.gs1DecodingEnabled ?: true
    // The JSON carries a single algorithm, so the set has one member. If the field is absent or
    // does not convert, the library's default set is used instead.
    val msiPlesseyChecksums = jsonConfig.msiPlesseyChecksumAlgorithm?.toChecksumAlgorithm()?.let {
        EnumSet.of(it)
    } ?: BarcodeScannerAdditionalConfig.defaultMsiPlesseyChecksumAlgorithms
    val stripCheckDigitsEnabled = jsonConfig.stripCheckDigits ?: false
    val lowPowerModeEnabled = jsonConfig.lowPowerMode ?: false

    // This runs on every applyJsonConfig call, even when the JSON has none of these fields. Values
    // set earlier through setAdditionalConfiguration are then overwritten with the defaults above.
    setAdditionalConfiguration(
        BarcodeScannerAdditionalConfiguration(
            minTextLength,
            maxTextLength,
            min1DQuietZoneSize,
            gs1DecodingActive,
            msiPlesseyChecksums,
            stripCheckDigitsEnabled,
            lowPowerModeEnabled,
        )
    )

    jsonConfig.successBeepEnabled?.let {
        setSuccessBeepEnabled(it)
    }

    jsonConfig.topBarBackgroundColor?.let {
        setTopBarBackgroundColor(it.toColorInt())
    }

    jsonConfig.topBarButtonsColor?.let {
        setTopBarButtonsColor(it.toColorInt())
    }

    // The list is wrapped in an ArrayList for the same reason as the accepted document formats.
    jsonConfig.barcodeFormats?.let { formats ->
        setBarcodeFormatsFilter(ArrayList(formats.map { it.toBarcodeFormat() }))
    }

    jsonConfig.useButtonsAllCaps?.let {
        setUseButtonsAllCaps(it)
    }

    jsonConfig.minFocusDistanceLock?.let {
        setLockMinFocusDistance(it)
    }

    // Only true sets the back-arrow icon. False leaves any icon set earlier in place.
    jsonConfig.replaceCancelButtonWithIcon?.let { replace ->
        if (replace) {
            setCancelButtonIcon(R.drawable.gallero_arrow_back_24)
        }
    }

    jsonConfig.cameraPreviewMode?.let {
        setCameraPreviewMode(it.toScalingMode())
    }

    // This is passed through unscaled, unlike initialScanDelay below.
    jsonConfig.autoCancelTimeout?.let {
        setAutoCancelTimeout(it.toInt())
    }

    // The JSON value is converted to milliseconds
    jsonConfig.initialScanDelay?.let {
        // The JSON value is in seconds and is scaled to milliseconds. For example, 1.5 becomes
        // 1500. The fraction of a millisecond is truncated, so 0.0004 becomes 0.
        setInitialScanTimeout((it.toDouble() * 1000).toLong())
    }

    // --- Selection Overlay Configuration ---

    jsonConfig.overlayConfiguration?.let { overlayConfig ->
        setBarcodeSelectionOverlayConfiguration(
            SelectionOverlayConfiguration(
                overlayConfig.overlayEnabled,
                overlayConfig.textFormat.toExtractionMode(),
                overlayConfig.polygonColor.toColorInt(),
                overlayConfig.textColor.toColorInt(),
                overlayConfig.textContainerColor.toColorInt(),
                overlayConfig.highlightedPolygonColor.toColorInt(),
                overlayConfig.highlightedTextColor.toColorInt(),
                overlayConfig.highlightedTextContainerColor.toColorInt()
            )
        )
    }
  }

  /**
   * The document formats which are accepted by the barcode scanner.
   * @param documentFormats The list of accepted document formats.
   */
  fun setAcceptedDocumentFormats(documentFormats: ArrayList<DocumentFormat>) {
    // The caller's list instance is stored as is, so changes made to it later are visible in the
    // settings.
    settings[BarcodeScannerConfigurationKey.ACCEPTED_DOCUMENT_FORMATS.key] = documentFormats
  }

  /**
   * An additional configuration for the barcode scanner.
   * @param additionalConfiguration The additional configuration to apply, see BarcodeScannerAdditionalConfiguration.
   */
  fun setAdditionalConfiguration(additionalConfiguration: BarcodeScannerAdditionalConfiguration) {
    // Each field is stored under its own key, rather than storing the configuration object as a
    // whole.
    settings[BarcodeScannerConfigurationKey.MINIMUM_TEXT_LENGTH.key] = additionalConfiguration.minimumTextLength
    settings[BarcodeScannerConfigurationKey.MAXIMUM_TEXT_LENGTH.key] = additionalConfiguration.maximumTextLength
    settings[BarcodeScannerConfigurationKey.MINIMUM_1D_QUIET_ZONE_SIZE.key] = additionalConfiguration.minimum1DQuietZoneSize
    settings[BarcodeScannerConfigurationKey.GS1_DECODING_ENABLED.key] = additionalConfiguration.gs1DecodingEnabled
    settings[BarcodeScannerConfigurationKey.MSI_PLESSEY_CHECKSUM_ALGORITHMS.key] = additionalConfiguration.msiPlesseyChecksumAlgorithms
    settings[BarcodeScannerConfigurationKey.STRIP_CHECK_DIGITS.key] = additionalConfiguration.stripCheckDigits
    settings[BarcodeScannerConfigurationKey.LOW_POWER_MODE.key] = additionalConfiguration.lowPowerMode
    // CODE_DENSITY is not read from the JSON. applyJsonConfig writes whatever density the
    // constructed configuration holds.
    settings[BarcodeScannerConfigurationKey.CODE_DENSITY.key] = additionalConfiguration.codeDensity
  }

  /**
   * Sets the timeout after which the barcode scanner is cancelled automatically.
   * @param timeout The auto-cancel timeout.
   */
  fun setAutoCancelTimeout(timeout: Int) {
    settings[BarcodeScannerConfigurationKey.AUTO_CANCEL_TIMEOUT.key] = timeout
  }

  /**
   * Sets the filter used by the barcode scanner to filter barcodes.
   * @param [barcodeFilter] The BarcodeFilter to be applied to the barcode scanner.
   */
  fun setBarcodeFilter(barcodeFilter: BarcodeFilter) {
    settings[BarcodeScannerConfigurationKey.BARCODE_FILTER.key] = barcodeFilter
  }

  /**
   * List of barcode formats for the Barcode Reader to detect.
   * @param barcodeFormats A list of barcode formats the Barcode Reader should detect.
   */
  fun setBarcodeFormatsFilter(barcodeFormats: ArrayList<BarcodeFormat>) {
    settings[BarcodeScannerConfigurationKey.BARCODE_FORMATS_FILTER.key] = barcodeFormats
  }

  /**
   * Camera Module type used by the scanner screen.
   * @param [cameraModule] the camera module.
   */
  fun setCameraModule(cameraModule: CameraFacing) {
    settings[BarcodeScannerConfigurationKey.CAMERA_MODULE.key] = cameraModule
  }

  /**
   * Sets the screen overlay color.
   * @param [color] This is the color for the screen overlay.
   */
  fun setCameraOverlayColor(@androidx.annotation.ColorInt color: Int) {
    settings[BarcodeScannerConfigurationKey.CAMERA_OVERLAY_COLOR.key] = color
  }

  /**
   * Camera Preview mode.
   * @param [cameraPreviewMode] Camera Preview mode.
   */
  fun setCameraPreviewMode(cameraPreviewMode: PreviewFitMode) {
    settings[BarcodeScannerConfigurationKey.CAMERA_PREVIEW_MODE.key] = cameraPreviewMode
  }

  /**
   * Sets the initial zoom factor of the camera preview.
   * @param [zoomFactor] The zoom factor.
   */
  fun setCameraZoomFactor(zoomFactor: Float) {
    settings[BarcodeScannerConfigurationKey.CAMERA_ZOOM_FACTOR.key] = zoomFactor
  }

  /**
   * Sets the allowed zoom range.
   * @param [zoomRange] The allowed zoom range.
   */
  fun setCameraZoomRange(zoomRange: ZoomRange) {
    settings[BarcodeScannerConfigurationKey.CAMERA_ZOOM_RANGE.key] = zoomRange
  }

  /**
   * Sets the cancel button icon.
   * @param [icon] The icon to be used as the cancel button icon resource.
   */
  fun setCancelButtonIcon(@androidx.annotation.DrawableRes icon: Int) {
    settings[BarcodeScannerConfigurationKey.CANCEL_BUTTON_ICON.key] = icon
  }

  /**
   * Sets the text of the camera close button.
   * @param [cancelButtonTitle] The title string.
   */
  fun setCancelButtonTitle(cancelButtonTitle: String) {
    settings[BarcodeScannerConfigurationKey.CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
  }

  /**
   * Sets the title of the enable camera button.
   * @param [enableCameraButtonTitle] The button title
   */
  fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
    settings[BarcodeScannerConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
  }

  /**
   * Sets the explanation text shown with the enable camera button.
   * @param [enableCameraExplanationText] The explanation text
   */
  fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
    settings[BarcodeScannerConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
  }

  /**
   * Sets the scanning engine mode.
   * @param engineMode The engine mode to set.
   */
  fun setEngineMode(engineMode: BarcodeEngineMode) {
    settings[BarcodeScannerConfigurationKey.ENGINE_MODE.key] = engineMode
  }

  /**
   * Sets the aspect ratio for the rectangle finder overlay.
   * @param finderAspectRatio An instance of the `FinderAspectRatio` class specifying the desired aspect ratio.
   */
  fun setFinderAspectRatio(finderAspectRatio: FinderAspectRatio) {
    settings[BarcodeScannerConfigurationKey.FINDER_ASPECT_RATIO.key] = finderAspectRatio
  }

  /**
   * Sets the color of the finder line.
   * @param [color] This is the color of the finder line.
   */
  fun setFinderLineColor(@androidx.annotation.ColorInt color: Int) {
    settings[BarcodeScannerConfigurationKey.FINDER_LINE_COLOR.key] = color
  }

  /**
   * Sets the width of the finder line.
   * @param width The width of the finder line
   */
  fun setFinderLineWidth(width: Int) {
    settings[BarcodeScannerConfigurationKey.FINDER_LINE_WIDTH.key] = width
  }

  /**
   * Sets the text to be drawn on the finder.
   * @param [finderTextHint] The text to be displayed above the finder
   */
  fun setFinderTextHint(finderTextHint: String) {
    settings[BarcodeScannerConfigurationKey.FINDER_TEXT_HINT.key] = finderTextHint
  }

  /**
   * Sets the color of the hint text displayed above the finder.
   * @param [color] The color of the hint text.
   */
  fun setFinderTextHintColor(@androidx.annotation.ColorInt color: Int) {
    settings[BarcodeScannerConfigurationKey.FINDER_TEXT_HINT_COLOR.key] = color
  }

  /**
   * Enable/disable camera flash.
   * @param enabled True to enable the flash.
   */
  fun setFlashEnabled(enabled: Boolean) {
    settings[BarcodeScannerConfigurationKey.FLASH_ENABLED.key] = enabled
  }

  /**
   * If set, the initial scan action will be delayed by the given timeout. Initial scan means the first scan that happens when the scanner is opened.
   * @param timeout Timeout in milliseconds to delay the initial scan.
   */
  fun setInitialScanTimeout(timeout: Long) {
    settings[BarcodeScannerConfigurationKey.INITIAL_SCAN_TIMEOUT.key] = timeout
  }

  /**
   * Set this property, if you don't want the camera to focus on a document that is too close to the camera.
   * @param enabled True to set the min focus distance lock.
   */
  fun setLockMinFocusDistance(enabled: Boolean) {
    settings[BarcodeScannerConfigurationKey.LOCK_MIN_FOCUS_DISTANCE.key] = enabled
  }

  /**
   * Sets the mode which should be used for locking the orientation of the scanner view.
   */
  fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
    settings[BarcodeScannerConfigurationKey.ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
  }
}
