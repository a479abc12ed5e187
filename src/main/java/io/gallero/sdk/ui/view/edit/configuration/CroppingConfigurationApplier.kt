/*
 * Pushes a key-to-value configuration map onto the views of a cropping screen: the polygon editor,
 * the top and bottom bars, the buttons, the hint text, the status bar and the screen orientation.
 * `setConfiguration` stores the map, and `apply` then walks every `ConfigurationKey` and changes
 * the views only for keys that the map contains. Keys missing from the map leave the views as they
 * were. The two button-color keys read the swap flag straight from the map, so each color reaches
 * the right buttons whatever order the keys are visited in.
 */
package io.gallero.sdk.ui.view.edit.configuration

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import databinding.CroppingActivityBinding
import io.gallero.sdk.ui.view.edit.BaseCroppingActivity
import orientation.CameraOrientationMode

class CroppingConfigurationApplier {

    /**
     * Starts empty, so calling `apply` before `setConfiguration` changes nothing. Values are cast
     * to the type each key expects, so a value of the wrong type throws a ClassCastException
     * inside `apply`.
     */
    private var values: Map<String, Any> = HashMap()

    // Runs the block only when the map holds an entry for the key, even if that entry is null.
    private fun applyIfPresent(key: ConfigurationKey, block: (isPresent: Any) -> Unit): Boolean? {
        val isPresent = if (values.containsKey(key.key)) true else null
        if (isPresent != null) {
            block(isPresent)
        }
        return isPresent
    }

    /**
     * Builds a two-line content description, so a label "Cancel" and a hint "Discards changes"
     * give "Cancel\nDiscards changes".
     */
    private fun joinLabelAndHint(label: String, hint: String): String = "$label\n$hint"

    /**
     * Locking the activity to portrait or landscape is intended here, so the lint warning about
     * locked orientation is suppressed.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun apply(binding: CroppingActivityBinding, activity: BaseCroppingActivity) {
        ConfigurationKey.values().forEach { key ->
            val holder = binding.croppingView.binding
            when(key) {
                ConfigurationKey.ORIENTATION_LOCK_MODE -> applyIfPresent(key) {
                    when (values[key.key] as CameraOrientationMode) {
                        // Only PORTRAIT and LANDSCAPE change the requested orientation; any other
                        // mode keeps the activity's current setting.
                        CameraOrientationMode.PORTRAIT -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        CameraOrientationMode.LANDSCAPE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        else -> {}
                    }
                }

                // The page entry has no visual effect on this screen, so a present key does
                // nothing.
                ConfigurationKey.PAGE -> applyIfPresent(key) {}

                ConfigurationKey.POLYGON_COLOR -> applyIfPresent(key) {
                    holder.polygonView.setEdgeColor(values[key.key] as Int)
                }

                ConfigurationKey.ANCHOR_POINTS_COLOR -> applyIfPresent(key) {
                    holder.polygonView.setAnchorPointsColor(values[key.key] as Int)
                }

                ConfigurationKey.POLYGON_COLOR_MAGNETIC -> applyIfPresent(key) {
                    holder.polygonView.setEdgeColorOnLine(values[key.key] as Int)
                }

                ConfigurationKey.POLYGON_LINE_WIDTH -> applyIfPresent(key) {
                    // The width is stored as an Int and converted to the Float the polygon view
                    // takes.
                    holder.polygonView.setEdgeWidth((values[key.key] as Int).toFloat())
                }

                ConfigurationKey.TOP_BAR_BACKGROUND_COLOR -> applyIfPresent(key) {
                    val color = values[key.key] as Int
                    val window = activity.window
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = color
                    // Luminance runs from 0.0 for black to 1.0 for white. A white bar (1.0) passes
                    // the 0.5 threshold and gets dark status-bar icons. A black bar (0.0) does
                    // not, and the visibility flags are left alone.
                    val lum = ColorUtils.calculateLuminance(color)
                    if( lum > 0.5 ) {
                        // This assignment replaces every system UI visibility flag with the
                        // light-status-bar flag alone.
                        window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    holder.topBar.setBackgroundColor(color)
                }

                ConfigurationKey.TOP_BAR_BUTTONS_COLOR -> applyIfPresent(key) {
                    val color = values[key.key] as Int
                    when {
                        // `as? Boolean == true` treats a missing or non-Boolean swap entry as not
                        // swapped. Without a swap, cancel and done sit in the top bar; with the
                        // swap, the progress bar and the rotate, reset and detect buttons sit
                        // there.
                        values[ConfigurationKey.SWAP_TOP_BOTTOM_BUTTONS.key] as? Boolean == true -> {
                            // SRC_IN tints the spinner's indeterminate drawable to the solid color
                            // while keeping its shape.
                            holder.progressBar.indeterminateDrawable.setColorFilter(
                                color,
                                PorterDuff.Mode.SRC_IN
                            )
                            holder.rotateButton.setTextColor(color)
                            holder.resetButton.setTextColor(color)
                            holder.detectButton.setTextColor(color)
                        }
                        else -> {
                            holder.cancelButton.setTextColor(color)
                            holder.doneButton.setTextColor(color)
                        }
                    }
                }

                ConfigurationKey.BOTTOM_BAR_BACKGROUND_COLOR -> applyIfPresent(key) {
                    holder.bottomBar.setBackgroundColor(values[key.key] as Int)
                }

                ConfigurationKey.BOTTOM_BAR_BUTTONS_COLOR -> applyIfPresent(key) {
                    val color = values[key.key] as Int
                    when {
                        // This mirrors the top-bar case: with the swap, cancel and done sit in the
                        // bottom bar; without it, the progress bar and the other three buttons do.
                        values[ConfigurationKey.SWAP_TOP_BOTTOM_BUTTONS.key] as? Boolean == true -> {
                            holder.cancelButton.setTextColor(color)
                            holder.doneButton.setTextColor(color)
                        }
                        else -> {
                            holder.progressBar.indeterminateDrawable.setColorFilter(
                                color,
                                PorterDuff.Mode.SRC_IN
                            )
                            holder.rotateButton.setTextColor(color)
                            holder.resetButton.setTextColor(color)
                            holder.detectButton.setTextColor(color)
                        }
                    }
                }

                ConfigurationKey.BACKGROUND_COLOR -> applyIfPresent(key) {
                    binding.backgroundView.setBackgroundColor(values[key.key] as Int)
                }

                ConfigurationKey.CANCEL_BUTTON_TITLE -> applyIfPresent(key) {
                    holder.cancelButton.text = values[key.key] as String
                }

                ConfigurationKey.ROTATE_BUTTON_TITLE -> applyIfPresent(key) {
                    holder.rotateButton.text = values[key.key] as String
                }

                ConfigurationKey.ROTATE_BUTTON_HIDDEN -> applyIfPresent(key) {
                    // True hides the rotate button entirely (GONE frees its space); false shows
                    // it.
                    holder.rotateButton.visibility =
                        if (values[key.key] as Boolean) View.GONE else View.VISIBLE
                }

                ConfigurationKey.DETECT_RESET_BUTTON_HIDDEN -> applyIfPresent(key) {
                    // Hiding also disables both buttons. Showing makes only detect visible and
                    // keeps reset hidden, and it leaves `isEnabled` unchanged.
                    if (values[key.key] as Boolean) {
                        holder.detectButton.visibility = View.GONE
                        holder.detectButton.isEnabled = false
                        holder.resetButton.visibility = View.GONE
                        holder.resetButton.isEnabled = false
                    } else {
                        holder.detectButton.visibility = View.VISIBLE
                        holder.resetButton.visibility = View.GONE
                    }
                }

                ConfigurationKey.RESET_BUTTON_TITLE -> applyIfPresent(key) {
                    holder.resetButton.text = values[key.key] as String
                }

                ConfigurationKey.DETECT_BUTTON_TITLE -> applyIfPresent(key) {
                    holder.detectButton.text = values[key.key] as String
                }

                ConfigurationKey.DONE_BUTTON_TITLE -> applyIfPresent(key) {
                    holder.doneButton.text = values[key.key] as String
                }

                ConfigurationKey.HINT_TITLE -> applyIfPresent(key) {
                    val text = values[key.key] as String
                    // An empty string collapses the hint view instead of leaving a blank line.
                    holder.hintTextView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                    holder.hintTextView.text = text
                }

                ConfigurationKey.HINT_TITLE_COLOR -> applyIfPresent(key) {
                    holder.hintTextView.setTextColor(values[key.key] as Int)
                }

                ConfigurationKey.USE_BUTTONS_ALL_CAPS -> applyIfPresent(key) {
                    // The same caps setting applies to all five buttons; there is no setting per
                    // button.
                    val allCaps = values[key.key] as Boolean
                    holder.cancelButton.isAllCaps = allCaps
                    holder.resetButton.isAllCaps = allCaps
                    holder.detectButton.isAllCaps = allCaps
                    holder.doneButton.isAllCaps = allCaps
                    holder.rotateButton.isAllCaps = allCaps
                }

                ConfigurationKey.ACCESSIBILITY_CONFIGURATION -> applyIfPresent(key) {
                    // Each button's content description joins that button's label and hint from
                    // the configuration object.
                    val accessibilityConfiguration = values[key.key] as CroppingAccessibilityConfiguration
                    holder.cancelButton.contentDescription = joinLabelAndHint(accessibilityConfiguration.cancelButtonAccessibilityLabel, accessibilityConfiguration.cancelButtonAccessibilityHint)
                    holder.resetButton.contentDescription = joinLabelAndHint(accessibilityConfiguration.resetButtonAccessibilityLabel, accessibilityConfiguration.resetButtonAccessibilityHint)
                    holder.detectButton.contentDescription = joinLabelAndHint(accessibilityConfiguration.detectButtonAccessibilityLabel, accessibilityConfiguration.detectButtonAccessibilityHint)
                    holder.doneButton.contentDescription = joinLabelAndHint(accessibilityConfiguration.doneButtonAccessibilityLabel, accessibilityConfiguration.doneButtonAccessibilityHint)
                    holder.rotateButton.contentDescription = joinLabelAndHint(accessibilityConfiguration.rotateButtonAccessibilityLabel, accessibilityConfiguration.rotateButtonAccessibilityHint)
                }

                ConfigurationKey.SWAP_TOP_BOTTOM_BUTTONS -> applyIfPresent(key) {
                    // Only true triggers the swap; false does not call anything to restore the
                    // default layout.
                    if (values[key.key] as Boolean) {
                        binding.croppingView.swapTopBottomButtons()
                    }
                }
            }
        }
    }

    /**
     * Stores the caller's map itself rather than a copy, so later changes to a mutable map are
     * seen by the next `apply`. Nothing is applied until `apply` is called.
     */
    fun setConfiguration(map: Map<String, Any>) {
        values = map
    }

}
