package de.torvonia.common.core.android.viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

internal object ContentViewUtil {

    /**
     * The root of the layout set with setContentView: the first child of android.R.id.content.
     */
    fun getRootView(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
