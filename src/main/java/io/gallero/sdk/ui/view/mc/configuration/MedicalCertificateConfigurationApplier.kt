/*
 * Applies caller-supplied settings to a medical certificate camera screen. setValues stores a
 * string-keyed map, and configureApplication then handles one ConfigurationKey per call: it looks
 * up that key's entry and pushes it into the view model, the view's bindings, the hosting
 * activity's window or an error dialog config object. Most keys go through applyIfPresent and do
 * nothing when absent, but the top bar button colours fall back to SDK colour resources. Each
 * entry is cast to the type its key expects, so setValues must run first and a wrongly typed entry
 * fails at the cast. Hiding the finder overlay also re-lays out the user guidance view through
 * moveFinderOverlay.
 */
package io.gallero.sdk.ui.view.mc.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.view.medicalcertificate.MedicalCertificateCameraView
import io.gallero.sdk.ui.view.medicalcertificate.MedicalCertificateCameraViewModel
import io.gallero.sdk.ui.view.mc.dialog.MedicalCertificateErrorDialogConfig

import databinding.MedicalCertificateViewBinding
import orientation.CameraOrientationMode
import app.welvono.MedicalCertificateScanner
import res.R

/**
 * Only the values map persists between calls; the view, view model and dialog config are passed in
 * fresh to each configureApplication call.
 */
class MedicalCertificateConfigurationApplier {

    companion object {
        /**
         * MARGIN_DP is converted to pixels for the guidance view's start and end margins, and
         * FINDER_BIAS is its horizontal bias, both used only in moveFinderOverlay.
         */
        const val MARGIN_DP = 32.0f
        const val FINDER_BIAS = 0.9f
    }

    /**
     * Starts empty, so before setValues every applyIfPresent branch is skipped; setValues replaces
     * it with the caller's map reference.
     */
    private var values: Map<String, Any> = HashMap()

    /**
     * The string form key.key is what is looked up in values, so the map's keys must match those
     * strings exactly.
     */
    internal fun configureApplication(
        key: ConfigurationKey,
        viewModel: MedicalCertificateCameraViewModel,
        view: MedicalCertificateCameraView,
        medicalCertificateRecognizer: MedicalCertificateScanner,
        context: Context,
        medicalCertificateErrorDialogConfig: MedicalCertificateErrorDialogConfig
    ) {
        // Inside apply the binding's views (cancelButton, flashButton, finderOverlay,
        // userGuidanceView) are reachable unqualified, and this@apply names the binding itself.
        view.binding.apply {
            when (key) {
                ConfigurationKey.FLASH_ENABLED -> {
                    applyIfPresent(key) {
                        // A cast such as as Boolean throws ClassCastException if the entry holds
                        // another type, and the same holds for every cast in the branches below.
                        viewModel.setFlashEnabled(values[key.key] as Boolean)
                    }
                }
                ConfigurationKey.ORIENTATION_LOCK_MODE -> {
                    applyIfPresent(key) {
                        view.setCameraOrientationMode(values[key.key] as CameraOrientationMode)
                    }
                }
                ConfigurationKey.CAMERA_MODULE -> {
                    applyIfPresent(key) {
                        view.setCameraModule(values[key.key] as CameraFacing)
                    }
                }
                ConfigurationKey.TOP_BAR_BACKGROUND_COLOR -> {
                    applyIfPresent(key) {
                        val color = values[key.key] as Int
                        // The context is cast to Activity to reach its window, so this branch
                        // throws ClassCastException when given any other kind of Context.
                        val window = (context as Activity).window
                        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window?.statusBarColor = color
                        // Luminance runs from 0 to 1. White (1.0) sets the light status bar flag
                        // so system icons draw dark, while black (0.0) leaves visibility
                        // untouched.
                        if (ColorUtils.calculateLuminance(color) > 0.5) {
                            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                        // The toolbar and the permission screen container get the same colour as
                        // the status bar.
                        cameraTopToolbar.setBackgroundColor(color)
                        view.permissionBinding.container.setBackgroundColor(color)
                    }
                }
                // Both keys land here and the branch reads both entries itself, so whichever key
                // triggers it the result is the same; a missing entry takes the SDK default
                // colour.
                ConfigurationKey.TOP_BAR_BUTTONS_COLOR,
                ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {

                    val accentColor = if (values.containsKey(ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key)) {
                        values[ConfigurationKey.TOP_BAR_BUTTONS_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)
                    }

                    val inactiveColor = if (values.containsKey(ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key)) {
                        values[ConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    } else {
                        ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)
                    }

                    // ColorStateList uses the first state set that matches. A pressed button gets
                    // accentColor, a checked one gets accentColor, and an unchecked, unpressed one
                    // gets inactiveColor.
                    val stateList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(accentColor, accentColor, inactiveColor)
                    )

                    // Only the flash button uses the state list, so it switches colour with its
                    // checked state.
                    flashButton.setColorFilter(stateList)

                    // Text and icon views get the plain accent colour rather than the state list,
                    // so they do not change with press or check state.
                    cancelButton.setTextColor(accentColor)
                    view.permissionBinding.explanationText.setTextColor(accentColor)
                    view.permissionBinding.enableCameraButton.setTextColor(accentColor)
                    view.permissionBinding.icon.setColorFilter(accentColor)
                }

                ConfigurationKey.CAMERA_PREVIEW_MODE -> {
                    applyIfPresent(key) {
                        view.setCameraPreviewMode(values[key.key] as PreviewFitMode)
                    }
                }
                ConfigurationKey.CANCEL_BUTTON_TITLE -> {
                    applyIfPresent(key) {
                        cancelButton.text = values[key.key] as String
                    }
                }
                ConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT -> {
                    applyIfPresent(key) {
                        view.permissionBinding.explanationText.text = values[key.key] as String
                    }
                }
                ConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE -> {
                    applyIfPresent(key) {
                        view.permissionBinding.enableCameraButton.text = values[key.key] as String
                    }
                }
                ConfigurationKey.USE_BUTTONS_ALL_CAPS -> {
                    applyIfPresent(key) {
                        val allCaps = values[key.key] as Boolean
                        view.permissionBinding.enableCameraButton.isAllCaps = allCaps
                        cancelButton.isAllCaps = allCaps
                    }
                }
                ConfigurationKey.RECOGNISE_PATIENT_INFO -> {
                    applyIfPresent(key) {
                        viewModel.autoSnap = values[key.key] as Boolean
                    }
                }
                ConfigurationKey.RETURN_CROPPED_DOCUMENT_IMAGE -> {
                    applyIfPresent(key) {
                        viewModel.autoDetect = values[key.key] as Boolean
                    }
                }
                ConfigurationKey.CAMERA_OVERLAY_COLOR -> {
                    applyIfPresent(key) {
                        finderOverlay.overlayColor = (values[key.key] as Int)
                    }
                }
                ConfigurationKey.FINDER_LINE_COLOR -> {
                    applyIfPresent(key) {
                        val color = values[key.key] as Int
                        finderOverlay.apply {
                            strokeColor = values[key.key] as Int
                        }
                        // The guidance icon is tinted with the same colour as the finder stroke;
                        // if getDrawable returns null the let block is skipped and the icon is
                        // left unchanged.
                        val drawable = ContextCompat.getDrawable(context, R.drawable.gallero_sdk_mc_background)
                        drawable?.let { dr ->
                            val wrappedDrawable = DrawableCompat.wrap(dr)
                            wrappedDrawable?.let { wd ->
                                DrawableCompat.setTint(wd, color)
                                userGuidanceIcon.setImageDrawable(wd)
                            }
                        }
                    }
                }
                ConfigurationKey.FINDER_LINE_WIDTH -> {
                    applyIfPresent(key) {
                        finderOverlay.strokeWidth = values[key.key] as Int
                    }
                }
                ConfigurationKey.SHOW_FINDER_OVERLAY -> {
                    applyIfPresent(key) {
                        val show = values[key.key] as Boolean
                        // Only an explicit false acts; true leaves the overlay and layout as they
                        // are.
                        if(!show)
                            moveFinderOverlay(this@apply)
                    }
                }
                ConfigurationKey.USER_GUIDANCE_STRING_VALUES -> {
                    applyIfPresent(key) {
                        val userGuidanceStrings = values[key.key] as UserGuidanceStringValues
                        // Null fields fall back to the SDK string resources, so a caller can
                        // override just one message, such as scanning, and keep the defaults for
                        // the other three.
                        viewModel.configuration = (
                            UserGuidanceStringValues(
                                startScanning = userGuidanceStrings.startScanning ?: context.getString(R.string.gallero_sdk_mc_start_scanning),
                                scanning = userGuidanceStrings.scanning ?: context.getString(R.string.gallero_sdk_mc_scanning),
                                processing = userGuidanceStrings.processing ?: context.getString(R.string.gallero_sdk_mc_processing),
                                capturing = userGuidanceStrings.capturing ?: context.getString(R.string.gallero_sdk_mc_capturing)
                            )
                        )
                    }
                }
                ConfigurationKey.USER_GUIDANCE_BACKGROUND_COLOR -> {
                    applyIfPresent(key) {
                        // Sets a background tint, so the view's existing background shape stays
                        // and only its colour changes.
                        view.binding.userGuidanceView.backgroundTintList = ColorStateList.valueOf(
                            values[ConfigurationKey.USER_GUIDANCE_BACKGROUND_COLOR.key] as Int
                        )
                    }
                }
                ConfigurationKey.USER_GUIDANCE_TEXT_COLOR -> {
                    applyIfPresent(key) {
                        view.binding.userGuidanceView.setTextColor(
                            ColorStateList.valueOf(values[ConfigurationKey.USER_GUIDANCE_TEXT_COLOR.key] as Int)
                        )
                    }
                }
                // The error dialog branches write into the supplied config object and touch no
                // view here.
                ConfigurationKey.ERROR_DIALOG_ACCENT_COLOR -> {
                    applyIfPresent(key) {
                        medicalCertificateErrorDialogConfig.accentColor = values[ConfigurationKey.ERROR_DIALOG_ACCENT_COLOR.key] as Int
                    }
                }
                ConfigurationKey.ERROR_DIALOG_OK_BUTTON_FILLED -> {
                    applyIfPresent(key) {
                        medicalCertificateErrorDialogConfig.isButtonFilled = values[ConfigurationKey.ERROR_DIALOG_OK_BUTTON_FILLED.key] as Boolean
                    }
                }
                ConfigurationKey.ERROR_DIALOG_OK_BUTTON_FILLED_TEXT_COLOR -> {
                    applyIfPresent(key) {
                        medicalCertificateErrorDialogConfig.filledButtonTextColor = values[ConfigurationKey.ERROR_DIALOG_OK_BUTTON_FILLED_TEXT_COLOR.key] as Int
                    }
                }
                ConfigurationKey.ERROR_DIALOG_TITLE -> {
                    applyIfPresent(key) {
                        medicalCertificateErrorDialogConfig.dialogTitle = values[ConfigurationKey.ERROR_DIALOG_TITLE.key] as String
                    }
                }
                ConfigurationKey.ERROR_DIALOG_MESSAGE -> {
                    applyIfPresent(key) {
                        medicalCertificateErrorDialogConfig.dialogMessage = values[ConfigurationKey.ERROR_DIALOG_MESSAGE.key] as String
                    }
                }
                ConfigurationKey.ERROR_DIALOG_OK_BUTTON -> {
                    applyIfPresent(key) {
                        medicalCertificateErrorDialogConfig.okButtonText = values[ConfigurationKey.ERROR_DIALOG_OK_BUTTON.key] as String
                    }
                }
            }
        }
    }

    /**
     * Must be called before configureApplication, since every branch reads from this map.
     */
    fun setValues(argumentsMap: Map<String, Any>) {
        values = argumentsMap
    }

    // Runs the block only when the map holds the key; returns true in that case, otherwise null.
    private fun applyIfPresent(key: ConfigurationKey, block: (Any) -> Unit): Boolean? {
        // The block is passed the Boolean true, not the stored value, so each branch reads
        // values[key.key] itself.
        return values.containsKey(key.key).takeIf { it }?.also(block)
    }

    private fun resolveColorAttr(context: Context, @AttrRes colorAttr: Int): Int {
        val resolvedAttr: TypedArray = context.obtainStyledAttributes(intArrayOf(colorAttr))

        val colorRes = try {
            resolvedAttr.getResourceId(0, 0)
        } finally {
            resolvedAttr.recycle()
        }

        return ContextCompat.getColor(context, colorRes)
    }

    // Removes the finder overlay and re-attaches the user guidance view to the root layout.
    private fun moveFinderOverlay(binding: MedicalCertificateViewBinding) {

        // WRAP_CONTENT with all four edges tied to the parent sizes the guidance view to its
        // content and centres it vertically.
        val params =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {

                // Converts dp to pixels using the screen density, so at a density of 2.0, 32 dp
                // gives 64 px; toInt drops any fraction.
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    MARGIN_DP, binding.finderOverlay.resources.displayMetrics
                ).toInt()

                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                // A horizontal bias of 0.9 places the view 90% of the way toward the end edge
                // instead of centring it.
                horizontalBias = FINDER_BIAS
                marginStart = margin
                marginEnd = margin
            }

        // The guidance view is removed from its container first because addView rejects a child
        // that still has a parent.
        binding.overlayContainer.removeView(binding.userGuidanceView)
        (binding.finderOverlay.parent as ViewGroup).removeView(binding.finderOverlay)
        // The params built above position the guidance view inside rootLayout.
        binding.rootLayout.addView(binding.userGuidanceView, params)
    }
}
