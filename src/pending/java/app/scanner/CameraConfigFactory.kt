package app.scanner

import android.content.Context
import androidx.core.content.ContextCompat
import orientation.CameraOrientationMode
import de.torvonia.common.features.scannercore.R
import io.gallero.sdk.camera.i_2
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
        // A fresh configuration is built on every call, so nothing is shared between scanner
        // sessions.
        val cameraConfiguration = CameraViewConfiguration()

        // Get colors from resources at runtime
        val primaryGreen = ContextCompat.getColor(context, R.color.primary_green)
        // Colors are resolved once from the context's resources and theme. A day/night switch
        // needs a newly built configuration.
        val primaryLightGreen = ContextCompat.getColor(context, R.color.primary_light_green)
        val primaryWhite = ContextCompat.getColor(context, R.color.primary_white)
        val primaryDarkGray = ContextCompat.getColor(context, R.color.primary_dark_gray)
        val textColorErrorText = ContextCompat.getColor(context, R.color.text_color_error_text)

        // Set colors
        cameraConfiguration.g0(primaryGreen)
        cameraConfiguration.l(primaryGreen)
        cameraConfiguration.n(primaryGreen)
        
        cameraConfiguration.m(primaryWhite)
        cameraConfiguration.h0(primaryWhite)
        cameraConfiguration.k0(primaryDarkGray)
        cameraConfiguration.l0(primaryWhite)

        // textColorErrorText and primaryLightGreen are used only in these two setters.
        cameraConfiguration.P(textColorErrorText)
        cameraConfiguration.Q(primaryLightGreen)

        // Configure UI behavior
        cameraConfiguration.j0(false)
        cameraConfiguration.I(CameraOrientationMode.PORTRAIT)
        cameraConfiguration.p(i_2.FIT_IN)
        cameraConfiguration.B(true)
        
        cameraConfiguration.j(true)
        // allowMultiple is the only value taken from the caller, and it defaults to true. Every
        // other setting is fixed.
        cameraConfiguration.H(allowMultiple)
        cameraConfiguration.F(true)
        cameraConfiguration.k(0.75f)

        // Set hint texts
        cameraConfiguration.i(context.getString(R.string.scanner_hint_auto_snapping))
        cameraConfiguration.J(context.getString(R.string.scanner_hint_counter_button))
        cameraConfiguration.G(context.getString(R.string.scanner_hint_multi_page_button))
        cameraConfiguration.x(context.getString(R.string.scanner_hint_flash))

        // Hints are stored as plain strings at creation, so they stay in the locale active at that
        // moment.
        cameraConfiguration.c0(context.getString(R.string.scanner_hint_ok))
        cameraConfiguration.d0(context.getString(R.string.scanner_hint_too_dark))
        cameraConfiguration.e0(context.getString(R.string.scanner_hint_too_noisy))
        cameraConfiguration.f0(context.getString(R.string.scanner_hint_too_small))
        cameraConfiguration.Z(context.getString(R.string.scanner_hint_bad_angles))
        cameraConfiguration.a0(context.getString(R.string.scanner_hint_bad_aspect_ratio))
        cameraConfiguration.b0(context.getString(R.string.scanner_hint_nothing_detected))
        
        return cameraConfiguration
    }
}
