package app.scanner

import android.content.Context
import androidx.core.content.ContextCompat
import de.torvonia.common.features.scannercore.R
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.view.edit.configuration.EditConfiguration

/**
 * Factory for creating page edit configurations for the scanner.
 * Centralizes the configuration of colors, hint texts, and other UI settings.
 */
object PageEditConfigFactory {

    /**
     * Creates a configured edit configuration for a given page.
     *
     * @param context The Android context for accessing resources
     * @param page The page to configure editing for
     * @return Configured edit configuration
     */
    fun createEditConfiguration(context: Context, page: Page): EditConfiguration {
        // A new configuration is built for this page on every call. Strings and colors are read
        // from the context once, so a later locale or theme change needs a rebuilt configuration.
        val editConfiguration = EditConfiguration(page)

        // Get colors
        val primaryGreen = ContextCompat.getColor(context, R.color.primary_green)
        val primaryWhite = ContextCompat.getColor(context, R.color.primary_white)

        // Set hint texts
        editConfiguration.setHintTitle(context.getString(R.string.scanner_hint_frame))
        // Each hint uses its own string resource, so translations stay separate.
        editConfiguration.setDoneButtonTitle(context.getString(R.string.scanner_hint_done))
        editConfiguration.setDetectButtonTitle(context.getString(R.string.scanner_hint_detect))
        editConfiguration.setRotateButtonTitle(context.getString(R.string.scanner_hint_rotate))
        editConfiguration.setResetButtonTitle(context.getString(R.string.scanner_hint_reset))

        editConfiguration.setUseButtonsAllCaps(false)

        // Configure colors
        editConfiguration.setTopBarBackgroundColor(primaryGreen)
        editConfiguration.setBottomBarBackgroundColor(primaryGreen)
        editConfiguration.setBottomBarButtonsColor(primaryWhite)
        editConfiguration.setTopBarButtonsColor(primaryWhite)

        return editConfiguration
    }
}
