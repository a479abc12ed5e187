/*
 * Configures a viewfinder layout: the finder's aspect ratios, insets, safe-area insets, corner
 * radius, stroke width, visibility and colours, plus adding footer views and adding or removing
 * overlay views.
 */
package io.gallero.sdk.ui

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import io.gallero.sdk.ui.camera.FinderAspectRatio

public interface ViewfinderLayout {

    public fun setFinderAspectRatios(finderAspectRatios: List<FinderAspectRatio>)

    /**
     * Each side defaults to null, so callers can pass only the sides they want to set; what null
     * does for a side is up to the implementation.
     */
    public fun setFinderInset(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
    )

    /**
     * Uses the same per-side, null-default form as setFinderInset.
     */
    public fun setSafeAreaInset(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
    )

    public fun setFinderCornerRadius(@Px radius: Int)

    public fun setFinderStrokeWidth(@Px width: Int)

    public fun setFinderVisible(visible: Boolean)

    public fun setFinderColor(@ColorInt color: Int)

    public fun setFinderStrokeColor(@ColorInt color: Int)

    public fun addFooterView(view: View)

    public fun addOverlayView(view: View)

    public fun removeOverlayView(view: View)
}
