package io.gallero.sdk.barcode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Overlay of the barcode selection: the polygons of the recognized barcodes and their labels. A
 * [BarcodeHighlightDelegate] tells which items are drawn highlighted.
 */
open class BarcodePolygonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Decides whether a recognized barcode item is shown as selected (highlighted).
     */
    fun interface BarcodeHighlightDelegate {
        fun isSelected(barcodeItem: BarcodeItem): Boolean
    }

    /**
     * Style of a barcode polygon: its line and fill.
     */
    data class PolygonStyle(
        @ColorInt val strokeColor: Int,
        @ColorInt val fillColor: Int,
        val strokeWidth: Int
    )

    /**
     * Style of the label drawn under a barcode polygon.
     */
    data class PolygonLabelStyle(
        @ColorInt val textColor: Int,
        @ColorInt val containerColor: Int
    )
}
