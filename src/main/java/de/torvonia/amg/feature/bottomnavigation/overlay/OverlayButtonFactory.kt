package de.torvonia.amg.feature.bottomnavigation.overlay

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import app.bundle.R
import de.torvonia.amg.base.core.utils.UrlValidator
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.DoctorSearch
import de.torvonia.common.ui.compose.icons.illustrative.HealthCourse
import de.torvonia.common.ui.compose.icons.illustrative.Pregnancy
import de.torvonia.common.ui.compose.icons.illustrative.ScanArchiv
import de.torvonia.common.ui.compose.icons.illustrative.ServicesAz
import de.torvonia.common.ui.compose.icons.illustrative.WriteMessage
/**
 * Factory class to create overlay buttons based on bundle configuration
 */
@Stable
class OverlayButtonFactory(
    private val context: Context,
    private val onUrlClick: (String?) -> Unit,
    private val onComposeMessageClick: () -> Unit,
    private val onSelbeTroClick: () -> Unit,
    private val onPregnancyCompanionClick: () -> Unit
) {

    /**
     * Types of buttons that can be created
     */
    enum class ButtonType {
        /**
         * Declaration order has no effect on button order; buildButtons sets that explicitly.
         */
        SERVICES,
        COURSES,
        MESSAGE,
        HEALTH,
        ARCHIVE,
        PREGNANCY_COMPANION
    }

    // Constants for matching additional feature labels
    private val labels = mapOf(
        ButtonType.SERVICES to context.getString(R.string.overlay_button_id_services),
        ButtonType.COURSES to context.getString(R.string.overlay_button_id_courses),
        ButtonType.HEALTH to context.getString(R.string.overlay_button_id_health),
    )

    /**
     * Builds a list of overlay buttons based on the provided features
     * Returns a prioritized list of buttons with external services first, followed by internal features
     */
    fun buildButtons(features: List<BundleConfig.AdditionalFeature>?): List<OverlayButtonConfig> {
        // Order is fixed: the three URL buttons come first in the order COURSES, HEALTH, SERVICES,
        // and then the three internal buttons. With null or empty features the result is just
        // MESSAGE, ARCHIVE, PREGNANCY_COMPANION. If only the courses and services entries carry
        // valid URLs, five buttons are returned: COURSES, SERVICES, MESSAGE, ARCHIVE,
        // PREGNANCY_COMPANION.
        val buttons = mutableListOf<OverlayButtonConfig>()

        // Add external services buttons based on bundle configuration
        addAdditionalFeatureButton(buttons, features, ButtonType.COURSES)
        addAdditionalFeatureButton(buttons, features, ButtonType.HEALTH)
        addAdditionalFeatureButton(buttons, features, ButtonType.SERVICES)

        // Add internal feature buttons
        buttons.add(createButton(ButtonType.MESSAGE))
        buttons.add(createButton(ButtonType.ARCHIVE))
        buttons.add(createButton(ButtonType.PREGNANCY_COMPANION))

        return buttons
    }

    /**
     * Adds a button for an additional feature if available in the bundle configuration
     */
    private fun addAdditionalFeatureButton(
        buttons: MutableList<OverlayButtonConfig>,
        bundles: List<BundleConfig.AdditionalFeature>?,
        buttonType: ButtonType
    ) {
        // Only SERVICES, COURSES and HEALTH have a label entry, so any other type returns here
        // without adding a button.
        val targetLabel = labels[buttonType] ?: return
        // The bundle label must equal the resolved string exactly. The labels map is resolved once
        // in the constructor, so it uses the context's locale at that time. If several features
        // share a label, the first one wins.
        val feature = bundles?.firstOrNull { it.id == targetLabel } ?: return
        // A matching feature without a URL adds no button.
        val url = feature.url ?: return

        // A URL that fails validation adds no button. This is the only route to the URL buttons,
        // so their click handler receives a URL that has passed validation.
        if (UrlValidator.isValid(url)) {
            buttons.add(createButton(buttonType, url))
        }
    }

    /**
     * Creates a button configuration based on the button type
     * @param buttonType The type of button to create
     * @param url Optional URL for URL-based buttons
     * @return Configured button object
     */
    private fun createButton(
        buttonType: ButtonType,
        url: String? = null
    ): OverlayButtonConfig {
        // The url argument is used only by the URL-based types; MESSAGE, ARCHIVE and
        // PREGNANCY_COMPANION ignore it.
        return when (buttonType) {
            ButtonType.SERVICES -> featureButton(
                textResId = R.string.overlay_button_services,
                descriptionResId = R.string.overlay_description_services,
                icon = AppIcons.IllustrativeStyle.ServicesAz,
                url = url
            )

            ButtonType.COURSES -> featureButton(
                textResId = R.string.overlay_button_courses,
                descriptionResId = R.string.overlay_description_courses,
                icon = AppIcons.IllustrativeStyle.HealthCourse,
                url = url
            )

            ButtonType.MESSAGE -> composeButton(
                textResId = R.string.overlay_button_message,
                descriptionResId = R.string.overlay_description_message,
                icon = AppIcons.IllustrativeStyle.WriteMessage,
            )

            ButtonType.HEALTH -> featureButton(
                textResId = R.string.overlay_button_health,
                descriptionResId = R.string.overlay_description_health,
                icon = AppIcons.IllustrativeStyle.DoctorSearch,
                url = url
            )

            ButtonType.ARCHIVE -> selbeTroButton(
                textResId = R.string.overlay_button_archive,
                descriptionResId = R.string.overlay_description_archive,
                icon = AppIcons.IllustrativeStyle.ScanArchiv,
            )

            ButtonType.PREGNANCY_COMPANION -> pregnancyButton(
                textResId = R.string.overlay_button_pregnancy_companion,
                descriptionResId = R.string.overlay_description_pregnancy_companion,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
            )
        }
    }

    /**
     * Helper to create compose message button
     */
    private fun composeButton(
        @StringRes textResId: Int,
        @StringRes descriptionResId: Int,
        icon: ImageVector
    ): OverlayButtonConfig =
        OverlayButtonConfig(
            textResId = textResId,
            descResId = descriptionResId,
            imageVector = icon
        ) { onComposeMessageClick() }

    /**
     * Helper to create pregnancy companion button
     */
    private fun pregnancyButton(
        @StringRes textResId: Int,
        @StringRes descriptionResId: Int,
        icon: ImageVector
    ): OverlayButtonConfig =
        OverlayButtonConfig(
            textResId = textResId,
            descResId = descriptionResId,
            imageVector = icon
        ) { onPregnancyCompanionClick() }

    /**
     * Helper to create scan and archive button
     */
    private fun selbeTroButton(
        @StringRes textResId: Int,
        @StringRes descriptionResId: Int,
        icon: ImageVector
    ): OverlayButtonConfig =
        OverlayButtonConfig(
            textResId = textResId,
            descResId = descriptionResId,
            imageVector = icon
        ) { onSelbeTroClick() }

    /**
     * Helper to create feature button
     * @param textResId Resource ID for button text
     * @param descriptionResId Resource ID for button description
     * @param icon Icon to display on the button
     * @param url URL to open when button is clicked
     * @return Configured button object
     */
    private fun featureButton(
        @StringRes textResId: Int,
        @StringRes descriptionResId: Int,
        icon: ImageVector,
        url: String?,
    ): OverlayButtonConfig = OverlayButtonConfig(
        textResId = textResId,
        descResId = descriptionResId,
        imageVector = icon,
        showUnionIcon = true
    ) { onUrlClick(url) }
}
