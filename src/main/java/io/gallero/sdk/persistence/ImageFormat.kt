/*
 * Two image formats, each holding its file extension with the leading dot.
 */
package io.gallero.sdk.persistence

enum class ImageFormat(val formatExtension: String) {
    JPG(".jpg"),
    PNG(".png");

}
