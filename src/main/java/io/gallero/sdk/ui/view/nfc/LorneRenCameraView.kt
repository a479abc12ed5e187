/*
 * Adds document-finder sizing to the MRZ camera view for the NFC passport screen, inflating its
 * own layout resource. During init it looks up the finder and the bottom placeholder. If the
 * finder sits too close to the bottom, it raises the finder's bottom margin. It then makes the
 * placeholder fill the space between the finder's bottom edge and the bottom of the root. A layout
 * listener on the finder repeats the placeholder sizing on every later finder layout, so the
 * placeholder keeps following the finder.
 */
package io.gallero.sdk.ui.view.nfc

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import io.gallero.sdk.ui.view.mrz.MRZCameraView
import kotlin.math.roundToInt
import res.R

class LorneRenCameraView(
    context: Context,
    attrs: AttributeSet
) : MRZCameraView(context, attrs) {

    /**
     * Held in a field so the same instance is registered on the finder; it forwards every finder
     * layout change to adjustBottomContentFrame.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right,
                                                                     bottom, oldLeft, oldTop,
                                                                     oldRight, oldBottom ->
        adjustBottomContentFrame(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

    var documentFinder: View? = null
    var bottomContentFrame: View? = null

    init {
        // Find documentFinder and bottomContentFrame views
        documentFinder = findViewById(R.id.mrz_nfc_document_finder)
        bottomContentFrame = findViewById(R.id.finder_bottom_placeholder)

        // Registered before the one-off sizing below, so later finder relayouts (for example after
        // the margin change) re-run the placeholder sizing.
        documentFinder?.addOnLayoutChangeListener(layoutChangeListener)

        // The placeholder gets a listener that detaches on its first layout pass, and only while
        // it is not yet laid out or has a layout pending.
        if (!ViewCompat.isLaidOut(cameraBinding.finderBottomPlaceholder) ||
            cameraBinding.finderBottomPlaceholder.isLayoutRequested
        ) {
            cameraBinding.finderBottomPlaceholder
                .addOnLayoutChangeListener(SelfRemovingLayoutListener())
        }

        // Geometry is only valid after layout. While this view has not been laid out or has a
        // layout pending, the work waits for the next layout pass; otherwise it runs at once in
        // the else branch.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so this deferred work runs on a single layout pass only.
                    view.removeOnLayoutChangeListener(this)
                    // The margin is raised when the gap below the finder is less than
                    // extended_bottom_finder_inset; e.g. height 1920 with finder bottom 1800 gives
                    // a gap of 120, and an inset of 160 sets the margin to 160.
                    if (view.height - documentFinder!!.bottom < resources
                        .getDimension(R.dimen.extended_bottom_finder_inset)
                    ) {
                        documentFinder?.apply {
                            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.bottomMargin =
                                this@LorneRenCameraView.resources.getDimension(R.dimen.extended_bottom_finder_inset)
                                    .roundToInt()
                            // Reassigning layoutParams makes the view request a new layout, so the
                            // new margin takes effect.
                            this.layoutParams = layoutParams
                        }
                    }
                    bottomContentFrame?.apply {
                        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                        val rect = Rect()
                        // The Rect starts at all zeros, so after offsetting, rect.top is the
                        // finder's top edge in the root's coordinates.
                        cameraBinding.root.offsetDescendantRectToMyCoords(documentFinder, rect)
                        // Height is the root's height minus the finder's bottom edge; e.g. root
                        // 1920, finder top 1200, finder height 400 leaves 320 for the placeholder.
                        // A null finder counts as height 0.
                        layoutParams.height = cameraBinding.root.height -
                                (rect.top + (documentFinder?.measuredHeight ?: 0))
                        this.layoutParams = layoutParams
                    }
                }
            })
        } else {
            // Same check and sizing as the deferred path, run immediately because layout is
            // already done.
            if (height - documentFinder!!.bottom < resources
                .getDimension(R.dimen.extended_bottom_finder_inset)
            ) {
                documentFinder?.apply {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin =
                        this@LorneRenCameraView.resources.getDimension(R.dimen.extended_bottom_finder_inset)
                            .roundToInt()
                    this.layoutParams = layoutParams
                }
            }

            bottomContentFrame?.apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                val rect = Rect()
                cameraBinding.root.offsetDescendantRectToMyCoords(documentFinder, rect)
                layoutParams.height = cameraBinding.root.height -
                        (rect.top + (documentFinder?.measuredHeight ?: 0))
                this.layoutParams = layoutParams
            }
        }
    }

    // Stretches the bottom content frame over the space below the given view
    private fun adjustBottomContentFrame(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                         oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Uses the changed view's own position and measured height, so it tracks whichever view
        // the listener is attached to.
        bottomContentFrame?.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            val rect = Rect()
            cameraBinding.root.offsetDescendantRectToMyCoords(v, rect)
            layoutParams.height = cameraBinding.root.height - (rect.top + v.measuredHeight)
            this.layoutParams = layoutParams
        }
    }

    // On getting this into a layout pass, that we do not care about, we remove ourselves right away
    class SelfRemovingLayoutListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
        }
    }

    override fun getLayoutRes() = R.layout.gallero_sdk_mrz_nfc_camera_view

    override fun setPermissionViewVisible(visible: Boolean) {
        // The parent first applies its own permission-view handling, then the finder's visibility
        // is set to follow the same flag.
        super.setPermissionViewVisible(visible)
        // visible is the granted flag (true hides the permission view), so the finder is shown
        // while the permission is granted and is GONE while the permission view is up.
        findViewById<View>(R.id.mrz_nfc_document_finder).visibility = if (visible) VISIBLE else GONE
    }
}
