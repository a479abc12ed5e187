/*
 * Names where a page's image came from when a page is added.
 */
package io.gallero.sdk.persistence

enum class PageImageSource {
    UNDEFINED,
    MANUAL_SNAP,
    AUTOSNAPPING,
    CAMERA_FRAME,
    IMPORT;
}
