/*
 * Extends FinderOverlayView so the finder grows or shrinks with zoomLevel by recomputing the
 * overlay padding. Each refresh computes insets in calculateOverlayPadding and applies them as
 * padding. It then pushes the zoom level to every registered ZoomDelegate, updates the finder rect
 * and views, and redraws. Delegates are the ZoomDelegate siblings found on attach plus any added
 * directly, and all are dropped on detach.
 */
package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.graphics.Insets
import kotlin.math.roundToInt

class ZoomFinderOverlayView(context: Context, attr: AttributeSet?): FinderOverlayView(context, attr) {

    companion object {
        /**
         * Fallback height in px used when the fixed finder height or the overlay height is not
         * positive.
         */
        private const val DEFAULT_FINDER_SIZE_PX = 100
        private const val DEFAULT_ASPECT_RATIO = 6.0
    }

    private val delegates = mutableSetOf<ZoomDelegate>()

    var zoomModeEnabled: Boolean = false

    /**
     * The zoom level of the OverlayView. Clamped to the range 1.0 - 10.0
     */
    var zoomLevel: Float = 1f
        set(value) {
            field = value.coerceIn(1f, 10f)
            // For example, 12 becomes 10 and 0.5 becomes 1. The refresh is posted, so it runs
            // later on the UI thread rather than inside the setter.
            post { refreshOverlay() }
        }

    fun addDelegate(delegate: ZoomDelegate) {
        delegates.add(delegate)
        // Syncs a new delegate at once instead of waiting for the next refresh.
        delegate.setUiZoomLevel(zoomLevel)
    }

    fun removeDelegate(delegate: ZoomDelegate) {
        delegates.remove(delegate)
    }

    override fun refreshOverlay() {
        val calculateOverlayState = calculateOverlayPadding()
        setOverlayTopPadding(calculateOverlayState.top)
        setOverlayBottomPadding(calculateOverlayState.bottom)
        setOverlayLeftPadding(calculateOverlayState.left)
        setOverlayRightPadding(calculateOverlayState.right)
        dispatchZoomLevel(zoomLevel)
        updateFinderRect()
        updateFinderViews()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Assumes the parent is a ViewGroup; only its direct children that implement ZoomDelegate
        // are registered, not nested ones.
        val parent = parent as ViewGroup
        val childCount = parent.childCount
        (0 until childCount).forEach {
            val child = parent.getChildAt(it)
            if (child is ZoomDelegate) {
                addDelegate(child)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delegates.clear()
    }

    override fun calculateOverlayPadding(): Insets {
        val (overlayWidth, overlayHeight) = calculateOverlaySize()
        val verticalPadding = (measuredHeight - overlayHeight) / 2
        val horizontalPadding = (measuredWidth - overlayWidth) / 2

        val safeAreaInsets = getSumInsets()
        val horizontalSafeAreaInsets = safeAreaInsets.left + safeAreaInsets.right
        val verticalSafeAreaInsets = safeAreaInsets.top + safeAreaInsets.bottom

        val overlayWidthWithoutSafeArea = overlayWidth - horizontalSafeAreaInsets
        val overlayHeightWithoutSafeArea = overlayHeight - verticalSafeAreaInsets

        val referenceHeight = getFixedFinderHeightInPx().let { if (it > 0) it else DEFAULT_FINDER_SIZE_PX }
        val referenceHeight2 = if (overlayHeight > 0) overlayHeight else DEFAULT_FINDER_SIZE_PX
        // Takes the smaller of the two heights, each replaced by 100 when not positive: a fixed
        // height of 0 and an overlay of 800 give 100.
        val referenceHeightMin = referenceHeight.coerceAtMost(referenceHeight2)

        // Integer division, since both operands are Int: a fixed width of 650 over 100 gives 6.
        val widthToHeightRatio = getFixedFinderWidthInPx() / referenceHeightMin

        val requiredRatio = getRequiredAspectRatiosInternal()?.getOrNull(0)?.let {
            it.width.toDouble() / it.height.toDouble()
        } ?: DEFAULT_ASPECT_RATIO

        val paddingLeft: Int
        val paddingRight: Int
        val paddingTop: Int
        val paddingBottom: Int
        // When the truncated ratio equals the required one, for example 6 against 6.0, all padding
        // is zero and zoomLevel has no effect.
        if (widthToHeightRatio != requiredRatio.toInt()) {
            //scale the requiredHeight by the zoom level
            var requiredHeightWithoutSafeArea = (referenceHeightMin * zoomLevel).toInt()
            //calculate the width without the safe area
            var requiredWidthWithoutSafeArea = (requiredHeightWithoutSafeArea * requiredRatio).toInt()

            //if the required width exceeds the overlay width, fit the width and calculate the height from it
            if (overlayWidthWithoutSafeArea < requiredWidthWithoutSafeArea) {
                // Example: height 100 at zoom 2 gives 200, and width 1200 at ratio 6.0. With only
                // 1000 px available, the width becomes 1000 and the height round(1000 / 6.0) =
                // 167.
                requiredWidthWithoutSafeArea = overlayWidthWithoutSafeArea
                //calculate the height based on the overlay width
                requiredHeightWithoutSafeArea = (requiredWidthWithoutSafeArea / requiredRatio).roundToInt()
            }

            //finder and system insets
            val overlaySafeAreaInset = getFinderInsets()
            val systemInsets = getSafeAreaInsets()
            // Each side gets its finder inset, half the leftover space and the larger of the
            // system inset and the centering padding, which keeps the finder centered.
            paddingTop = overlaySafeAreaInset.top + (overlayHeightWithoutSafeArea - requiredHeightWithoutSafeArea) / 2 + Math.max(systemInsets.top, verticalPadding)
            paddingBottom = overlaySafeAreaInset.bottom + (overlayHeightWithoutSafeArea - requiredHeightWithoutSafeArea) / 2 + Math.max(systemInsets.bottom, verticalPadding)
            paddingLeft = overlaySafeAreaInset.left + (overlayWidthWithoutSafeArea - requiredWidthWithoutSafeArea) / 2 + Math.max(systemInsets.left, horizontalPadding)
            paddingRight = overlaySafeAreaInset.right + (overlayWidthWithoutSafeArea - requiredWidthWithoutSafeArea) / 2 + Math.max(systemInsets.right, horizontalPadding)
        } else {
            paddingLeft = 0
            paddingRight = 0
            paddingTop = 0
            paddingBottom = 0
        }

        return Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Called on every refresh, so each delegate gets the clamped level.
     */
    internal fun dispatchZoomLevel(zoomLevel: Float) {
        delegates.forEach {
            it.setUiZoomLevel(zoomLevel)
        }
    }
}
