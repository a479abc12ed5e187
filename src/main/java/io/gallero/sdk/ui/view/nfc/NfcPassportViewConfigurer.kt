/*
 * Copies caller-supplied settings, held in a map keyed by each ConfigKey's key string, onto an MRZ
 * camera view, an NFC passport view's configuration object and its view model. Callers first hand
 * over the map with setValues and then call applyTo, which visits every ConfigKey and lets
 * applyConfiguration pick the matching branch. Most branches act only when the map contains that
 * key, so absent settings leave the views' current state alone. The settings map is shared by all
 * branches and by photoSaveCallbackClass, and each value is cast to the type its branch expects.
 */
package io.gallero.sdk.ui.view.nfc

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import orientation.CameraOrientationMode
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.view.mrz.MRZCameraView
import ui.passportconfig.ConfigKey
import sdkresources.R

class NfcPassportViewConfigurer {

    /**
     * Holds the SUCCESS_BEEP_ENABLED value once applyTo has run; it stays true when the map lacks
     * that key.
     */
    var enabled: Boolean = true
    /**
     * Starts empty, so applyTo before setValues changes nothing except the top bar button colors,
     * which fall back to resource colors.
     */
    private var values: Map<String, Any> = HashMap()

    /**
     * Handles one key per call; each branch casts the stored value, so a value of the wrong type
     * throws ClassCastException when its branch runs.
     */
    private fun applyConfiguration(
        key: ConfigKey,
        viewModel: NfcPassportViewModel,
        mrzCameraView: MRZCameraView,
        nfcPassportView: NfcPassportView,
        context: Context
    ) {
        // Read once up front because several branches reach into the same camera binding.
        val cameraBinding = mrzCameraView.cameraBinding

        when (key) {
            ConfigKey.FLASH_ENABLED -> {
                this.invokeIfPresent(key) { viewModel.setTorchEnabled(values[key.key] as Boolean) }
            }

            ConfigKey.SUCCESS_BEEP_ENABLED -> {
                this.invokeIfPresent(key) {  enabled = values[key.key] as Boolean }
            }

            ConfigKey.ORIENTATION_LOCK_MODE -> {
                this.invokeIfPresent(key) { mrzCameraView.setCameraOrientationMode(values[key.key] as CameraOrientationMode) }
            }

            ConfigKey.CAMERA_MODULE -> {
                this.invokeIfPresent(key) { mrzCameraView.setCameraModule(values[key.key] as CameraFacing) }
            }

            ConfigKey.TOP_BAR_BACKGROUND_COLOR -> {
                this.invokeIfPresent(key) {
                    cameraBinding.cameraTopToolbar.setBackgroundColor(values[key.key] as Int)
                    mrzCameraView.permissionBinding.container.setBackgroundColor(values[key.key] as Int)
                    nfcPassportView.configuration.toolbarColor = values[key.key] as Int
                }
            }

            // Runs with no presence check and shares one body for both keys, so applyTo runs it
            // twice per pass with the same outcome. Each color falls back to its resource color
            // when its key is absent. For example, if only TOP_BAR_BUTTONS_COLOR is set, pressed
            // and checked states use that color and unchecked states use the resource inactive
            // color.
            ConfigKey.TOP_BAR_BUTTONS_COLOR, ConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                val buttonColor =
                    if (values.containsKey(
                            ConfigKey.TOP_BAR_BUTTONS_COLOR.key)) values[ConfigKey.TOP_BAR_BUTTONS_COLOR.key] as Int else
                        ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)
                val inactiveColor =
                    if (values.containsKey(ConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key)) values[ConfigKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                    else ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)

                // A ColorStateList uses the first state set that matches, so a pressed button gets
                // buttonColor even while unchecked. Any state that is neither pressed nor checked
                // matches the final entry and gets inactiveColor.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    ),
                    intArrayOf(buttonColor, buttonColor, inactiveColor)
                )
                cameraBinding.flashIcon.setColorFilter(colorStateList)
                cameraBinding.cancelView.setColorFilter(colorStateList, buttonColor)
                // The permission screen has no checked state, so its text and icon take the plain
                // active color rather than the state list.
                mrzCameraView.permissionBinding.explanationText.setTextColor(buttonColor)
                mrzCameraView.permissionBinding.enableCameraButton.setTextColor(buttonColor)
                mrzCameraView.permissionBinding.icon.setColorFilter(buttonColor)
                nfcPassportView.configuration.toolbarButtonColor = buttonColor
            }

            ConfigKey.CAMERA_OVERLAY_COLOR -> {
                this.invokeIfPresent(key) { cameraBinding.finderOverlay.setOverlayColor(values[key.key] as Int) }
            }

            ConfigKey.CAMERA_PREVIEW_MODE -> {
                this.invokeIfPresent(key) { mrzCameraView.setCameraPreviewMode(values[key.key] as PreviewFitMode) }
            }

            ConfigKey.FINDER_LINE_COLOR -> {
                this.invokeIfPresent(key) {
                    val color = values[key.key] as Int
                    cameraBinding.finderOverlay.setStrokeColor(color)
                    // Recolors the document finder outline only when its drawable is a
                    // GradientDrawable; any other drawable keeps its stroke. The stroke width
                    // comes from a dimension resource converted to whole pixels.
                    val documentFinderImageView: ImageView = mrzCameraView.findViewById(R.id.mrz_nfc_document_finder)
                    val drawable = documentFinderImageView.getDrawable()
                    if (drawable is GradientDrawable) {
                        drawable.setStroke(
                            context.resources.getDimensionPixelSize(R.dimen.mrz_nfc_finder_document_stroke_width),
                            color
                        )
                    }
                }
            }

            ConfigKey.FINDER_TEXT_HINT_COLOR -> {
                this.invokeIfPresent(key) { mrzCameraView.descriptionBinding.description.setTextColor(values[key.key] as Int) }
            }

            // Expects an Int, which is passed straight to the overlay as its stroke width.
            ConfigKey.FINDER_LINE_WIDTH -> {
                this.invokeIfPresent(key) { cameraBinding.finderOverlay.setStrokeWidth(values[key.key] as Int) }
            }

            ConfigKey.CANCEL_BUTTON_TITLE -> {
                this.invokeIfPresent(key) { cameraBinding.cancelView.setText(values[key.key] as String) }
            }

            ConfigKey.CANCEL_BUTTON_ICON -> {
                // The stored Int is treated as a drawable resource ID, not as a color.
                this.invokeIfPresent(key) { cameraBinding.cancelView.setImageDrawableResource(values[key.key] as Int) }
            }

            ConfigKey.FINDER_TEXT_HINT -> {
                this.invokeIfPresent(key) { mrzCameraView.descriptionBinding.description.setText(values[key.key] as String) }
            }

            ConfigKey.ENABLE_CAMERA_EXPLANATION_TEXT -> {
                this.invokeIfPresent(key) { mrzCameraView.permissionBinding.explanationText.setText(values[key.key] as String) }
            }

            ConfigKey.ENABLE_CAMERA_BUTTON_TITLE -> {
                this.invokeIfPresent(key) { mrzCameraView.permissionBinding.enableCameraButton.setText(values[key.key] as String) }
            }

            ConfigKey.SCAN_PASSPORT_TITLE -> {
                // These branches only write fields of the passport view's configuration object;
                // nothing here forces the view to redraw.
                this.invokeIfPresent(key) { nfcPassportView.configuration.scanPassportTitle = values[key.key] as String }
            }

            ConfigKey.HOLD_OVER_THE_CHIP_TITLE -> {
                // HOLD_OVER_THE_CHIP_TITLE is written to downloadDataTitle.
                this.invokeIfPresent(key) { nfcPassportView.configuration.downloadDataTitle = values[key.key] as String }
            }

            ConfigKey.DOWNLOADING_DATA_TITLE ->{
                this.invokeIfPresent(key) { nfcPassportView.configuration.downloadingDataTitle = values[key.key] as String }
            }

            ConfigKey.DOWNLOAD_ERROR_TITLE->{
                this.invokeIfPresent(key) { nfcPassportView.configuration.downloadErrorTitle = values[key.key] as String }
            }

            ConfigKey.AUTH_ERROR_TITLE->{
                this.invokeIfPresent(key) { nfcPassportView.configuration.authErrorTitle = values[key.key] as String }
            }

            ConfigKey.CHIP_DISABLED_ERROR_TITLE->{
                this.invokeIfPresent(key) { nfcPassportView.configuration.chipDisabledErrorTitle = values[key.key] as String }
            }

            ConfigKey.NO_CHIP_ERROR_TITLE->{
                this.invokeIfPresent(key) { nfcPassportView.configuration.noChipErrorTitle = values[key.key] as String }
            }

            ConfigKey.RETRY_BUTTON_TITLE->{
                this.invokeIfPresent(key) { nfcPassportView.configuration.retryButtonTitle = values[key.key] as String }
            }

            ConfigKey.PROGRESS_BAR_COLOR->{
                this.invokeIfPresent(key) { nfcPassportView.configuration.progressBarColor = values[key.key] as Int }
            }

            ConfigKey.SHOULD_SAVE_PHOTO_IMAGE_IN_STORAGE ->{
                this.invokeIfPresent(key){ viewModel.setSavePhotoEnabled(values[key.key] as Boolean) }
            }

            // One flag sets the same all-caps choice on the permission button, the cancel view and
            // the passport view configuration.
            ConfigKey.USE_BUTTONS_ALL_CAPS ->{
                this.invokeIfPresent(key){
                    val allCaps = values[key.key] as Boolean
                    mrzCameraView.permissionBinding.enableCameraButton.isAllCaps = allCaps
                    mrzCameraView.cameraBinding.cancelView.setAllCaps(allCaps)
                    nfcPassportView.configuration.isButtonsAllCaps = allCaps
                }
            }

            else ->{

            }
        }
    }

    // Runs the block only when the map contains the key, even if its value is null.
    private fun invokeIfPresent(key: ConfigKey, block: ((present : Any) -> Unit)): Boolean? =
        values.containsKey(key.key).takeIf { it }?.also(block)


    /**
     * Visits ConfigKey values in declaration order. Keys with no branch, such as
     * PASSPORT_PHOTO_SAVE_CALLBACK, fall into the empty else branch and are skipped. Calling this
     * again reapplies the whole current map.
     */
    fun applyTo(nfcPassportViewModel: NfcPassportViewModel, mrzCameraView: MRZCameraView, nfcPassportView: NfcPassportView, context: Context) {
        ConfigKey.values().forEach { applyConfiguration(it, nfcPassportViewModel, mrzCameraView, nfcPassportView, context) }
    }

    /**
     * Returns null when the key is absent or its value is not a Class. The generic bound is not
     * checked at run time, so any Class value passes the cast.
     */
    val photoSaveCallbackClass: Class<out BitmapListener>?
        get() = values[ConfigKey.PASSPORT_PHOTO_SAVE_CALLBACK.key] as? Class<out BitmapListener>

    /**
     * Swaps in the caller's map as a whole rather than merging with earlier values. The change
     * reaches the views only on the next applyTo, and settings already applied stay on the views.
     */
    fun setValues(map: Map<String, Any>) {
        values = map
    }

}
