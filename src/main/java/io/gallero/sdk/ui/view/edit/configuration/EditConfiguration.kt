package io.gallero.sdk.ui.view.edit.configuration

import androidx.annotation.ColorInt
import app.cropping.CroppingJsonConfiguration
import app.cropping.toEditConfiguration
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toOrientation
import orientation.CameraOrientationMode
import java.io.Serializable

/**
 * Contains all available configurations for customising the cropping screen
 */
class EditConfiguration(page: Page) {

    /**
     * Settings keyed by ConfigurationKey.key strings. Each setter overwrites any earlier value
     * under its key, so the last call wins. No setter here stores null, so an option that was
     * never set is simply absent.
     */
    internal val values: MutableMap<String, Serializable?> = HashMap()

    init {
        // The page is stored at construction and nothing in this class removes it, so the PAGE
        // entry is present before any option is applied.
        values[ConfigurationKey.PAGE.key] = page
    }

    companion object Factory {
        /**
         * Parses the input string into a CroppingJsonConfiguration and applies it over a fresh
         * configuration for the page. Options missing from the JSON stay unset.
         */
        internal fun create(page: Page, input: String): EditConfiguration {

            val jsonConfig = GsonHelper.prepareGson()
                    .fromJson(input, CroppingJsonConfiguration::class.java)

            return EditConfiguration(page).apply { applyJson(jsonConfig) }
        }
    }

    /**
     * Copies every value that is set in the JSON configuration into this configuration.
     */
    internal fun applyJson(jsonConfig: CroppingJsonConfiguration) {
        // Every JSON field is optional. A null field leaves the current entry untouched, so
        // applying a second configuration overrides only the fields it sets.
        jsonConfig.orientationLockMode?.let {
            // If toOrientation cannot map the value, it yields null and no orientation lock is
            // stored.
            it.toOrientation()?.let {
                setOrientationLockMode(orientationMode = it)
            }
        }
        jsonConfig.polygonColor?.let { setPolygonColor(it.toColorInt()) }
        jsonConfig.anchorPointsColor?.let { setAnchorPointsColor(it.toColorInt()) }
        jsonConfig.polygonColorMagnetic?.let { setPolygonColorMagnetic(it.toColorInt()) }
        jsonConfig.polygonLineWidth?.let { setPolygonLineWidth(it.toInt()) }
        jsonConfig.topBarBackgroundColor?.let { setTopBarBackgroundColor(it.toColorInt()) }
        // The JSON field topBarButtonsActiveColor is stored under TOP_BAR_BUTTONS_COLOR; the two
        // names differ.
        jsonConfig.topBarButtonsActiveColor?.let { setTopBarButtonsColor(it.toColorInt()) }
        jsonConfig.bottomBarBackgroundColor?.let { setBottomBarBackgroundColor(it.toColorInt()) }
        jsonConfig.bottomBarButtonsColor?.let { setBottomBarButtonsColor(it.toColorInt()) }
        jsonConfig.backgroundColor?.let { setBackgroundColor(it.toColorInt()) }
        jsonConfig.cancelButtonTitle?.let { setCancelButtonTitle(it) }
        jsonConfig.rotateButtonTitle?.let { setRotateButtonTitle(it) }
        jsonConfig.rotateButtonHidden?.let { setRotateButtonHidden(it) }
        jsonConfig.resetButtonTitle?.let { setResetButtonTitle(it) }
        jsonConfig.detectButtonTitle?.let { setDetectButtonTitle(it) }
        jsonConfig.detectResetButtonHidden?.let { setDetectResetButtonHidden(it) }
        jsonConfig.doneButtonTitle?.let { setDoneButtonTitle(it) }
        jsonConfig.hintTitle?.let { setHintTitle(it) }
        jsonConfig.hintTitleColor?.let { setHintTitleColor(it.toColorInt()) }
        jsonConfig.useButtonsAllCaps?.let { setUseButtonsAllCaps(it) }
        jsonConfig.swapTopBottomButtons?.let { setSwapTopBottomButtons(it) }

        // The JSON accessibility block is converted with toEditConfiguration before it is stored.
        jsonConfig.accessibilityConfiguration?.let { setAccessibilityConfiguration(it.toEditConfiguration()) }
    }


    /**
     *  Accessibility cropping screen configuration
     *
     *  @see CroppingAccessibilityConfiguration
     */
    fun setAccessibilityConfiguration(accessibilityConfiguration: CroppingAccessibilityConfiguration) {
        values[ConfigurationKey.ACCESSIBILITY_CONFIGURATION.key] = accessibilityConfiguration
    }

    /**
     * The color of the anchor points as an RGB or ARGB int value.
     */
    fun setAnchorPointsColor(@ColorInt color: Int) {
        values[ConfigurationKey.ANCHOR_POINTS_COLOR.key] = color
    }

    /**
     * Background color of the cropping screen as an RGB or ARGB int value.
     */
    fun setBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.BACKGROUND_COLOR.key] = color
    }

    /**
     * The background color (RGB or ARGB int value) of the bottom bar on the cropping screen.
     */
    fun setBottomBarBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.BOTTOM_BAR_BACKGROUND_COLOR.key] = color
    }

    /**
     * The color of the button text in the bottom bar on the cropping screen.
     */
    fun setBottomBarButtonsColor(@ColorInt color: Int) {
        values[ConfigurationKey.BOTTOM_BAR_BUTTONS_COLOR.key] = color
    }

    /**
     * The title of the cancel button on the cropping screen.
     */
    fun setCancelButtonTitle(text: String) {
        values[ConfigurationKey.CANCEL_BUTTON_TITLE.key] = text
    }

    /**
     * The title of the detect button on the cropping screen.
     */
    fun setDetectButtonTitle(text: String) {
        values[ConfigurationKey.DETECT_BUTTON_TITLE.key] = text
    }

    /**
     * The flag indicating whether the detect/reset button on the cropping screen should be hidden.
     */
    fun setDetectResetButtonHidden(value: Boolean) {
        values[ConfigurationKey.DETECT_RESET_BUTTON_HIDDEN.key] = value
    }

    /**
     * The title of the "Done" button on the cropping screen.
     */
    fun setDoneButtonTitle(text: String) {
        values[ConfigurationKey.DONE_BUTTON_TITLE.key] = text
    }

    /**
     * The title of a hint text.
     */
    fun setHintTitle(text: String) {
        values[ConfigurationKey.HINT_TITLE.key] = text
    }

    /**
     * The text color (RGB or ARGB int value) of a hint text.
     */
    fun setHintTitleColor(@ColorInt color: Int) {
        values[ConfigurationKey.HINT_TITLE_COLOR.key] = color
    }

    /**
     * Locking the orientation of the cropping screen.
     *
     * @param orientationMode: the orientation mode to lock to.
     */
    fun setOrientationLockMode(orientationMode: CameraOrientationMode) {
        values[ConfigurationKey.ORIENTATION_LOCK_MODE.key] = orientationMode
    }

    /**
     * The polygon color (RGB or ARGB int value) which is used in case magnetic lines have not been identified.
     */
    fun setPolygonColor(@ColorInt color: Int) {
        values[ConfigurationKey.POLYGON_COLOR.key] = color
    }

    /**
     * The polygon color (RGB or ARGB int value) which is used in case magnetic lines have been identified.
     */
    fun setPolygonColorMagnetic(@ColorInt color: Int) {
        values[ConfigurationKey.POLYGON_COLOR_MAGNETIC.key] = color
    }

    /**
     * The line width of the polygon edges on the cropping screen
     */
    fun setPolygonLineWidth(width: Int) {
        // The width is stored as given, and zero or negative values are not rejected here.
        values[ConfigurationKey.POLYGON_LINE_WIDTH.key] = width
    }

    /**
     * The title of the reset button on the cropping screen.
     */
    fun setResetButtonTitle(text: String) {
        values[ConfigurationKey.RESET_BUTTON_TITLE.key] = text
    }

    /**
     * The flag indicating whether the rotate button on the cropping screen should be hidden.
     */
    fun setRotateButtonHidden(value: Boolean) {
        values[ConfigurationKey.ROTATE_BUTTON_HIDDEN.key] = value
    }

    /**
     * The title of the rotate button on the cropping screen.
     */
    fun setRotateButtonTitle(text: String) {
        values[ConfigurationKey.ROTATE_BUTTON_TITLE.key] = text
    }

    /**
     * A flag, which indicates whether the top and bottom buttons should be swapped (position) on the cropping screen.
     */
    fun setSwapTopBottomButtons(value: Boolean) {
        values[ConfigurationKey.SWAP_TOP_BOTTOM_BUTTONS.key] = value
    }

    /**
     * The background color (RGB or ARGB int value) of the top bar on the cropping screen.
     */
    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BACKGROUND_COLOR.key] = color
    }

    /**
     * The color of the button text in the top bar on the cropping screen.
     */
    fun setTopBarButtonsColor(@ColorInt color: Int) {
        values[ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] = color
    }

    /**
     * The flag indicating whether all the button titles on the cropping screen should be in all capital letters.
     */
    fun setUseButtonsAllCaps(value: Boolean) {
        values[ConfigurationKey.USE_BUTTONS_ALL_CAPS.key] = value
    }

}
