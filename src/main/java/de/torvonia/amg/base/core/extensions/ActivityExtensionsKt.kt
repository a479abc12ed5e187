/*
 * Small Activity helpers: a lazy content-root lookup, a back-press hook and status bar tinting.
 * setStatusBarColor sets the color, then hands icon contrast to setLightStatusBarIcons, which
 * splits on API 30.
 */
package de.torvonia.amg.base.core.extensions

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt

fun Activity.contentView(): Lazy<View> = lazy {
    findViewById<View>(android.R.id.content)
}

/**
 * The callback stays enabled and is bound to this activity's lifecycle, so action replaces the
 * default back handling while the activity is alive.
 */
fun ComponentActivity.onBackPressed(action: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action()
        }
    })
}

/**
 * White (luminance 1.0) exceeds 0.5 and requests dark icons; black (0.0) does not.
 */
fun Activity.setStatusBarColor(
    @ColorInt color: Int,
    lightStatusBarIcons: Boolean = Color.luminance(
        color
    ) > 0.5f
) {
    // The window must draw the bar background itself, or the color set next would not show.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
    setLightStatusBarIcons(window, lightStatusBarIcons)
}

/**
 * Both paths also switch the navigation bar's light style, not only the status bar's.
 */
private fun setLightStatusBarIcons(window: Window, lightStatusBarIcons: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (lightStatusBarIcons) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else {
            // A value of 0 with this mask clears just that bit and leaves the other appearance
            // flags unchanged.
            window.insetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            window.insetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
    } else {
        if (lightStatusBarIcons) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            // The inverted mask clears both flags, and all other bits remain.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
        }
    }
}
