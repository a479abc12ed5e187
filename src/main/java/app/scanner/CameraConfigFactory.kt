/*
 * Builds a new CameraViewConfiguration for the scanner camera on every call. It fills in colours
 * and hint strings resolved from the context's resources, plus fixed behaviour settings such as
 * portrait lock and auto snapping. allowMultiple only switches multi-page capture, and its button
 * is always hidden. Nothing is cached between calls.
 */
package app.scanner

import android.content.Context
import androidx.core.content.ContextCompat
import orientation.CameraOrientationMode
import de.torvonia.common.features.scannercore.R
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.view.camera.configuration.CameraViewConfiguration
/**
 * Factory for creating scanner camera configurations.
 */
object CameraConfigFactory {
    
    /**
     * Creates a configured camera configuration for the scanner.
     * 
     * @param context Android context for resource access
     * @param allowMultiple Whether to allow multiple pages
     * @return Configured camera configuration
     */
    public fun createCameraConfiguration(context: Context, allowMultiple: Boolean = true): CameraViewConfiguration {
        // A new object on each call, so a caller can change the returned configuration without
        // affecting other callers.
        val cameraConfiguration = CameraViewConfiguration()

        // Get colors from resources at runtime
        val primaryGreen = ContextCompat.getColor(context, R.color.primary_green)
        val primaryLightGreen = ContextCompat.getColor(context, R.color.primary_light_green)
        val primaryWhite = ContextCompat.getColor(context, R.color.primary_white)
        val primaryDarkGray = ContextCompat.getColor(context, R.color.primary_dark_gray)
        val textColorErrorText = ContextCompat.getColor(context, R.color.text_color_error_text)

        // Set colors
        cameraConfiguration.setTopBarBackgroundColor(primaryGreen)
        cameraConfiguration.setBottomBarBackgroundColor(primaryGreen)
        // The top bar, the bottom bar and the camera background share primary_green, so changing
        // that one resource recolours all three.
        cameraConfiguration.setCameraBackgroundColor(primaryGreen)
        
        cameraConfiguration.setBottomBarButtonsColor(primaryWhite)
        cameraConfiguration.setTopBarButtonsActiveColor(primaryWhite)
        cameraConfiguration.setUserGuidanceBackgroundColor(primaryDarkGray)
        cameraConfiguration.setUserGuidanceTextColor(primaryWhite)

        // The plain polygon colour takes the error text colour and the Ok variant takes light
        // green, so the outline colour separates the two states.
        cameraConfiguration.setPolygonColor(textColorErrorText)
        cameraConfiguration.setPolygonColorOk(primaryLightGreen)

        // Configure UI behavior
        cameraConfiguration.setUseButtonsAllCaps(false)
        cameraConfiguration.setOrientationLockMode(CameraOrientationMode.PORTRAIT)
        cameraConfiguration.setCameraPreviewMode(PreviewFitMode.FIT_IN)
        cameraConfiguration.setIgnoreBadAspectRatio(true)
        
        cameraConfiguration.setAutoSnappingEnabled(true)
        cameraConfiguration.setMultiPageEnabled(allowMultiple)
        // Multi-page mode follows allowMultiple, which defaults to true. Its button stays hidden,
        // so only the caller decides the mode.
        cameraConfiguration.setMultiPageButtonHidden(true)
        cameraConfiguration.setAutoSnappingSensitivity(0.75f)

        // Set hint texts
        cameraConfiguration.setAutoSnappingButtonTitle(context.getString(R.string.scanner_hint_auto_snapping))
        // Titles are read from string resources of the given context, so they follow that
        // context's locale.
        cameraConfiguration.setPageCounterButtonTitle(context.getString(R.string.scanner_hint_counter_button))
        cameraConfiguration.setMultiPageButtonTitle(context.getString(R.string.scanner_hint_multi_page_button))
        cameraConfiguration.setFlashButtonTitle(context.getString(R.string.scanner_hint_flash))

        // Seven detection hints, each from its own resource. Note that setTextBadAngles lacks the
        // Hint infix its neighbours use.
        cameraConfiguration.setTextHintOk(context.getString(R.string.scanner_hint_ok))
        cameraConfiguration.setTextHintTooDark(context.getString(R.string.scanner_hint_too_dark))
        cameraConfiguration.setTextHintTooNoisy(context.getString(R.string.scanner_hint_too_noisy))
        cameraConfiguration.setTextHintTooSmall(context.getString(R.string.scanner_hint_too_small))
        cameraConfiguration.setTextBadAngles(context.getString(R.string.scanner_hint_bad_angles))
        cameraConfiguration.setTextHintBadAspectRatio(context.getString(R.string.scanner_hint_bad_aspect_ratio))
        cameraConfiguration.setTextHintNothingDetected(context.getString(R.string.scanner_hint_nothing_detected))
        
        // The fully populated configuration goes to the caller, and the factory keeps no reference
        // to it.
        return cameraConfiguration
    }
}
