/*
 * Holds customisation values keyed by ConfigurationKey strings and pushes them onto an MRZ camera
 * screen. setValues stores the map. applyTo then walks every ConfigurationKey in enum order and,
 * for each key with a stored value, casts that value to the type its target expects and assigns
 * it. The targets are the window's status bar, the finder overlay, the permission and description
 * views, the toolbar buttons and the view model's flash state. Besides the map, the only state is
 * the enabled flag, which applyTo may overwrite.
 */
package io.gallero.sdk.ui.view.mrz.configuration

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import ui.mrz.MrzCameraActivityBinding
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.camera.FinderAspectRatio
import orientation.CameraOrientationMode
import io.gallero.sdk.ui.view.mrz.MrzCameraViewModelImpl
import resources.R

class MrzConfiguration {

    /**
     * Each value must match the type its branch in applyTo casts to, or that cast throws
     * ClassCastException during applyTo. Until setValues is called the map is empty, and applyTo
     * then applies only the default top bar buttons colour.
     */
    private var values: Map<String, Any> = HashMap()

    /**
     * Starts true and is overwritten by applyTo only when SUCCESS_BEEP_ENABLED has a stored value.
     */
    var enabled = true

    // Runs the block only when a value is stored for the given key
    private fun invokeIfPresent(key: ConfigurationKey, block: Any.() -> Unit): Boolean? {
        // takeIf turns a missing key into null, so apply is skipped. When the key is present, the
        // block runs with the Boolean true as its receiver, which no branch uses, and the call
        // returns true. applyTo ignores this result.
        return values.containsKey(key.key).takeIf { it }?.apply(block)
    }

    /**
     * Each branch looks its value up in values at the time it runs, so a map swapped in by
     * setValues is used on the next call. Keys missing from the map leave their views as they are
     * rather than resetting them.
     */
    fun applyTo(
        activity: Activity,
        binding: MrzCameraActivityBinding,
        viewModel: MrzCameraViewModelImpl
    ) {
        with(viewModel) {
            with(binding) {
                ConfigurationKey.values().forEach { key ->
                    val cameraView = binding.cameraView
                    when (key) {
                        ConfigurationKey.TOP_BAR_BACKGROUND_COLOR -> invokeIfPresent(key) {
                            val color = values[key.key] as Int
                            val window = activity.window
                            // statusBarColor only takes effect while the window draws its own
                            // system bar backgrounds, so the flag is added before the colour is
                            // set.
                            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                            window?.statusBarColor = color

                            // Light colours get dark status bar icons. Pure white has luminance
                            // 1.0 and sets the flag, while black at 0.0 leaves visibility
                            // untouched. The assignment replaces any other system UI visibility
                            // flags.
                            if (ColorUtils.calculateLuminance(color) > 0.5) {
                                @Suppress("DEPRECATION")
                                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }

                            // The same colour paints the camera toolbar and the permission screen,
                            // so both match the status bar.
                            cameraView.cameraBinding.cameraTopToolbar.setBackgroundColor(color)
                            cameraView.permissionBinding.container.setBackgroundColor(color)
                        }
                        ConfigurationKey.CAMERA_OVERLAY_COLOR -> invokeIfPresent(key) {
                            cameraView.cameraBinding.finderOverlay.overlayColor = values[key.key] as Int
                        }
                        ConfigurationKey.FLASH_ENABLED -> invokeIfPresent(key) {
                            viewModel.flashEnabled.value = values[key.key] as Boolean
                        }
                        ConfigurationKey.ORIENTATION_LOCK_MODE -> invokeIfPresent(key) {
                            cameraView.setCameraOrientationMode(values[key.key] as CameraOrientationMode)
                        }
                        ConfigurationKey.CAMERA_MODULE -> invokeIfPresent(key) {
                            cameraView.setCameraModule(values[key.key] as CameraFacing)
                        }
                        ConfigurationKey.CAMERA_PREVIEW_MODE -> invokeIfPresent(key) {
                            cameraView.setCameraPreviewMode(values[key.key] as PreviewFitMode)
                        }
                        ConfigurationKey.FINDER_LINE_COLOR -> invokeIfPresent(key) {
                            cameraView.cameraBinding.finderOverlay.strokeColor = values[key.key] as Int
                        }
                        ConfigurationKey.FINDER_LINE_WIDTH -> invokeIfPresent(key) {
                            cameraView.cameraBinding.finderOverlay.strokeWidth = values[key.key] as Int
                        }
                        ConfigurationKey.FINDER_ASPECT_RATIO -> invokeIfPresent(key) {
                            // The fixed finder width and height are zeroed first, then a
                            // one-element list holding the chosen ratio becomes the required
                            // aspect ratios.
                            cameraView.cameraBinding.finderOverlay.fixedFinderWidth = 0
                            cameraView.cameraBinding.finderOverlay.fixedFinderHeight = 0
                            cameraView.cameraBinding.finderOverlay.requiredAspectRatios =
                                listOf(
                                    values[ConfigurationKey.FINDER_ASPECT_RATIO.key] as FinderAspectRatio
                                )
                        }
                        ConfigurationKey.USE_BUTTONS_ALL_CAPS -> invokeIfPresent(key) {
                            // One stored Boolean drives both the permission screen button and the
                            // cancel view.
                            val allCaps = values[key.key] as Boolean
                            with(cameraView) {
                                permissionBinding.enableCameraButton.apply {
                                    isAllCaps = allCaps
                                }
                                cameraBinding.cancelView.apply {
                                    setAllCaps(allCaps)
                                }
                            }
                        }
                        ConfigurationKey.FINDER_TEXT_HINT -> invokeIfPresent(key) {
                            cameraView.descriptionBinding.description.apply {
                                text = values[key.key] as String
                            }
                        }
                        ConfigurationKey.FINDER_TEXT_HINT_COLOR -> invokeIfPresent(key) {
                            cameraView.descriptionBinding.description.apply {
                                setTextColor(values[key.key] as Int)
                            }
                        }
                        // Unlike the other branches, this one runs even without a stored value and
                        // falls back to the library accent colour. As a result, the flash icon,
                        // cancel view and permission screen views are recoloured on every applyTo.
                        ConfigurationKey.TOP_BAR_BUTTONS_COLOR -> {
                            with(cameraView) {
                                val color = if (ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key in values) {
                                    values[ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] as Int
                                } else {
                                    ContextCompat.getColor(
                                        activity, R.color.gallero_sdk_colorAccent
                                    )
                                }
                                with(cameraBinding) {
                                    flashIcon.setColorFilter(color)

                                    cancelView.setColorFilter(color, color)
                                }
                                with(permissionBinding) {
                                    explanationText.apply {
                                        setTextColor(color)
                                    }
                                    enableCameraButton.apply {
                                        setTextColor(color)
                                    }
                                    icon.apply {
                                        setColorFilter(color)
                                    }
                                }
                            }
                        }
                        ConfigurationKey.CANCEL_BUTTON_TITLE -> invokeIfPresent(key) {
                            cameraView.cameraBinding.cancelView.setText(values[key.key] as String)
                        }
                        ConfigurationKey.CANCEL_BUTTON_ICON -> invokeIfPresent(key) {
                            cameraView.cameraBinding.cancelView.setImageDrawableResource(values[key.key] as Int)
                        }
                        ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT -> invokeIfPresent(key) {
                            cameraView.permissionBinding.explanationText.text = values[key.key] as String
                        }
                        ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE -> invokeIfPresent(key) {
                            cameraView.permissionBinding.enableCameraButton.text = values[key.key] as String
                        }
                        ConfigurationKey.SUCCESS_BEEP_ENABLED -> invokeIfPresent(key) {
                            // The qualified this makes the write land on this class's enabled
                            // property rather than on any same-named member of the view model or
                            // binding receivers opened by the enclosing with blocks.
                            this@MrzConfiguration.enabled = values[key.key] as Boolean
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole map reference instead of merging, so earlier keys are dropped. Nothing
     * reaches the views until applyTo runs.
     */
    fun setValues(map: Map<String, Any>) {
        values = map
    }
}
