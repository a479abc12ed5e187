package io.gallero.sdk.ui.camera.util

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import app.config.base.ViewResources.Ids
import app.config.base.ViewResources.Styleable.IGalleroCameraView
import app.config.base.ViewResources.Styleable.IGalleroCameraView_finder_view_id
import camera.utils.FinderViewProvider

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
            val a = context.obtainStyledAttributes(attrs, IGalleroCameraView, 0, 0)
            try {
                finderViewId = a.getResourceId(
                            IGalleroCameraView_finder_view_id,
                            Ids.finder_overlay
                        )
            } finally {
                // Recycled in finally so the TypedArray is released even if reading the attribute
                // throws.
                a.recycle()
            }
        }
    }

    /**
     * Both a missing attribute and null attrs end up at Ids.finder_overlay.
     */
    override fun getFinderViewId(): Int = if (finderViewId == -1) Ids.finder_overlay else finderViewId
}
