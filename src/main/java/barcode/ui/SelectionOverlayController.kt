/*
 * Setters for the overlay that marks detected barcodes. They cover title and subtitle string
 * resources, the highlight, line, corner and fill colors, the polygon and label styles, a
 * highlight delegate, the scan mode and an on/off switch. The styles and the delegate accept null.
 */
package barcode.ui

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import io.gallero.sdk.barcode.ui.BarcodePolygonsView

interface SelectionOverlayController {
    fun setTitleResource(@StringRes titleResource: Int)
    fun setSubtitleResource(@StringRes subtitleResource: Int)
    fun setHighlightColor(@ColorInt color: Int)
    fun setHighlightBackgroundColor(@ColorInt color: Int)
    fun setBarcodeScanMode(mode: BarcodeScanMode)
    fun setPolygonStyle(style: BarcodePolygonsView.PolygonStyle?)
    fun setLineColor(@ColorInt color: Int)
    fun setLineWidth(@ColorInt lineWidth: Int)
    fun setCornerColor(@ColorInt color: Int)
    fun setPolygonLabelStyle(polygonLabelStyle: BarcodePolygonsView.PolygonLabelStyle?)
    fun setFillColor(@ColorInt color: Int)
    fun setBarcodeHighlightedDelegate(delegate: BarcodePolygonsView.BarcodeHighlightDelegate?)
    fun setEnabled(enabled: Boolean)
}
