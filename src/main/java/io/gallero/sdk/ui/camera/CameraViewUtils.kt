package io.gallero.sdk.ui.camera

import android.view.View

/**
 * Keeps the finder of a camera screen clear of the views laid over the preview: the toolbar at the
 * top and a bottom sheet at the bottom. The finder inset on that side follows the view's height
 * whenever the view is laid out.
 */
object CameraViewUtils {

    /** The finder starts below [toolbar]. */
    @JvmStatic
    fun alignFinderWithToolbar(finderOverlay: FinderOverlayView, toolbar: View) {
        val apply = {
            val insets = finderOverlay.finderInsets
            if (insets.top != toolbar.height) {
                finderOverlay.setFinderInset(insets.left, toolbar.height, insets.right, insets.bottom)
            }
        }
        toolbar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> apply() }
        if (toolbar.isLaidOut) apply()
    }

    /** The finder ends above [bottomSheet]. */
    @JvmStatic
    fun attachBottomSheet(finderOverlay: FinderOverlayView, bottomSheet: View) {
        val apply = {
            val insets = finderOverlay.finderInsets
            if (insets.bottom != bottomSheet.height) {
                finderOverlay.setFinderInset(insets.left, insets.top, insets.right, bottomSheet.height)
            }
        }
        bottomSheet.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> apply() }
        if (bottomSheet.isLaidOut) apply()
    }
}
