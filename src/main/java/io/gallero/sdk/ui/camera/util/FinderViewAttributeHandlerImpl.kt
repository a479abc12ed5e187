package io.gallero.sdk.ui.camera.util

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import camera.utils.FinderViewProvider
import sdkresources.R

/**
 * Supplies the finder view id, taken from the finder_view_id attribute of the IGalleroCameraView
 * styleable when layout attributes are given.
 */
class FinderViewAttributeHandlerImpl(context: Context, attrs: AttributeSet?) : FinderViewProvider {
    /**
     * -1 marks "never read", which happens only when attrs is null.
     */
    @IdRes private var finderViewId: Int = -1

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.IGalleroCameraView, 0, 0)
            try {
                finderViewId = a.getResourceId(
                            R.styleable.IGalleroCameraView_finder_view_id,
                            R.id.finder_overlay
                        )
            } finally {
                // Recycled in finally so the TypedArray is released even if reading the attribute
                // throws.
                a.recycle()
            }
        }
    }

    /**
     * Both a missing attribute and null attrs end up at R.id.finder_overlay.
     */
    override fun getFinderViewId(): Int = if (finderViewId == -1) R.id.finder_overlay else finderViewId
}
