/*
 * Holds the encoding and preview settings that page processing reads. The constructor is private,
 * so instances come only from Builder, whose defaults are quality 80, JPG, file extension enabled
 * and a 1000 pixel preview target. Quality, format and the extension flag stay mutable after
 * build, while previewTargetMax is fixed.
 */
package io.gallero.sdk.persistence

class PageStorageSettings private constructor(
    var imageQuality: Int,
    var imageFormat: ImageFormat,
    var addImageFileFormatExtension: Boolean,
    val previewTargetMax: Int
) {

    class Builder {

        private var imageQuality = 80
        private var imageFormat = ImageFormat.JPG
        private var addImageFileFormatExtension = true
        private var previewTargetMax = 1000

        fun withImageQuality(imageQuality: Int): Builder {
            // Clamps the value into 0..100, so 150 becomes 100 and -5 becomes 0.
            this.imageQuality = kotlin.math.min(kotlin.math.max(0, imageQuality), 100)
            return this
        }

        fun withImageFormat(imageFormat: ImageFormat): Builder {
            this.imageFormat = imageFormat
            return this
        }

        fun withPreviewTargetMax(previewTargetMax: Int): Builder {
            // The value is not checked; it becomes the longest side of every preview that
            // PageProcessor writes.
            this.previewTargetMax = previewTargetMax
            return this
        }

        fun withAddImageFileFormatExtension(addImageFileFormatExtension: Boolean): Builder {
            this.addImageFileFormatExtension = addImageFileFormatExtension
            return this
        }

        fun build(): PageStorageSettings {
            return PageStorageSettings(
                imageQuality,
                imageFormat,
                addImageFileFormatExtension,
                previewTargetMax
            )
        }
    }
}
