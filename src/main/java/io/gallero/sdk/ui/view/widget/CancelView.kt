package io.gallero.sdk.ui.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import gallero.ui.views.CancelButtonBinding

/**
 * Allows to show Cancel Button or Cancel Icon Button on the Camera View.
 */
class CancelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so both buttons become children of this FrameLayout.
     */
    val binding: CancelButtonBinding = CancelButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Allows to change the color filter state list for the Cancel Icon Button and the text color for the Cancel Button.
     * @param iconButtonState The color states that will be applied as a filter for Cancel Icon Button
     * @param color The color that will be applied to the Cancel Button
     */
    fun setColorFilter(
        iconButtonState: ColorStateList,
        @ColorInt color: Int
    ) {
        // Only the icon button gets state-dependent colors. The text button gets one fixed color.
        binding.cancelButton.setTextColor(color)
        binding.cancelIconButton.setColorFilter(iconButtonState)
    }

    /**
     * Allows to change color filters for both the Cancel Button and Cancel Icon Button.
     * @param filterColor The color that will be applied as a filter for Cancel Icon Button
     * @param textColor The color that will be applied to the Cancel Button
     */
    fun setColorFilter(@ColorInt filterColor: Int, @ColorInt textColor: Int) {
        binding.cancelButton.setTextColor(textColor)
        binding.cancelIconButton.setColorFilter(filterColor)
    }

    /**
     * Allows to check whether the Cancel Button text is displayed in uppercase.
     * @return The button's text capitalization setting.
     */
    fun isAllCaps(): Boolean {
        return binding.cancelButton.isAllCaps
    }

    /**
     * Returns whether both the Cancel Button and the Cancel Icon Button have at least one OnClickListener.
     * @return True if both buttons have at least one OnClickListener, false otherwise.
     */
    override fun hasOnClickListeners(): Boolean =
        binding.cancelButton.hasOnClickListeners() && binding.cancelIconButton.hasOnClickListeners()

    /**
     * Allows to change the default text capitalization setting for the Cancel Button.
     * @param value Set to `true` to enable capitalization,
     *              or `false` to use the default text case for the Cancel Button.
     */
    fun setAllCaps(value: Boolean) {
        binding.cancelButton.isAllCaps = value
    }

    /**
     * Allows to set a custom drawable as an icon for the Cancel Icon Button.
     **/
    fun setImageDrawableResource(@DrawableRes resId: Int) {
        binding.cancelIconButton.setImageDrawable(
            ContextCompat.getDrawable(
                binding.cancelButton.context, resId
            )
        )

        // A custom drawable switches to icon mode, where only the icon button shows. A later
        // setText call switches back to text mode.
        binding.cancelIconButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.GONE
    }

    /**
     * The listener is forwarded to both inner buttons, not set on this FrameLayout, so onClick
     * receives the tapped inner button rather than this CancelView. Passing null still installs
     * wrappers that do nothing, and hasOnClickListeners() then returns true.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.cancelButton.setOnClickListener { view: View ->
            notifyCancelClick(listener, view)
        }

        binding.cancelIconButton.setOnClickListener { view: View ->
            notifyCancelIconClick(listener, view)
        }
    }

    /**
     * Allows to set the text for the Cancel Button.
     */
    fun setText(text: String) {
        binding.cancelButton.text = text
        // An empty string hides the text button. The icon button is hidden in every case, so
        // setText("") leaves neither button visible.
        binding.cancelButton.visibility = if (text != "") View.VISIBLE else View.GONE
        binding.cancelIconButton.visibility = View.GONE
    }

    private fun notifyCancelClick(clickListener: OnClickListener?, view: View) {
        clickListener?.onClick(view)
    }

    private fun notifyCancelIconClick(clickListener: OnClickListener?, view: View) {
        clickListener?.onClick(view)
    }
}
