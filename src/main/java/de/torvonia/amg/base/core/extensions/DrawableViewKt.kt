/*
 * Sets tinted drawables on image and text views, loading each through the context's tint helper so
 * one optional color applies to every supplied image.
 */
package de.torvonia.amg.base.core.extensions

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun ImageView.setTintedDrawable(@DrawableRes drawableId: Int, @ColorRes tintColorId:Int? = null) {
    setImageDrawable(context.getTintedDrawable(drawableId, tintColorId))
}

fun TextView.setCompoundDrawables(@DrawableRes startDrawableId: Int? = null,
                                  @DrawableRes topDrawableId: Int? = null,
                                  @DrawableRes endDrawableId: Int?= null,
                                  @DrawableRes bottomDrawableId: Int?= null,
                                  @ColorRes tintColorId:Int? = null
) {
    val ctx = context
    // Relative bounds place start and end by layout direction; a null id leaves that side empty,
    // and each drawable is sized to its own intrinsic dimensions.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawableId?.let{ ctx.getTintedDrawable(it, tintColorId) },
        topDrawableId?.let{ ctx.getTintedDrawable(it, tintColorId) },
        endDrawableId?.let{ ctx.getTintedDrawable(it, tintColorId) },
        bottomDrawableId?.let{ ctx.getTintedDrawable(it, tintColorId) }
    )
}
