package io.gallero.sdk.ui.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * The progress indicator that a camera screen shows over its preview while a snapped picture is
 * being processed.
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    fun showProgress() {
        visibility = View.VISIBLE
    }

    fun hideProgress() {
        visibility = View.GONE
    }
}
