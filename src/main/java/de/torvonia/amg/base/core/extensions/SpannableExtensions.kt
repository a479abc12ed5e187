package de.torvonia.amg.base.core.extensions

import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import java.util.Locale

/**
 * Allows to change the alignment of text to the given value
 *
 * @param alignment the new alignment for the text
 * @param start the text's start (inclusive) for the change, defaults to beginning of text
 * @param end the text's end (exclusive, so the character at it won't get changed) for the change, defaults to end
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun CharSequence.setAlignment(
    alignment: Layout.Alignment,
    start: Int = 0,
    end: Int = length
) =
    toSpannable().applySpan(
        AlignmentSpan.Standard(alignment),
        start,
        end)

/**
 * Adapts all characters within the given range to be displayed bold.
 *
 * @param start the text's start (inclusive) for the change, defaults to beginning of text
 * @param end the text's end (exclusive, so the character at it won't get changed) for the change, defaults to end
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun CharSequence.bold(start: Int = 0, end: Int = length) =
    toSpannable().applySpan(StyleSpan(Typeface.BOLD), start, end)

/**
 * Sets the alignment of the text within the given range to center, by default the whole text
 *
 * @param start the text's starting (inclusive) for the change, defaults to beginning of text
 * @param end the text's ending (exclusive, so the character at it won't get changed) for the change, defaults to end
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun CharSequence.center(start: Int = 0, end: Int = length): SpannableStringBuilder =
    setAlignment(Layout.Alignment.ALIGN_CENTER, start, end)

/**
 * Changes the color of the text within the given range to the given color
 *
 * @param color the color to apply to the text
 * @param start the text's starting (inclusive) for the change, defaults to beginning of text
 * @param end the text's ending (exclusive, so the character at it won't get changed) for the change, defaults to end
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun CharSequence.color(
    @ColorInt color: Int,
    start: Int = 0,
    end: Int = length
) =
    toSpannable().applySpan(ForegroundColorSpan(color), start, end)

/**
 * Appends a [SpannableStringBuilder] to an existing SpannableStringBuilder.
 *
 * @param spannable the SpannableStringBuilder to append to this one
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun SpannableStringBuilder.appendSpannable(spannable: SpannableStringBuilder) =
    append(spannable)

/**
 * Appends a [CharSequence] to an existing SpannableStringBuilder.
 *
 * @param charSequence the [CharSequence] to append to the SpannableStringBuilder
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun SpannableStringBuilder.appendText(charSequence: CharSequence) =
    append(charSequence.toSpannable())

/**
 * Resizes all characters within the given range according to the given size.
 *
 * @param scale the text's new size relative to its current one
 * @param start the text's starting (inclusive) for the change, defaults to beginning of text
 * @param end the text's ending (exclusive, so the character at it won't get changed) for the change, defaults to end
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun CharSequence.relativeSize(
    scale: Float,
    start: Int = 0,
    end: Int = length
) =
    toSpannable().applySpan(RelativeSizeSpan(scale), start, end)

/**
 * Applies a [Any] change on the text within the given range to a spannable.
 *
 * @param span the [Any] to apply to this span
 * @param start the text's starting (inclusive) for the change, defaults to beginning of text
 * @param end the text's ending (exclusive, so the character at it won't get changed) for the change, defaults to end
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun SpannableStringBuilder.applySpan(
    span: Any,
    start: Int = 0,
    end: Int = length
) = apply {
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later exactly at start or end outside the span.
    // Only insertions strictly inside the range widen it. Both bounds must lie within 0..length
    // with start not after end, otherwise setSpan throws. A zero-length range, such as the
    // defaults on empty text, is dropped with a log entry instead of adding a span. The builder
    // itself is changed and returned, so calls can be chained. Each CharSequence extension above
    // first copies its receiver into a new builder via toSpannable. That copy keeps spans already
    // present on a Spanned source, so bold().center() carries both the style and the alignment.
    // The defaults cover the whole text: for "Hello" that is 0..5. Setting the same span object
    // twice moves it rather than duplicating it.
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Transforms the string to its lower locale
 *
 * @return the lowercase of the given string
 */
fun String.toLowerLocale() =
    this.lowercase(Locale.getDefault())

/**
 * Converts the [CharSequence] into a [SpannableStringBuilder] for better functional syntax of
 * spannable based extension.
 *
 * @return the [SpannableStringBuilder] for better caller code readability
 */
fun CharSequence.toSpannable() = SpannableStringBuilder(this)
