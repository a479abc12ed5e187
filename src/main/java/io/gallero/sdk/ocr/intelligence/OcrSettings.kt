/*
 * Holds OCR options built through Builder, where binarizeImage defaults to true; when true, each
 * page is binarized before recognition.
 */
package io.gallero.sdk.ocr.intelligence

class OcrSettings(val binarizeImage: Boolean) {

    class Builder() {
        private var binarizeImage: Boolean = true

        fun setBinarizeImage(binarizeImage: Boolean) = apply {
            this.binarizeImage = binarizeImage
        }

        fun build() = OcrSettings(this)

        internal fun getBinarizeImage() = binarizeImage
    }

    constructor(builder: Builder) : this(builder.getBinarizeImage())
}
