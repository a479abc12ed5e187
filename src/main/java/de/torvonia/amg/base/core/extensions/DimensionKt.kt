/*
 * Converts dp to pixels with the system display density; adding 0.5 before truncating rounds, e.g.
 * 10 dp × 2.625 → 26.75 → 26.
 */
package de.torvonia.amg.base.core.extensions

import android.content.res.Resources

fun Float.dpToPixelsFloat(): Float{
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale + 0.5f)
}

fun Int.dpToPixels():Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
