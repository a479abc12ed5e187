/*
 * Holds width and height as mutable doubles, with no checks on ratio or sign.
 */
package io.gallero.sdk.ui.configuration.json

data class JsonFinderAspectRatio(
    var width: Double,
    var height: Double
)
