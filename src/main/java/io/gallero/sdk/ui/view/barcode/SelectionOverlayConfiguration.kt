package io.gallero.sdk.ui.view.barcode

import barcode.ui.BarcodeScanMode
import java.io.Serializable

/**
 * Configuration for the selection overlay.
 * A SelectionOverlay is basically the polygon drawn around a code
 * and the text that is drawn inside of the given polygon.
 *
 * All color fields are ARGB representation of the desired color, like 0xff000000 for black and 0xffffffff for white.
 */
data class SelectionOverlayConfiguration(var overlayEnabled: Boolean,
                                         /**
                                          * Format of the text displayed inside of the overlay polygon.
                                          */
                                         var textFormat: BarcodeScanMode = BarcodeScanMode.CODE,
                                         /**
                                          * Overwrite the background (border) color of the polygon
                                          */
                                         var polygonColor: Int = 0xffffffff.toInt(),
                                         /**
                                          * Overwrite the text color of the text inside a polygon
                                          */
                                         var textColor: Int = 0xff000000.toInt(),
                                         /**
                                          * Overwrite the background (text) color of the container view where the text is inside.
                                          */
                                         var textContainerColor: Int = 0xffffffff.toInt(),
                                         /**
                                          * Overwrite the background (border) color of the polygon when it is highlighted
                                          */
                                         var highlightedPolygonColor: Int? = null,
                                         /**
                                          * Overwrite the text color inside a (highlighted) polygon
                                          */
                                         var highlightedTextColor: Int? = null,
                                         /**
                                          * Overwrite the background (text) color of the container view, when a polygon is highlighted
                                          */
                                         var highlightedTextContainerColor: Int? = null) : Serializable {
}
