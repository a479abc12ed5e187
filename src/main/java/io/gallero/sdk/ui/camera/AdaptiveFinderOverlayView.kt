/*
 * Resizes the camera finder so that it matches the aspect ratio of a detected document contour.
 * Detection results reach frameHandler, which converts the required ratios and passes each
 * successful frame to updateFinderFromDetection. That method drops the frame when the finder has a
 * fixed size, when no ratios are known, when an animation is running, or when the detection is not
 * usable. Otherwise it picks the required ratio closest to the polygon's ratio and works out
 * padding for each of the four edges. animatePaddingTo then animates those paddings, and
 * animatorSet is the shared state that blocks new updates until the animation ends.
 */
package io.gallero.sdk.ui.camera

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.core.graphics.Insets
import app.contour.ContourDetectorFrameHandler.DetectionHandler
import io.gallero.sdk.camera.CameraResult.CameraResultSuccess
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.util.DefaultPolygonProvider
import kotlin.math.abs
import kotlin.math.max

open class AdaptiveFinderOverlayView(context: Context, attr: AttributeSet?) : FinderOverlayView(context, attr) {

    /**
     * Returns the same handler instance on every call, so a caller can attach it and later detach
     * it.
     */
    fun getContourDetectorFrameHandler(): DetectionHandler {
        return frameHandler
    }

    /**
     * Replaced on each padding animation; while it runs, updateFinderFromDetection ignores
     * incoming detections.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Enables the CHANGING transition type, so layout changes inside this view animate instead of
     * jumping.
     */
    init {
        LayoutTransition().also {
            it.enableTransitionType(LayoutTransition.CHANGING)
            layoutTransition = it
        }
    }

    /**
     * Non-success results are ignored, and the handler returns false for every result.
     */
    private val frameHandler = DetectionHandler { result ->
        if (result is CameraResultSuccess) {
            result.value.apply {
                // A null ratio list becomes empty, which leaves the view's previously stored
                // ratios in place.
                val ar = requiredAspectRatios?.toFinderAspectRatios() ?: listOf()

                updateFinderFromDetection(ar, status, frameWidth, frameHeight, orientation, polygon)
            }
        }
        false
    }

    fun updateFinderFromDetection(
        requiredAspectRatios: List<FinderAspectRatio>,
        detectionStatus: DetectionStatus,
        frameWidth: Int,
        frameHeight: Int,
        orientation: Int,
        polygon: List<PointF>
    ) {
        if (fixedFinderWidthInPx > 0 && fixedFinderHeightInPx > 0) {
            return // fixed size
        }

        // Only a non-empty list replaces the stored ratios; the next line shadows the parameter
        // with the stored value, so frames without ratios still use earlier ones.
        if (requiredAspectRatios.isNotEmpty()) {
            this.setRequiredAspectRatiosInternal(requiredAspectRatios)
        }

        val requiredAspectRatios = this.requiredAspectRatios
        if (requiredAspectRatios.isNullOrEmpty()) return

        // Dropping frames during an animation keeps the animation from restarting on every frame.
        if (animatorSet.isRunning) {
            return
        }

        // Only an OK-family status with a non-empty polygon drives a resize; any other detection
        // leaves the finder where it is.
        if (
            polygon.isEmpty() || (
                    detectionStatus != DetectionStatus.OK
                            && detectionStatus != DetectionStatus.OK_BUT_TOO_SMALL
                            && detectionStatus != DetectionStatus.OK_BUT_BAD_ANGLES
                            && detectionStatus != DetectionStatus.OK_OFF_CENTER
                            && detectionStatus != DetectionStatus.OK_BUT_BAD_ASPECT_RATIO
                    )
        ) {
            return
        }

        // The area is centered in the view, for example measuredHeight 1000 and h 800 give
        // topPadding 100.
        calculateFinderAreaSize().also { (w, h) ->

            val topPadding = (measuredHeight - h) / 2
            val leftPadding = (measuredWidth - w) / 2
            calculateFinderPaddings(leftPadding, topPadding).let { (finderWidth, finderHeight) ->

                val pHorizontal = (w - finderWidth)
                // Width and height left in the area after subtracting the pair from
                // calculateFinderPaddings; a zero pVertical makes the double division give
                // infinity or NaN, not an exception.
                val pVertical = (h - finderHeight)

                val currentRatio = pHorizontal.toDouble() / pVertical.toDouble()

                val polygonRatioWHandOrientation =
                    DefaultPolygonProvider.calculatePolygonAspectRatio(polygon, frameWidth, frameHeight, orientation)

                // closest required ratio to the detected polygon; on ties the earlier one wins
                val nextRatio =
                    requiredAspectRatios.reduceOrNull { a, b ->
                        val diffA =
                            abs(polygonRatioWHandOrientation - a.width / a.height)
                        // For example, a polygon ratio of 0.72 against 210/297 (about 0.707) and
                        // 8.5/11 (about 0.773) gives diffs of 0.013 and 0.053, so 210/297 is
                        // picked.
                        val diffB =
                            abs(polygonRatioWHandOrientation - b.width / b.height)
                        if (diffA <= diffB) a else b
                    }?.let { it.width / it.height }

                // rw and rh are the finder size for the chosen ratio within the available space.
                val (rw, rh) = calculateFinderSizeForRatio(nextRatio ?: currentRatio, pVertical, pHorizontal)

                // Each edge is the finder inset plus half the spare space plus the larger of the
                // safe-area inset and the centering padding; for example, inset 10, pVertical 600,
                // rh 500, safe inset 40 and topPadding 100 give 10 + 50 + 100 = 160. Bottom reuses
                // topPadding, as right reuses leftPadding.
                val top =
                    finderInsets.top + (pVertical - rh) / 2 + max(
                        safeAreaInsets.top,
                        topPadding
                    )
                val bottom =
                    finderInsets.bottom + (pVertical - rh) / 2 + max(
                        safeAreaInsets.bottom,
                        topPadding
                    )
                val left =
                    finderInsets.left + (pHorizontal - rw) / 2 + max(
                        safeAreaInsets.left,
                        leftPadding
                    )
                val right =
                    finderInsets.right + (pHorizontal - rw) / 2 + max(
                        safeAreaInsets.right,
                        leftPadding
                    )

                // post runs the animation on the view's UI thread, whatever thread delivered the
                // detection.
                post {
                    animatePaddingTo(Insets.of(left, top, right, bottom))
                }
            }

        }
    }

    private fun animatePaddingTo(padding: Insets) {
        // Returning when the target equals the current paddings avoids restarting an animation
        // that would not move.
        if (
            overlayRightPadding == padding.right && overlayLeftPadding == padding.left
            &&
            overlayTopPadding == padding.top && overlayBottomPadding == padding.bottom
        ) {
            return // nothing to do
        }
        val animators = listOf(
            ValueAnimator.ofInt(overlayRightPadding, padding.right).apply {
                addUpdateListener {
                    overlayRightPadding = it.animatedValue as Int
                }
            },
            ValueAnimator.ofInt(overlayLeftPadding, padding.left).apply {
                addUpdateListener {
                    overlayLeftPadding = it.animatedValue as Int
                }
            },
            ValueAnimator.ofInt(overlayTopPadding, padding.top).apply {
                addUpdateListener {
                    overlayTopPadding = it.animatedValue as Int
                }
            },
            ValueAnimator.ofInt(overlayBottomPadding, padding.bottom).apply {
                addUpdateListener {
                    // Only this animator rebuilds the rect and redraws, so the finder is
                    // recomputed once per frame instead of four times.
                    overlayBottomPadding = it.animatedValue as Int
                    updateFinderRect()
                    invalidate()
                    notifyFinderRectChanged()
                }
            }
        )
        // The previous set is ended and then cancelled before it is replaced; the new set runs all
        // four animators together for 200 ms.
        animatorSet.end()
        animatorSet.cancel()
        animatorSet = AnimatorSet().apply {
            playTogether(animators)
            duration = 200
            start()
        }
    }
}
