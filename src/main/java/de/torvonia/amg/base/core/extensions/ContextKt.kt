/*
 * Context and intent helpers: intents get optional extras and are started for a class fixed at the
 * call site, a context is unwrapped to its hosting fragment activity, drawables load with an
 * optional tint, and the phone-state permission is checked from a context or an attached fragment.
 */
package de.torvonia.amg.base.core.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

fun Intent.withExtras(bundle:Bundle?):Intent {
    // A null bundle returns the intent unchanged; otherwise putExtras returns this same intent.
    return bundle?.let {
        putExtras(it)
    } ?: this
}

fun Context.findFragmentActivity(): FragmentActivity? {
    // Steps down through ContextWrapper base contexts until a FragmentActivity turns up; a context
    // that is neither ends the search with null.
    return when(this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.findFragmentActivity()
        else -> null
    }
}

fun Context.getTintedDrawable(@DrawableRes drawableId: Int, @ColorRes tintColorId:Int?): Drawable? {
    val drawable = ContextCompat.getDrawable(this, drawableId)
    tintColorId?.let {
        drawable?.setTint(ContextCompat.getColor(this,it))
    }
    return drawable
}

fun Context.hasPhoneStatePermission():Boolean {
    return ContextCompat.checkSelfPermission(this,android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.hasPhoneStatePermissionFragment():Boolean {
    return this.requireContext().hasPhoneStatePermission()
}

@SuppressLint("QueryPermissionsNeeded")
fun Intent.canResolveActivity(context: Context): Boolean {
    // Any exception thrown by the lookup is logged through Timber and turns the result to false.
    return runCatching {
        resolveActivity(context.packageManager)
    }.onFailure {
        Timber.e(it, it.message ?: "")
    }.isSuccess
}

inline fun <reified T> Context.startActivityWithExtras(bundle: Bundle? = null) {
    startActivity(Intent(this, T::class.java).withExtras(bundle))
}
