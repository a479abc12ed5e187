package de.torvonia.amg.activationflow.videoident

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Lets touches through to the screen's window, or blocks them all while [enabled] is false.
 */
internal fun Fragment.setUserInteractionEnabled(enabled: Boolean) {
    val window = activity?.window ?: return
    if (enabled) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
