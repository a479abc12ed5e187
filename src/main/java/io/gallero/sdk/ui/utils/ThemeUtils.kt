/*
 * Resolves a theme attribute to the resource id it references, or 0 if it has none, and recycles
 * the typed array even when the read fails.
 */
package io.gallero.sdk.ui.utils

import android.content.Context
import androidx.annotation.AttrRes

inline fun Context.resolveAttrResourceId(@AttrRes resId: Int): Int {
    val typedArray = obtainStyledAttributes(IntArray(1) { resId })
    return try {
        typedArray.getResourceId(0, 0)
    } finally {
        typedArray.recycle()
    }
}
