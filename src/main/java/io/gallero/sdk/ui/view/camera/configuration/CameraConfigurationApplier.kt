/*
 * Pushes a map of string-keyed settings onto a document-scanner camera screen: its camera view,
 * the control views reached through that view's binding, the camera-permission views, the activity
 * window and a view model. applyConfiguration walks the ConfigurationKey entries in declaration
 * order. For each key the map holds, it casts the stored value to the type that branch expects and
 * hands it to a setter on a view, on the camera or polygon configuration, or on the view model.
 * The values field has to be filled before applyConfiguration runs; the top bar button colors
 * branch is the only one that acts on an empty map, and it falls back to resource colors. Presence
 * checks go through applyValueIfPresent, and accessibility descriptions are joined by
 * buildLabelWithHint.
 */
package io.gallero.sdk.ui.view.camera.configuration

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import databinding.CameraActivityBinding
import databinding.CameraControlsHolder
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.imaging.FilterType
import io.gallero.sdk.persistence.PageProcessor
import orientation.CameraOrientationMode
import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel
import io.gallero.sdk.ui.view.camera.configuration.ConfigurationKey.*
import camera.R

/**
 * Keeps only the values map between calls. The activity, binding and view model are passed in on
 * every applyConfiguration call, so no view or view model is stored in a field here.
 */
class CameraConfigurationApplier {

    /**
     * Starts empty, so applyConfiguration applies nothing except the top bar button colors until
     * values are set. Holds the caller's map reference as is: later changes to a mutable map set
     * here are seen by the next applyConfiguration call.
     */
    var values: Map<String, Any> = HashMap()

    /**
     * Applies the configured values to the [DocumentScannerCameraViewModel] and the views of
     * [cameraBinding]. Keys without a configured value are skipped.
     */
    fun applyConfiguration(
        activity: Activity,
        cameraBinding: CameraActivityBinding,
        cameraViewModel: DocumentScannerCameraViewModel
    ) {

        // Read once and shared by most branches. Branches that change the permission views,
        // pageText or the camera module go through cameraBinding.cameraView instead.
        val cameraControlsHolder = cameraBinding.cameraView.binding
        // Iterates the enum rather than the map, so settings are applied in enum declaration
        // order, not map order. Map entries whose string matches no ConfigurationKey.key are
        // ignored. A value stored under the right key but with the wrong type throws
        // ClassCastException from its branch's cast, and the keys after it are then not applied.
        for (key in ConfigurationKey.values()) {
            // Keys with no branch of their own fall into the empty else at the end and are
            // skipped.
            when (key) {
                // The lambda parameter receives the Boolean true that applyValueIfPresent passes,
                // not the setting. That is why this branch and every other one read
                // values[key.key] again and cast it.
                CAMERA_MODULE -> {
                    // @formatter:off
                    applyValueIfPresent(key) { value ->
                        cameraBinding.cameraView.setCameraModule(
                            values[key.key] as CameraFacing
                        )
                    }
                    // @formatter:on
                }

                CAMERA_PREVIEW_MODE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraBinding.cameraView.setCameraPreviewMode(values[key.key] as PreviewFitMode)
                    }
                    // @formatter:on
                }
                ORIENTATION_LOCK_MODE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraBinding.cameraView.setCameraOrientationMode(values[key.key] as CameraOrientationMode)
                    }
                    // @formatter:on
                }
                CAMERA_BACKGROUND_COLOR -> {
                    // @formatter:off
                    applyValueIfPresent(key) { value ->
                        val cameraBackgroundColor = values[key.key] as Int
                        // findViewById returns null when no preview view exists yet inside the
                        // container. apply returns the view when it is found, so run executes only
                        // on null, and exactly one of the two views gets the color.
                        cameraControlsHolder.cameraContainer.findViewById<View?>(R.id.camera_preview_view)
                            ?.apply {
                                setBackgroundColor(cameraBackgroundColor)
                            } ?: run {
                            cameraControlsHolder.cameraContainer.setBackgroundColor(
                                cameraBackgroundColor
                            )
                        }
                    }
                    // @formatter:on
                }
                IGNORE_BAD_ASPECT_RATIO -> {
                    // @formatter:off
                    applyValueIfPresent(key) { value ->
                        cameraViewModel.setFlashEnabled(
                            values[key.key] as Boolean
                        )
                    }
                    // @formatter:on
                }

                // Text usability customization
                CANCEL_BUTTON_TITLE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The cast demands a String, so a styled CharSequence such as a
                        // SpannedString stored under this key throws instead of being shown.
                        cameraControlsHolder.backButton.setText(values[key.key] as String)
                    }
                    // @formatter:on
                }
                PAGE_COUNTER_BUTTON_TITLE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraBinding.cameraView.pageText = values[key.key] as String
                    }
                    // @formatter:on
                }
                // Kotlin evaluates the setter argument before applyValueIfPresent checks the map.
                // The setter object is therefore constructed on every pass, even when the key is
                // absent, but it is invoked only when the key is present. The same holds for every
                // branch that passes a setter object.
                FLASH_BUTTON_TITLE -> {
                    // @formatter:off
                    applyValueIfPresent(key, TextFieldNSetter(cameraControlsHolder, this, key))
                    // @formatter:on
                }
                MULTI_PAGE_BUTTON_TITLE -> {
                    // @formatter:off
                    applyValueIfPresent(key, TextFieldRSetter(cameraControlsHolder, this, key))
                    // @formatter:on
                }
                AUTO_SNAPPING_BUTTON_TITLE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraControlsHolder.autoSnappingToggleText.text = values[key.key] as String
                    }
                    // @formatter:on
                }
                ENABLE_CAMERA_BUTTON_TITLE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraBinding.cameraView.permissionBinding.enableCameraButton.text = values[key.key] as String
                    }
                    // @formatter:on
                }
                ENABLE_CAMERA_EXPLANATION_TEXT -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraBinding.cameraView.permissionBinding.explanationText.text = values[key.key] as String
                    }
                    // @formatter:on
                }

                //region: Feature Toggles
                AUTO_SNAPPING_ENABLED -> {
                    // @formatter:off
                    applyValueIfPresent(key, CameraFlagM2Setter(cameraViewModel, this, key))
                    // @formatter:on
                }
                MULTI_PAGE_ENABLED -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraViewModel.setManualCapture(values[key.key] as Boolean)
                    }
                    // @formatter:on
                }
                // Only a true value acts. It turns auto snapping on and takes the shutter
                // container out of the layout with GONE. A false value changes nothing, so it does
                // not bring back a shutter hidden by an earlier call.
                SHUTTER_BUTTON_HIDDEN -> {
                    // @formatter:off
                    applyValueIfPresent(key) { value ->
                        if (values[key.key] as Boolean) {
                            cameraViewModel.setAutoSnapping(true)
                            cameraControlsHolder.shutterBtnContainer.setVisibility(View.GONE)
                            cameraViewModel.setFlashEnabled2(true)
                        }
                    }
                    // @formatter:on
                }
                FLASH_ENABLED -> {
                    // @formatter:off
                    applyValueIfPresent(key, CameraFlagP2Setter(cameraViewModel, this, key))
                    // @formatter:on
                }
                SHUTTER_SOUND_ENABLED -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraControlsHolder.cameraView.cameraConfiguration.setShutterSound(values[key.key] as Boolean)
                    }
                    // @formatter:on
                }
                FORCE_USER_GUIDANCE -> {
                    // Like the other setter-object branches, this receives this applier and the
                    // key along with its target, here the view model.
                    applyValueIfPresent(key, SetBooleanOptionQ(cameraViewModel, this, key))
                }
                FORCE_MAX_SNAPPING_SIZE -> {
                    applyValueIfPresent(key) { value ->
                        val cameraConfiguration = cameraControlsHolder.cameraView.cameraConfiguration
                        // The flag goes to the camera configuration of the camera view inside the
                        // controls holder, not to the view model.
                        cameraConfiguration.setForceMaxSnappingSize(values[key.key] as Boolean)
                    }
                }
                //endregion

                //region: Image Filter
                IMAGE_FILTER_TYPE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraViewModel.setImageFilterType(values[key.key] as FilterType)
                    }
                    // @formatter:on
                }
                DELAY_AFTER_FOCUS_COMPLETE_MS -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The value must be boxed as a Long. An Int stored here, such as 500
                        // instead of 500L, fails the cast even though the number would fit.
                        cameraControlsHolder.cameraView.cameraConfiguration.setDelayAfterFocusCompleteMs(values[key.key] as Long)
                    }
                    // @formatter:on
                }
                //endregion

                //region: Colors

                POLYGON_CORNER_RADIUS -> {
                    // The polygon settings are split. Line width, stroke color and OK stroke color
                    // are set inline on polygonConfiguration, while the rest go through setter
                    // objects built from the controls holder.
                    applyValueIfPresent(key, PolygonIntASetter(cameraControlsHolder, this, key))
                }

                POLYGON_LINE_WIDTH -> {
                    applyValueIfPresent(key) {
                        cameraControlsHolder.cameraView.polygonConfiguration.setStrokeWidth(values[key.key] as Int)
                    }
                }

                POLYGON_COLOR -> {
                    applyValueIfPresent(key) {
                        cameraControlsHolder.cameraView.polygonConfiguration.setStrokeColor(values[key.key] as Int)
                    }
                }

                POLYGON_BACKGROUND_COLOR -> {
                    applyValueIfPresent(key, PolygonIntDSetter(cameraControlsHolder, this, key))
                }

                POLYGON_PROGRESS_ENABLED -> {
                    applyValueIfPresent(key, PolygonBoolISetter(cameraControlsHolder, this, key))
                }

                POLYGON_PROGRESS_COLOR -> {
                    applyValueIfPresent(key, PolygonIntESetter(cameraControlsHolder, this, key))
                }

                POLYGON_PROGRESS_LINE_WIDTH -> {
                    applyValueIfPresent(key, PolygonIntJSetter(cameraControlsHolder, this, key))
                }

                POLYGON_COLOR_OK -> {
                    applyValueIfPresent(key) {
                        cameraControlsHolder.cameraView.polygonConfiguration.setStrokeColorOK(values[key.key] as Int)
                    }
                }

                POLYGON_BACKGROUND_COLOR_OK -> {
                    applyValueIfPresent(key, PolygonIntHSetter(cameraControlsHolder, this, key))
                }

                POLYGON_DRAW_SHADOWS -> {
                    applyValueIfPresent(key, PolygonBoolKSetter(cameraControlsHolder, this, key))
                }

                SHUTTER_BUTTON_AUTO_OUTER_COLOR -> {
                    applyValueIfPresent(key, ShutterOuterColorSetter(cameraControlsHolder, this, key))
                }

                SHUTTER_BUTTON_AUTO_INNER_COLOR -> {
                    applyValueIfPresent(key, ShutterInnerColorSetter(cameraControlsHolder, this, key))
                }

                SHUTTER_BUTTON_MANUAL_OUTER_COLOR -> {
                    applyValueIfPresent(key) {
                        cameraControlsHolder.shutterButton.setShutterButtonManualOuterColor(values[key.key] as Int)
                    }
                }

                SHUTTER_BUTTON_MANUAL_INNER_COLOR -> {
                    applyValueIfPresent(key) {
                        cameraControlsHolder.shutterButton.setShutterButtonManualInnerColor(values[key.key] as Int)
                    }
                }

                USER_GUIDANCE_TEXT_COLOR -> {
                    applyValueIfPresent(key) {
                        cameraControlsHolder.userGuidanceHint.setTextColor(values[key.key] as Int)
                    }
                }

                USER_GUIDANCE_BACKGROUND_COLOR -> {
                    applyValueIfPresent(key) {
                        // The cast throws if the hint background in the layout is not a
                        // GradientDrawable.
                        val drawable = cameraControlsHolder.userGuidanceHint.background as GradientDrawable
                        val color = values[key.key] as Int
                        (drawable.mutate() as GradientDrawable).colors = intArrayOf(
                            color,
                            color
                        )
                    }
                }

                // Setting isVisible to false sets GONE, so a hidden flash button gives up its
                // space. The multi-page and auto-snapping buttons below use isInvisible and keep
                // theirs. For example, with false stored and a device that has no flash, the
                // button is still hidden.
                FLASH_BUTTON_HIDDEN -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The flash button is only shown when not disabled and the device has a flash
                        cameraControlsHolder.flashButton.isVisible = !(values[key.key] as Boolean) &&
                                cameraControlsHolder.flashButton.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                    }
                    // @formatter:on
                }
                //endregion

                ACCEPTED_ANGLE_SCORE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The value must be a Double. A Float such as 0.8f fails the cast.
                        cameraViewModel.setAcceptedAngleScore(values[key.key] as Double)
                    }
                    // @formatter:on
                }
                ACCEPTED_SIZE_SCORE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraViewModel.setAcceptedSizeScore(values[key.key] as Double)
                    }
                    // @formatter:on
                }
                IMAGE_SCALE -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The value must be a Float. A Kotlin literal such as 1.5, which is a
                        // Double, fails the cast.
                        cameraViewModel.setScaleFactorValue(values[key.key] as Float)
                    }
                    // @formatter:on
                }
                MAX_NUMBER_OF_PAGES -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The number is passed through as is. This code does no range check, so
                        // zero or negative limits reach the view model unchanged.
                        cameraViewModel.setPageLimit(values[key.key] as Int)
                    }
                    // @formatter:on
                }
                AUTO_SNAPPING_SENSITIVITY -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraControlsHolder.cameraView.viewController.setSensitivity(values[key.key] as Float)
                    }
                    // @formatter:on
                }
                MULTI_PAGE_BUTTON_HIDDEN -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // With true, the view becomes INVISIBLE and keeps its layout space, so the
                        // other bar buttons do not move. With false, it becomes VISIBLE.
                        cameraControlsHolder.multiPageButton.isInvisible = values[key.key] as Boolean
                    }
                    // @formatter:on
                }
                AUTO_SNAPPING_BUTTON_HIDDEN -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        cameraControlsHolder.autoSnappingButton.isInvisible = values[key.key] as Boolean
                    }
                    // @formatter:on
                }
                BOTTOM_BAR_BUTTONS_COLOR -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // One color is fanned out to the page counter text and its icons, the back
                        // button, and the permission screen's text, button and icon.
                        val buttonsColor = values[key.key] as Int
                        cameraControlsHolder.pageCountButton.setTextColor(buttonsColor)
                        // compoundDrawables always has four slots (left, top, right, bottom), and
                        // empty slots are null and skipped. SRC_IN keeps each drawable's alpha
                        // shape and replaces its color.
                        cameraControlsHolder.pageCountButton.compoundDrawables.forEach {
                            it?.let { drawable ->
                                drawable.setColorFilter(
                                    buttonsColor,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                        }
                        cameraControlsHolder.backButton.setTextColor(buttonsColor)
                        cameraBinding.cameraView.permissionBinding.explanationText.setTextColor(buttonsColor)
                        cameraBinding.cameraView.permissionBinding.enableCameraButton.setTextColor(buttonsColor)
                        cameraBinding.cameraView.permissionBinding.icon.setColorFilter(buttonsColor)
                    }
                    // @formatter:on
                }
                USE_BUTTONS_ALL_CAPS -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The same flag goes to all three text buttons, so their casing stays
                        // consistent.
                        val useAllCaps = values[key.key] as Boolean
                        cameraControlsHolder.backButton.setAllCaps(useAllCaps)
                        cameraControlsHolder.pageCountButton.setAllCaps(useAllCaps)
                        cameraBinding.cameraView.permissionBinding.enableCameraButton.setAllCaps(useAllCaps)
                    }
                    // @formatter:on
                }
                DOCUMENT_IMAGE_SIZE_LIMIT -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The value must be the PageProcessor.Configuration.Size type itself, not
                        // the dimensions given as separate numbers.
                        cameraViewModel.setDocumentImageSizeLimit(values[key.key] as PageProcessor.Configuration.Size)
                    }
                    // @formatter:on
                }

                // The hint setters receive the whole activity binding rather than the controls
                // holder.
                TEXT_HINT_OK -> {
                    // @formatter:off
                    applyValueIfPresent(key, HintDontMoveSetter(cameraBinding, this, key))
                    // @formatter:on
                }
                TEXT_HINT_TOO_SMALL -> {
                    // @formatter:off
                    applyValueIfPresent(key, HintTooSmallSetter(cameraBinding, this, key))
                    // @formatter:on
                }
                TEXT_HINT_BAD_ANGLES -> {
                    // @formatter:off
                    applyValueIfPresent(key, HintBadAnglesSetter(cameraBinding, this, key))
                    // @formatter:on
                }
                TEXT_HINT_BAD_ASPECT_RATIO -> {
                    // @formatter:off
                    applyValueIfPresent(key, HintBadAspectRatioSetter(cameraBinding, this, key))
                    // @formatter:on
                }
                TEXT_HINT_NOTHING_DETECTED -> {
                    // @formatter:off
                    applyValueIfPresent(key, HintNothingDetectedSetter(cameraBinding, this, key))
                    // @formatter:on
                }
                TEXT_HINT_TOO_NOISY -> {
                    // @formatter:off
                    applyValueIfPresent(key, HintTooNoisySetter(cameraBinding, this, key))
                    // @formatter:on
                }
                TEXT_HINT_TOO_DARK -> {
                    // @formatter:off
                    applyValueIfPresent(key, HintTooDarkSetter(cameraBinding, this, key))
                    // @formatter:on
                }
                BOTTOM_BAR_BACKGROUND_COLOR -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        // The same color paints the bottom bar and the permission screen
                        // container, so both surfaces match.
                        cameraControlsHolder.bottomBar.setBackgroundColor(values[key.key] as Int)
                        cameraBinding.cameraView.permissionBinding
                            .container.setBackgroundColor(
                                values[key.key] as Int
                            )
                    }
                    // @formatter:on
                }
                // This branch does not go through applyValueIfPresent, and it runs once for each
                // of the two keys. The tint lists are rebuilt and set twice per call, even when
                // neither key is in the map. A missing color falls back to its resource, so
                // storing only the active color keeps the default inactive one.
                TOP_BAR_BUTTONS_ACTIVE_COLOR,
                TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                    // @formatter:off
                    val activeColor: Int = if (values.containsKey(TOP_BAR_BUTTONS_ACTIVE_COLOR.key))
                        values[TOP_BAR_BUTTONS_ACTIVE_COLOR.key] as Int
                    else
                        ContextCompat.getColor(activity, R.color.gallero_sdk_colorAccent)

                    val inactiveColor: Int = if (values.containsKey(TOP_BAR_BUTTONS_INACTIVE_COLOR.key))
                        values[TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    else
                        ContextCompat.getColor(activity, R.color.gallero_sdk_camera_tool_button_color_inactive)

                    // A ColorStateList uses the first row whose states all match. A pressed toggle
                    // matches the first row and shows activeColor, whether or not it is checked.
                    // An idle checked toggle reaches the second row, and an idle unchecked toggle
                    // reaches the third row and shows inactiveColor.
                    val toolbarButtonsColorStateList =  ColorStateList(
                        arrayOf(
                            intArrayOf(
                               android.R.attr.state_pressed,
                            ),
                            intArrayOf(
                               android.R.attr.state_checked,
                            ),
                            intArrayOf(
                               -android.R.attr.state_checked,
                            )
                        ), intArrayOf(
                            activeColor,
                            activeColor,
                            inactiveColor,
                    ))

                    // The same list tints the icon and colors the label of each of the three
                    // toggles, so an icon and its text always change state together.
                    cameraControlsHolder.flashToggleIcon.setImageTintList(
                        toolbarButtonsColorStateList
                    )
                    cameraControlsHolder.flashToggleText.setTextColor(
                        toolbarButtonsColorStateList
                    )
                    cameraControlsHolder.autoSnappingToggleIcon.setImageTintList(
                        toolbarButtonsColorStateList
                    )
                    cameraControlsHolder.autoSnappingToggleText.setTextColor(
                        toolbarButtonsColorStateList
                    )
                    cameraControlsHolder.multiPageToggleIcon.setImageTintList(
                        toolbarButtonsColorStateList
                    )
                    cameraControlsHolder.multiPageToggleText.setTextColor(
                        toolbarButtonsColorStateList
                    )
                    // @formatter:on
                }

                TOP_BAR_BACKGROUND_COLOR -> {
                    // @formatter:off
                    applyValueIfPresent(key) {
                        val backgroundColor = values[key.key] as Int
                        // The safe calls skip all status bar work when activity.window is null,
                        // while the top bar below is still painted.
                        val systemBarsWindow = activity.window

                        systemBarsWindow?.apply {
                            // The window must have FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for the
                            // color passed to setStatusBarColor to be drawn.
                            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            setStatusBarColor(backgroundColor)
                        }

                        // Light background needs dark status bar icons
                        if (ColorUtils.calculateLuminance(backgroundColor) > 0.5) {
                            // calculateLuminance returns a value from 0 to 1. White gives 1.0 and
                            // gets dark icons, while mid grey 0x808080 gives about 0.22 and leaves
                            // the flag untouched. The assignment replaces any other
                            // systemUiVisibility flags on the decor view, and a dark color leaves
                            // whatever value was there before.
                            systemBarsWindow?.decorView?.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }

                        // The top bar gets the same color as the status bar, so the two read as
                        // one strip.
                        cameraControlsHolder.topBar.setBackgroundColor(
                            values[key.key] as Int
                        )
                    }
                    // @formatter:on
                }
                ACCESSIBILITY_CONFIGURATION -> {
                    applyValueIfPresent(key) {
                        // One configuration object supplies a label and a hint for each of the six
                        // controls. Each pair is joined by buildLabelWithHint into a single
                        // content description.
                        val config =
                            values[key.key] as DocumentScannerAccessibilityConfiguration
                        cameraControlsHolder.backButton.setContentDescription(
                            buildLabelWithHint(
                                config.cancelButtonAccessibilityLabel,
                                config.cancelButtonAccessibilityHint
                            )
                        )
                        // The page counter's description is set through a camera view property
                        // instead of directly on a control view.
                        cameraBinding.cameraView.pageTextContentDescription = (
                            buildLabelWithHint(
                                config.pageCounterButtonAccessibilityLabel,
                                config.pageCounterAccessibilityHint
                            )
                        )
                        cameraControlsHolder.flashToggleText.setContentDescription(
                            buildLabelWithHint(
                                config.flashButtonAccessibilityLabel,
                                config.flashButtonAccessibilityHint
                            )
                        )
                        cameraControlsHolder.multiPageToggleText.setContentDescription(
                            buildLabelWithHint(
                                config.multiPageButtonAccessibilityLabel,
                                config.multiPageButtonAccessibilityHint
                            )
                        )
                        cameraControlsHolder.autoSnappingToggleText.setContentDescription(
                            buildLabelWithHint(
                                config.autoSnappingButtonAccessibilityLabel,
                                config.autoSnappingButtonAccessibilityHint
                            )
                        )
                        cameraControlsHolder.shutterButton.setContentDescription(
                            buildLabelWithHint(
                                config.shutterButtonAccessibilityLabel,
                                config.shutterButtonAccessibilityHint
                            )
                        )
                    }
                }

                HARDWARE_SNAP_BUTTON -> {
                    applyValueIfPresent(key) {
                        // The key code that onKeyEvent compares against.
                        cameraViewModel.setSelectedPageIndex(values[key.key] as Int)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Function to perform safe assignments to the setting target based on the available configuration
     * values. The assigner closure is not invoked when there is no mapped value available for
     * the supplied [ConfigurationKey]. Returns true when the assigner was invoked, null otherwise.
     */
    private fun applyValueIfPresent(value: ConfigurationKey, assigner: (Any) -> Unit): Boolean? {
        // This is a membership test, not a null check. Map<String, Any> cannot hold null values,
        // so a present key always has a value to cast.
        val containsKey: Boolean = values.containsKey(value.key)
        if (containsKey) {
            // containsKey is always true at this point, and it is what the assigner receives
            // instead of the stored value.
            assigner.invoke(containsKey)
            // The result is true or null, never false. applyConfiguration ignores it.
            return containsKey
        }
        return null
    }

    /**
     * Puts the hint on a second line after the label. For example, "Cancel" and "Closes the
     * camera" become "Cancel\nCloses the camera". An empty hint still leaves the trailing newline.
     */
    private fun buildLabelWithHint(
        label: String,
        hint: String
    ) = "$label\n$hint"
}
