package scanner.ui

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Drawing style of the polygon that the scanner draws around a detected page.
 */
interface ScannerStyle {
    /**
     * Sets the corner radius of the polygon.
     *
     * @param radius Radius in pixels.
     */
    fun setCornerRadius(@Px radius: Int)

    /**
     * Sets the stroke width of the polygon.
     *
     * @param width Width in pixels.
     */
    fun setStrokeWidth(@Px width: Int)

    /**
     * Sets the stroke color.
     *
     * @param color Color value.
     */
    fun setStrokeColor(@ColorInt color: Int)

    /**
     * Sets the fill color.
     *
     * @param color Color value.
     */
    fun setFillColor(@ColorInt color: Int)

    /**
     * Sets the stroke color while the detection is OK.
     *
     * @param color Color value.
     */
    fun setStrokeColorOK(@ColorInt color: Int)

    /**
     * Sets the fill color while the detection is OK.
     *
     * @param color Color value.
     */
    fun setFillColorOK(@ColorInt color: Int)

    /**
     * Sets the stroke color of the auto-snap progress.
     *
     * @param color Color value.
     */
    fun setAutoSnapProgressStrokeColor(@ColorInt color: Int)

    /**
     * Sets whether the polygon is shown.
     */
    fun setPolygonEnabled(visible: Boolean)

    /**
     * Sets whether the auto-snap progress is drawn.
     */
    fun setAutoSnapProgressEnabled(enabled: Boolean)

    /**
     * Sets whether the polygon draws shadows.
     */
    fun setDrawShadowsEnabled(enabled: Boolean)

    /**
     * Sets the stroke width of the auto-snap progress.
     *
     * @param width Width in pixels.
     */
    fun setAutoSnapProgressStrokeWidth(@Px width: Int)
}
