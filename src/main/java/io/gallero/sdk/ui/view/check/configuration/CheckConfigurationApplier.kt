/*
 * Applies caller-supplied camera screen settings, held in a map keyed by each ConfigKey's string
 * key, to a CheckCameraView, its bindings and its CheckCameraViewModel. setValues stores the map
 * first, then each applyTo call handles exactly one ConfigKey. Most keys change something only
 * when their entry is present, and a missing entry leaves the view's current state unchanged. The
 * two top bar button color keys instead always apply a full color set, using resource defaults for
 * missing entries. Values are cast to the type each key expects, so a value of another type throws
 * ClassCastException.
 */
package io.gallero.sdk.ui.view.check.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import build.config.R
import app.document.check.CheckType
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.camera.FinderAspectRatio
import orientation.CameraOrientationMode
import io.gallero.sdk.ui.view.check.CheckCameraView
import io.gallero.sdk.ui.view.check.CheckCameraViewModel

class CheckConfigurationApplier {
    /**
     * Starts empty, so applyTo calls made before setValues find no entries, apart from the default
     * button colors.
     */
    private var values: Map<String, Any> = HashMap()

    /**
     * The non-null assertion cannot fail here: the entry was just found and the map's value type
     * is non-null Any.
     */
    private fun invokeIfPresent(key: ConfigKey, block: (Any) -> Unit) {
        if (values.containsKey(key.key)) {
            val value = values[key.key]!!
            block(value)
        }
    }

    /**
     * Looks the attribute up in the context's theme and turns the resource id it names into a
     * color int.
     */
    @ColorInt
    private fun resolveColor(context: Context, @AttrRes colorAttr: Int): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(colorAttr))
        val colorRes: Int
        try {
            // A default of 0 is returned when the theme does not resolve the attribute.
            colorRes = typedArray.getResourceId(0, 0)
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if reading the id
            // throws.
            typedArray.recycle()
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Handles only the branch for the given key, so a caller that wants every setting applied must
     * call this once per ConfigKey.
     */
    internal fun applyTo(value: ConfigKey, viewModel: CheckCameraViewModel, view: CheckCameraView, context: Context) {
        val binding = view.binding

        when (value) {
            ConfigKey.FLASH_ENABLED -> {
                invokeIfPresent(value) {
                    viewModel.setFlashOn(it as Boolean)
                }
            }

            ConfigKey.ORIENTATION_LOCK_MODE -> {
                invokeIfPresent(value) {
                    view.setCameraOrientationMode(it as CameraOrientationMode)
                }
            }

            ConfigKey.CAMERA_MODULE -> {
                invokeIfPresent(value) {
                    view.setCameraModule(it as CameraFacing)
                }
            }

            // Requires the context to be an Activity, because the status bar color is set on its
            // window.
            ConfigKey.TOP_BAR_BACKGROUND_COLOR -> {
                invokeIfPresent(value) {
                    // This reads the same entry as `it`, already known to be present.
                    val color = values[value.key] as Int

                    (context as Activity).let {
                        val window = it.window

                        // color the status bar with the top bar color
                        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window?.statusBarColor = color

                        // if background color is white or very light, change status bar icons to black
                        if (ColorUtils.calculateLuminance(color) > 0.5)
                            // Plain assignment replaces every other system UI visibility flag on
                            // the decor view.
                            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                        // apply background color to top bar
                        binding.cameraTopToolbar.setBackgroundColor(color)
                        // The permission screen container gets the same color, so it matches the
                        // toolbar.
                        view.permissionBinding.container.setBackgroundColor(color)
                    }
                }
            }

            // Either key rebuilds both colors, so applying one key also reapplies the other key's
            // stored value or its resource default.
            ConfigKey.TOP_BAR_BUTTONS_COLOR,
            ConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                val activeColor = if (values.containsKey(ConfigKey.TOP_BAR_BUTTONS_COLOR.key))
                    values[ConfigKey.TOP_BAR_BUTTONS_COLOR.key] as Int
                else
                    ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)

                val inactiveColor = if (values.containsKey(ConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key))
                    values[ConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                else
                    ContextCompat.getColor(
                            context,
                            R.color.gallero_sdk_camera_tool_button_color_inactive
                    )

                // The first matching state row wins. A pressed button is active even when
                // unchecked, a checked one is active, and an unchecked, unpressed one is inactive.
                val buttonColorsStateList: ColorStateList = ColorStateList(
                        arrayOf(
                                intArrayOf(android.R.attr.state_pressed),
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(
                                activeColor,
                                activeColor,
                                inactiveColor
                        )
                )

                // Only the flash icon uses the state list; the other views get the plain active
                // color.
                binding.flashIcon.setColorFilter(buttonColorsStateList)
                binding.cancelButton.setTextColor(activeColor)
                view.permissionBinding.explanationText.setTextColor(activeColor)
                view.permissionBinding.enableCameraButton.setTextColor(activeColor)
                view.permissionBinding.icon.setColorFilter(activeColor)
            }

            ConfigKey.CAMERA_PREVIEW_MODE -> {
                invokeIfPresent(value) {
                    view.setCameraPreviewMode(it as PreviewFitMode)
                }
            }

            ConfigKey.CANCEL_BUTTON_TITLE -> {
                invokeIfPresent(value) {
                    binding.cancelButton.text = it as String
                }
            }

            ConfigKey.ENABLE_CAMERA_EXPLANATION_TEXT -> {
                invokeIfPresent(value) {
                    view.permissionBinding.explanationText.setText(it as String)
                }
            }

            ConfigKey.ENABLE_CAMERA_BUTTON_TITLE -> {
                invokeIfPresent(value) {
                    view.permissionBinding.enableCameraButton.setText(it as String)
                }
            }

            ConfigKey.USE_BUTTONS_ALL_CAPS -> {
                invokeIfPresent(value) {
                    val allCaps = it as Boolean
                    view.permissionBinding.enableCameraButton.isAllCaps = allCaps
                    binding.cancelButton.isAllCaps = allCaps
                }
            }

            ConfigKey.USER_GUIDANCE_STRING_VALUES -> {
                invokeIfPresent(value) {
                    val userGuidanceStrings = it as UserGuidanceStrings

                    // Each missing guidance string falls back to its bundled resource, so the view
                    // model always receives four non-null strings.
                    val startScanning = userGuidanceStrings.startScanning ?:
                    context.getString(R.string.gallero_sdk_check_start_scanning)

                    val findingContoursString = userGuidanceStrings.scanning ?:
                    context.getString(R.string.gallero_sdk_check_scanning)

                    val takePictureString = userGuidanceStrings.capturing ?:
                    context.getString(R.string.gallero_sdk_check_capturing)

                    val processingString = userGuidanceStrings.processing ?:
                    context.getString(R.string.gallero_sdk_check_processing)

                    // The new object replaces the whole configuration instead of merging with an
                    // earlier one.
                    viewModel.configuration = (
                            UserGuidanceStrings(
                                    startScanning = startScanning,
                                    scanning = findingContoursString,
                                    capturing = takePictureString,
                                    processing = processingString
                            )
                    )
                }
            }

            ConfigKey.USER_GUIDANCE_BACKGROUND_COLOR -> {
                invokeIfPresent(value) {
                    // The tint replaces the hint's background tint for every state with a single
                    // color.
                    view.binding.hint.backgroundTintList = ColorStateList.valueOf(it as Int)
                }
            }

            ConfigKey.USER_GUIDANCE_TEXT_COLOR -> {
                invokeIfPresent(value) {
                    view.binding.hint.setTextColor(ColorStateList.valueOf(it as Int))
                }
            }

            ConfigKey.FINDER_LINE_COLOR -> {
                invokeIfPresent(value) {
                    binding.finderOverlay.setStrokeColor(it as Int)
                }
            }

            ConfigKey.FINDER_ASPECT_RATIO -> {
                invokeIfPresent(value) {
                    // The single configured ratio becomes the only entry in the required ratios
                    // list.
                    binding.finderOverlay.setRequiredAspectRatios(listOf(it as FinderAspectRatio))
                }
            }

            ConfigKey.FINDER_LINE_WIDTH -> {
                invokeIfPresent(value) {
                    binding.finderOverlay.setStrokeWidth(it as Int)
                }
            }

            ConfigKey.CAMERA_OVERLAY_COLOR -> {
                invokeIfPresent(value) {
                    binding.finderOverlay.setOverlayColor(it as Int)
                }
            }

            ConfigKey.ACCEPTED_CHECK_STANDARDS -> {
                invokeIfPresent(value) {
                    // Because of generic erasure, only the ArrayList type is checked at runtime
                    // and its elements are not. A List that is not an ArrayList throws.
                    val acceptedStandards = it as ArrayList<CheckType>
                    viewModel.setAcceptedCheckStandards(acceptedStandards)
                }
            }

            ConfigKey.CAPTURE_HIGH_RESOLUTION_IMAGE -> {
                invokeIfPresent(value) {
                    // The stored boolean is passed to setAutoSnapEnabled.
                    viewModel.setAutoSnapEnabled(it as Boolean)
                }
            }

        }
    }

    /**
     * Keeps a reference to the given map and does not apply anything by itself. Settings reach the
     * view only through later applyTo calls.
     */
    fun setValues(map: Map<String, Any>) {
        values = map
    }
}
