package de.torvonia.amg.base.core.extensions

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import de.torvonia.common.core.android.model.Password

import app.credentials.Username

/**
 * Highlighted text is drawn 20% larger than the surrounding text.
 */
private const val largeTextScale = 1.2f

/**
 * Checks if the char array is blank
 *
 * @return true if the char array is null or contains only whitespace characters
 */
fun CharArray?.isBlankChars() = this?.all { it.isWhitespace() } ?: true

/**
 * Returns a non null [CharSequence] for one that is potentially null. Returns an
 * empty [CharSequence] if the [CharSequence] is null.
 *
 * @return the [CharSequence] or an empty [CharSequence] if it was null
 */
fun CharSequence?.orEmpty(): CharSequence = this ?: ""

/**
 * Bolds the whole text and centers it aligned
 *
 * @return the bold, centered [CharSequence] instance
 */
fun CharSequence.centerBold(): CharSequence = bold().center()

/**
 * Formats a string by giving a text within it a bigger font size and bolt it, so the user is
 * directed to it. The text then appears in in gray.
 *
 * @param text the text to highlight
 * @param context the context to inflate resources with
 *
 * @return the highlighted text formed to a [CharSequence]
 */
fun CharSequence.highlight(text: String, context: Context): CharSequence {
    val boldSpan = SpannableString(this)
    // Case-sensitive search for the first occurrence only; later repeats of text are not
    // highlighted.
    val index = boldSpan.indexOf(text, 0, false)
    if (index >= 0) {
        boldSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_text)),
            index,
            text.length + index,
            0
        )
        boldSpan.setSpan(StyleSpan(android.graphics.Typeface.BOLD), index, text.length + index, 0)
        boldSpan.setSpan(RelativeSizeSpan(largeTextScale), index, text.length + index, 0)
    }
    // Centering covers the whole text, not just the highlighted part. Flags 0 suffice because the
    // text of a SpannableString never changes.
    boldSpan.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, boldSpan.length, 0)
    return boldSpan
}

/**
 * Converts a [CharSequence] to a [Password] object
 *
 * @return the value as a [Password] object
 */
fun CharSequence?.toPassword(): Password = Password(this?.toString() ?: "")

/**
 * Converts a [CharSequence] to a [Username] object
 *
 * @return the value as a [Username] object
 */
fun CharSequence?.toTextValue(): Username = Username(toString())
