/*
 * Holds an overlay switch, a text format and six colors, split into a normal set and a highlighted
 * set.
 */
package io.gallero.sdk.ui.configuration.json

data class JsonSelectionOverlayConfiguration (
    var overlayEnabled: Boolean,
    var textFormat: TextFormat,
    var polygonColor: JsonColor,
    var textColor: JsonColor,
    var textContainerColor: JsonColor,

    var highlightedPolygonColor: JsonColor,
    var highlightedTextColor: JsonColor,
    var highlightedTextContainerColor: JsonColor
)
