/*
 * Three image source constants: NONE, VIDEO_FRAME and CAPTURED_IMAGE.
 */
package io.gallero.sdk.ui.configuration.json

enum class ImageSource {
    NONE, VIDEO_FRAME, CAPTURED_IMAGE
}
