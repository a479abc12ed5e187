package scanner.ui

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * General UI configuration for the scanner.
 */
interface ScannerStyle {
    /**
     * Sets the string resource for the title.
     *
     * @param titleRes Integer ID of the string resource.
     */
    fun setTitleRes(@StringRes titleRes: Int)

    /**
     * Sets the string resource for the subtitle.
     *
     * @param subtitleRes Integer ID of the string resource.
     */
    fun setSubtitleRes(@StringRes subtitleRes: Int)

    /**
     * Sets the background color.
     *
     * @param color Color value.
     */
    fun setBackgroundColor(@ColorInt color: Int)

    /**
     * Sets the text color.
     *
     * @param color Color value.
     */
    fun setTextColor(@ColorInt color: Int)

    /**
     * Sets the icon color.
     *
     * @param color Color value.
     */
    fun setIconColor(@ColorInt color: Int)

    /**
     * Sets the accent color.
     *
     * @param color Color value.
     */
    fun setAccentColor(@ColorInt color: Int)

    /**
     * Sets the border color.
     *
     * @param color Color value.
     */
    fun setBorderColor(@ColorInt color: Int)

    /**
     * Sets whether the hint is visible.
     */
    fun setHintVisible(visible: Boolean)

    /**
     * Sets whether the flash button is visible.
     */
    fun setFlashVisible(visible: Boolean)

    /**
     * Sets whether the torch button is visible.
     */
    fun setTorchVisible(visible: Boolean)

    /**
     * Sets the string resource of the hint text.
     *
     * @param hintTextRes Integer ID of the string resource.
     */
    fun setHintRes(@StringRes hintTextRes: Int)
}
