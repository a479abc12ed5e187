package io.gallero.sdk.ui.view.camera.configuration

import android.graphics.drawable.GradientDrawable
import androidx.core.view.isInvisible
import binding.CameraActivityBinding
import binding.CameraControlsHolder
import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel
import io.gallero.sdk.ui.view.camera.configuration.ConfigurationKey.*
import process.ImageFilterType

/**
 * Maps each known configuration key to a setter on the view model or on a camera view. Values
 * arrive untyped and are cast where they are used. A value of the wrong runtime type throws
 * ClassCastException instead of being skipped, and a null or absent value leaves the existing
 * setting untouched.
 */
class CameraConfigurationApplier(configuration: Map<String, Any?>) {

    /**
     * Holds the caller's map itself, not a copy, and reads it on each applyConfiguration call.
     */
    private val values = configuration

    /**
     * Applies the configured values to the camera view model and the camera views.
     */
    internal fun applyConfiguration(
        viewModel: DocumentScannerCameraViewModel,
        cameraActivityBinding: CameraActivityBinding,
        shutterControls: CameraControlsHolder,
    ) {
        // Iterates in ConfigurationKey declaration order, so that order, not the order of the
        // branches below, decides which setter runs first. Keys without a branch fall to else and
        // are skipped.
        for (key in ConfigurationKey.values()) {
            when (key) {
                // Colors are Int color values, e.g. 0xFF000000.toInt() for opaque black; a Long
                // holding the same number fails the cast.
                CAMERA_BACKGROUND_COLOR -> checkIfValuePresented(key) {
                    cameraActivityBinding.cameraPreviewContainer.setBackgroundColor(values[key.key] as Int)
                }
                CANCEL_BUTTON_TITLE -> checkIfValuePresented(key) {
                    shutterControls.closeButton.setText(values[key.key] as String)
                }

                MULTI_PAGE_BUTTON_TITLE -> checkIfValuePresented(key) {
                    shutterControls.multiPageButton.setText(values[key.key] as String)
                }

                PAGE_COUNTER_BUTTON_TITLE -> checkIfValuePresented(key) {
                    // The title is written to the hint, so it shows only while the button's text
                    // is empty.
                    shutterControls.pageCounterButton.apply {
                        hint = values[key.key] as String
                    }
                }

                FLASH_BUTTON_HIDDEN -> checkIfValuePresented(key) {
                    // isInvisible keeps the button's layout space while hidden; false makes it
                    // visible again.
                    shutterControls.flashButton.isInvisible = values[key.key] as Boolean
                }

                ENABLE_CAMERA_EXPLANATION_TEXT -> checkIfValuePresented(key) {
                    cameraActivityBinding.permissionHolder.getPermissionBinding().message.text =
                        values[key.key] as String
                }

                TEXT_HINT_OK -> checkIfValuePresented(key) {
                    viewModel.setTextHintOK(values[key.key] as String)
                }

                TEXT_HINT_TOO_SMALL -> checkIfValuePresented(key) {
                    viewModel.setTextHintTooSmall(values[key.key] as String)
                }

                TEXT_HINT_TOO_NOISY -> checkIfValuePresented(key) {
                    viewModel.setTextHintTooNoisy(values[key.key] as String)
                }

                TEXT_HINT_TOO_DARK -> checkIfValuePresented(key) {
                    viewModel.setTextHintTooDark(values[key.key] as String)
                }

                MAX_NUMBER_OF_PAGES -> checkIfValuePresented(key) {
                    viewModel.setMaxNumberOfPages(values[key.key] as Int)
                }

                CAMERA_PREVIEW_MODE -> checkIfValuePresented(key) {
                    viewModel.setPreviewMode(values[key.key] as PreviewMode)
                }

                TOP_BAR_BACKGROUND_COLOR -> checkIfValuePresented(key) {
                    cameraActivityBinding.cameraTopBar.setBackgroundColor(values[key.key] as Int)
                }

                SHUTTER_SOUND_ENABLED -> checkIfValuePresented(key) {
                    viewModel.setShutterSoundEnabled(values[key.key] as Boolean)
                }

                AUTO_SNAPPING_SENSITIVITY -> checkIfValuePresented(key) {
                    // Must be a Float; a Double such as 0.5 fails the cast.
                    viewModel.setAutoSnappingSensitivity(values[key.key] as Float)
                }

                ENABLE_CAMERA_BUTTON_TITLE -> checkIfValuePresented(key) {
                    cameraActivityBinding.permissionHolder.getPermissionBinding().buttonGrant.text =
                        values[key.key] as String
                }

                USER_GUIDANCE_BACKGROUND_COLOR -> checkIfValuePresented(key) {
                    // The background must already be a GradientDrawable or this cast throws.
                    // mutate() gives this view its own drawable state, so the recolor does not
                    // reach other views sharing the same drawable. Two equal gradient stops give a
                    // solid fill.
                    val drawable = shutterControls.userGuidanceView.background as GradientDrawable
                    val color = values[key.key] as Int
                    (drawable.mutate() as GradientDrawable).colors = intArrayOf(
                        color,
                        color
                    )
                }

                MULTI_PAGE_BUTTON_HIDDEN -> checkIfValuePresented(key) {
                    shutterControls.multiPageButton.isInvisible = values[key.key] as Boolean
                }

                TEXT_HINT_NOTHING_DETECTED -> checkIfValuePresented(key) {
                    viewModel.setTextHintNothingDetected(values[key.key] as String)
                }

                USER_GUIDANCE_TEXT_COLOR -> checkIfValuePresented(key) {
                    shutterControls.userGuidanceView.setTextColor(values[key.key] as Int)
                }

                SHUTTER_BUTTON_AUTO_OUTER_COLOR -> checkIfValuePresented(key) {
                    shutterControls.shutterButton.setShutterButtonAutoOuterColor(values[key.key] as Int)
                }

                IMAGE_FILTER_TYPE -> checkIfValuePresented(key) {
                    viewModel.setImageFilterType(values[key.key] as ImageFilterType)
                }

                ACCEPTED_ANGLE_SCORE -> checkIfValuePresented(key) {
                    viewModel.setAcceptedAngleScore(values[key.key] as Int)
                }

                ACCEPTED_SIZE_SCORE -> checkIfValuePresented(key) {
                    viewModel.setAcceptedSizeScore(values[key.key] as Int)
                }

                USE_BUTTONS_ALL_CAPS -> checkIfValuePresented(key) {
                    // Only true is acted on. False leaves each button's current all-caps setting
                    // as it is, so this key cannot turn all-caps off.
                    if (values[key.key] as Boolean) {
                        shutterControls.closeButton.isAllCaps = true
                        shutterControls.multiPageButton.isAllCaps = true
                        shutterControls.pageCounterButton.isAllCaps = true
                        shutterControls.flashButton.isAllCaps = true
                        shutterControls.autoSnappingButton.isAllCaps = true
                        cameraActivityBinding.cancelButton.isAllCaps = true
                    }
                }


                AUTO_SNAPPING_ENABLED -> checkIfValuePresented(key) {
                    viewModel.setAutoSnappingEnabled(values[key.key] as Boolean)
                }

                SHUTTER_BUTTON_MANUAL_INNER_COLOR -> checkIfValuePresented(key) {
                    shutterControls.shutterButton.setShutterButtonManualInnerColor(values[key.key] as Int)
                }

                POLYGON_COLOR_OK -> checkIfValuePresented(key) {
                    viewModel.setPolygonColorOK(values[key.key] as Int)
                }

                AUTO_SNAPPING_BUTTON_HIDDEN -> checkIfValuePresented(key) {
                    shutterControls.autoSnappingButton.isInvisible = values[key.key] as Boolean
                }

                AUTO_SNAPPING_BUTTON_TITLE -> checkIfValuePresented(key) {
                    shutterControls.autoSnappingButton.apply {
                        text = values[key.key] as String
                    }
                }

                DELAY_AFTER_FOCUS_COMPLETE_MS -> checkIfValuePresented(key) {
                    // Must be a Long; a delay boxed as Int, e.g. 500, fails the cast even though
                    // the number fits.
                    viewModel.setDelayAfterFocusComplete(values[key.key] as Long)
                }

                SHUTTER_BUTTON_AUTO_INNER_COLOR -> checkIfValuePresented(key) {
                    shutterControls.shutterButton.setShutterButtonAutoInnerColor(values[key.key] as Int)
                }

                POLYGON_PROGRESS_LINE_WIDTH -> checkIfValuePresented(key) {
                    viewModel.setPolygonProgressLineWidth(values[key.key] as Int)
                }

                TOP_BAR_BUTTONS_ACTIVE_COLOR -> checkIfValuePresented(key) {
                    cameraActivityBinding.cameraTopBar.setFlashButtonActiveColor(values[key.key] as Int)
                }
                TOP_BAR_BUTTONS_INACTIVE_COLOR -> checkIfValuePresented(key) {
                    cameraActivityBinding.cameraTopBar.setFlashButtonInactiveColor(values[key.key] as Int)
                }

                POLYGON_COLOR -> checkIfValuePresented(key) {
                    viewModel.setPolygonColor(values[key.key] as Int)
                }

                POLYGON_BACKGROUND_COLOR_OK -> checkIfValuePresented(key) {
                    viewModel.setPolygonBackgroundColorOK(values[key.key] as Int)
                }

                POLYGON_LINE_WIDTH -> checkIfValuePresented(key) {
                    viewModel.setPolygonLineWidth(values[key.key] as Int)
                }

                POLYGON_CORNER_RADIUS -> checkIfValuePresented(key) {
                    viewModel.setPolygonCornerRadius(values[key.key] as Int)
                }

                POLYGON_PROGRESS_COLOR -> checkIfValuePresented(key) {
                    viewModel.setPolygonProgressLineColor(values[key.key] as Int)
                }

                POLYGON_PROGRESS_ENABLED -> checkIfValuePresented(key) {
                    viewModel.setPolygonProgressEnabled(values[key.key] as Boolean)
                }

                TEXT_HINT_BAD_ANGLES -> checkIfValuePresented(key) {
                    viewModel.setTextHintBadAngles(values[key.key] as String)
                }
                POLYGON_BACKGROUND_COLOR -> checkIfValuePresented(key) {
                    viewModel.setPolygonBackgroundColor(values[key.key] as Int)
                }

                POLYGON_DRAW_SHADOWS -> checkIfValuePresented(key) {
                    viewModel.setPolygonDrawShadows(values[key.key] as Boolean)
                }

                SHUTTER_BUTTON_MANUAL_OUTER_COLOR -> checkIfValuePresented(key) {
                    shutterControls.shutterButton.setShutterButtonManualOuterColor(values[key.key] as Int)
                }

                IGNORE_BAD_ASPECT_RATIO -> checkIfValuePresented(key) {
                    viewModel.setAspectRatioBad(values[key.key] as Boolean)
                }

                FLASH_ENABLED -> checkIfValuePresented(key) {
                    viewModel.setFlashEnabled(values[key.key] as Boolean)
                }

                TEXT_HINT_BAD_ASPECT_RATIO -> checkIfValuePresented(key) {
                    viewModel.setTextHintBadAspectRatio(values[key.key] as String)
                }

                BOTTOM_BAR_BACKGROUND_COLOR -> checkIfValuePresented(key) {
                    cameraActivityBinding.cameraBottomBar.setBackgroundColor(values[key.key] as Int)
                }

                BOTTOM_BAR_BUTTONS_COLOR -> checkIfValuePresented(key) {
                    cameraActivityBinding.cameraBottomBar.setBottomBarButtonsColor(values[key.key] as Int)
                }

                SHUTTER_BUTTON_HIDDEN -> checkIfValuePresented(key) {
                    shutterControls.shutterButton.isInvisible = values[key.key] as Boolean
                }

                ORIENTATION_LOCK_MODE -> checkIfValuePresented(key) {
                    viewModel.setLockOrientation(values[key.key] as ScreenOrientation)
                }

                else -> Unit
            }
        }
    }

    /**
     * Runs [setter] only when a value is configured for [key].
     */
    private fun checkIfValuePresented(key: ConfigurationKey, setter: Any.() -> Unit) {
        // Any non-null value, including false or 0, runs the setter; null and a missing key both
        // skip it. The receiver passed to setter is not used by the branches, which read the map
        // again.
        values[key.key]?.setter()
    }
}
