package de.torvonia.amg.base.core.extensions

import android.text.SpannableString
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat

/**
 * Automatically linkifies text as email addresses
 *
 * **Attention:** the [TextView.setMovementMethod] will be automatically set for you
 *
 * @see LinkifyCompat
 */
fun TextView.linkifyEmail(): TextView = apply {
    // Both filters are null, so every pattern match is linked unchanged with the scheme prepended.
    LinkifyCompat.addLinks(this, Patterns.EMAIL_ADDRESS, "mailto:", null, null)
}

/**
 * Automatically linkifies text as phone numbers
 *
 * **Attention:** the [TextView.setMovementMethod] will be automatically set for you
 *
 * @see LinkifyCompat
 */
fun TextView.linkifyPhone(): TextView = apply {
    LinkifyCompat.addLinks(this, Patterns.PHONE, "tel:", null, null)
}

/**
 * Automatically linkifies text as phone numbers
 *
 * @see LinkifyCompat
 */
fun CharSequence.linkifyPhoneText(): CharSequence = SpannableString(this).apply {
    // Links are added to a new SpannableString, so the receiver is left untouched and no movement
    // method is set; the caller must attach one for the links to respond to taps.
    LinkifyCompat.addLinks(this, Patterns.PHONE, "tel:", null, null)
}

/**
 * Automatically linkifies web URLs in this character sequence
 *
 * @see LinkifyCompat
 */
fun CharSequence.makeBold(): CharSequence = SpannableString(this).apply {
    LinkifyCompat.addLinks(this, Linkify.WEB_URLS)
}
