package barcode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.Insets
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.FinderOverlayView

/**
 * The barcode scanner's finder: the finder overlay, driven through [FinderViewListener]. An inset
 * or safe-area side given as null keeps its current value. Views added as overlay or footer views
 * are laid over the finder.
 */
class BarcodeFinderOverlayView(context: Context, attrs: AttributeSet?) : FinderOverlayView(context, attrs),
    FinderViewListener {

    /** Kept for the configuration; the overlay draws the finder with square corners. */
    var finderCornerRadius: Int = 0
        private set

    override fun setFinderAspectRatios(finderAspectRatios: List<FinderAspectRatio>) {
        requiredAspectRatios = finderAspectRatios
    }

    override fun setFinderInset(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val current = finderInsets
        setFinderInset(left ?: current.left, top ?: current.top, right ?: current.right, bottom ?: current.bottom)
    }

    override fun setSafeAreaInset(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val current = safeAreaInsets
        safeAreaInsets = Insets.of(left ?: current.left, top ?: current.top, right ?: current.right, bottom ?: current.bottom)
    }

    override fun setFinderCornerRadius(radius: Int) {
        finderCornerRadius = radius
    }

    override fun setFinderStrokeWidth(width: Int) {
        strokeWidth = width
    }

    override fun setFinderVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setFinderColor(color: Int) {
        overlayColor = color
    }

    override fun setFinderStrokeColor(color: Int) {
        strokeColor = color
    }

    override fun addFooterView(view: View) {
        addView(view)
    }

    override fun addOverlayView(view: View) {
        addView(view)
    }

    override fun removeOverlayView(view: View) {
        removeView(view)
    }
}
