/*
 * Caches the camera parameters that a device reports and turns them, together with device build
 * properties, into a readable description. loadParameters must run before describe can include any
 * camera details. Until then the lists stay null and loaded is false, so describe returns only the
 * device part. The class is an injected singleton, so every injection point shares the same cached
 * lists.
 */
package io.gallero.sdk.util

import android.content.Context
import android.hardware.Camera
import javax.inject.Singleton
import javax.inject.Inject
import res.R

@Singleton
class CameraCapabilities @Inject constructor() {

    /**
     * Holds what the last loadParameters call read, and is null before that call or when the
     * parameters supply null.
     */
    var flashModes: List<String>? = null
        private set
    var focusModes: List<String>? = null
        private set
    var previewFormats: List<Int>? = null
        private set
    var pictureFormats: List<Int>? = null
        private set
    var previewSizes: List<Camera.Size>? = null
        private set
    var pictureSizes: List<Camera.Size>? = null
        private set

    var loaded = false
        private set

    /**
     * Joins sizes as widthxheight with the separator only between items, e.g. 640x480 and 1280x720
     * give "640x480, 1280x720"; null or empty input gives "".
     */
    private fun joinSizes(separator: String, sizes: List<Camera.Size>?): String {
        var joined = ""
        if (sizes != null) {
            for (s in sizes) {
                if (joined.isNotEmpty()) {
                    joined += separator
                }
                joined += "${s.width}x${s.height}"
            }
        }
        return joined
    }

    fun loadParameters(parameters: Camera.Parameters) {
        flashModes = parameters.supportedFlashModes
        focusModes = parameters.supportedFocusModes
        previewFormats = parameters.supportedPreviewFormats
        pictureFormats = parameters.supportedPictureFormats
        previewSizes = parameters.supportedPreviewSizes
        pictureSizes = parameters.supportedPictureSizes
        // Set last, after all six lists are stored; later calls overwrite the lists.
        loaded = true
    }

    fun describe(context: Context): String {
        var description = context.getString(R.string.device_configuration,
            android.os.Build.PRODUCT,
            android.os.Build.DEVICE,
            android.os.Build.BOARD,
            android.os.Build.HARDWARE,
            android.os.Build.MANUFACTURER,
            android.os.Build.BRAND,
            android.os.Build.MODEL,
            android.os.Build.HARDWARE,
            android.os.Build.SERIAL,
            android.os.Build.FINGERPRINT
        )

        // Null lists become empty arguments, so the camera part is still appended.
        if (loaded) {
            description += context.getString(R.string.camera_configuration,
                flashModes?.joinToString(", ") ?: "",
                focusModes?.joinToString(", ") ?: "",
                previewFormats?.joinToString(", ") ?: "",
                pictureFormats?.joinToString(", ") ?: "",
                joinSizes(", ", previewSizes),
                joinSizes(", ", pictureSizes)
            )
        }

        return description
    }

}
