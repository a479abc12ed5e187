package de.torvonia.common.core.android.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * Attempts to unwrap the context wrapper until the underlying
 * [FragmentActivity] is found.
 *
 * @return The first [FragmentActivity] instance found in the context chain, or null.
 */
fun Context.findActivity(): FragmentActivity? =
    when(this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

fun Activity.toActivity(): Activity {
    return this
}

/**
 * Path only, nothing is created or checked. For "settings" this is
 * <dataDir>/shared_prefs/settings.xml.
 */
fun Context.getSharedPrefsFile(name: String): File {
    // Builds the path of the preferences XML file inside the app's data directory.
    return File(applicationInfo.dataDir, "shared_prefs" + File.separator + "$name.xml")
}

/**
 * Throws IllegalStateException when no FragmentActivity is in the wrapper chain, even for a plain
 * Activity.
 */
fun Context.requireActivity(): FragmentActivity =
    findActivity() ?: error("Context is not an instance of Activity.")
