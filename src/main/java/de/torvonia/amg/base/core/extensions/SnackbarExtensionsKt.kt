/*
 * Builds styled Material snackbars for error, notice and success messages. Each public builder
 * passes its colors to makeSnackbar, which colors the text with a span, tints the background, sets
 * a minimum height and an optional text appearance. The caller then reapplies the text and action
 * colors. It also prefixes the content description with a localized label for the kind of message,
 * so screen readers announce the type.
 */
package de.torvonia.amg.base.core.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import de.torvonia.common.core.android.Message
/**
 * backgroundColor can be overridden, but the text and action colors stay on
 * text_color_white_to_green.
 */
fun View.makeErrorSnackbar(
    message: Message,
    duration: Int = Snackbar.LENGTH_LONG,
    maxLines: Int = 3,
    @ColorRes backgroundColor: Int = R.color.text_color_error_text,
    highestAxLevel: Boolean = false
): Snackbar {
    // textColor only feeds the span; setTextColor below sets the view's own color to the same
    // value.
    return makeSnackbar(
        this,
        message,
        backgroundColor,
        R.color.text_color_white_to_green,
        duration,
        maxLines,
        highestAxLevel
    )
        .setActionTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_white_to_green
            )
        )
        .setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_white_to_green
            )
        )
        .apply {
            // This reads as the error label, then ". ", then the resolved message, and it
            // overwrites the view's description.
            view.contentDescription = context.getString(
                R.string.accessibility_snackbar_error
            ) + ". " + message.get(context)
        }
}

/**
 * Unlike the other two builders, the background is fixed to accent_color_yellow, with gray text.
 */
fun View.makeNoticeSnackbar(
    text: Message,
    duration: Int = Snackbar.LENGTH_LONG,
    maxLines: Int = 3,
    highestAxLevel: Boolean = false
): Snackbar {
    return makeSnackbar(
        this,
        text,
        R.color.accent_color_yellow,
        R.color.text_color_gray_text,
        duration,
        maxLines,
        highestAxLevel
    )
        .setActionTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_gray_text
            )
        )
        .setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_gray_text
            )
        )
        .apply {
            view.contentDescription = context.getString(
                R.string.accessibility_snackbar_notice
            ) + ". " + text.get(context)
        }
}

/**
 * Has the same shape as the error builder and differs only in its default background and its
 * description label.
 */
fun View.makeSuccessSnackbar(
    message: Message,
    duration: Int = Snackbar.LENGTH_LONG,
    maxLines: Int = 3,
    @ColorRes backgroundColor: Int = R.color.background_color_green_background,
    highestAxLevel: Boolean = false
): Snackbar {
    return makeSnackbar(
        this,
        message,
        backgroundColor,
        R.color.text_color_white_to_green,
        duration,
        maxLines,
        highestAxLevel
    )
        .setActionTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_white_to_green
            )
        )
        .setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_white_to_green
            )
        )
        .apply {
            view.contentDescription = context.getString(
                R.string.accessibility_snackbar_success
            ) + ". " + message.get(context)
        }
}

/**
 * action receives the dismiss event code from Snackbar.Callback, such as timeout or swipe.
 */
fun Snackbar.onDismissed(action: (Int) -> Unit): Snackbar =
    addCallback(object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) = action(event)
    })

/**
 * Returns a Snackbar that is not yet shown; callers must call show().
 */
private fun makeSnackbar(
    rootView: View,
    text: Message,
    backgroundColor: Int,
    textColor: Int,
    duration: Int,
    maxLines: Int,
    highestAxLevel: Boolean
): Snackbar {
    // toString drops any styling the resolved Message carried, so the single span below sets the
    // text color.
    val spannableMessage = text.get(rootView.context).toString()
    val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(rootView.context, textColor))
    val coloredString = SpannableStringBuilder(spannableMessage)
    // The span covers the whole string from 0 to its length; an empty message gives an empty
    // range.
    coloredString.setSpan(
        foregroundSpan,
        0,
        spannableMessage.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return Snackbar
        .make(rootView, coloredString, duration)
        .setBackgroundTint(
            ContextCompat.getColor(
                rootView.context,
                backgroundColor
            )
        )
        .setTextMaxLines(maxLines)
        .apply {
            // Keeps the bar at least touch_target_default_size pixels tall.
            view.minimumHeight =
                rootView.resources.getDimensionPixelSize(
                    R.dimen.touch_target_default_size
                )
            val snackbarText = view.findViewById<TextView>(R.id.snackbar_text)
            // With highestAxLevel, TextAppearance_MAC_Material_HighestAxLevel is applied to the
            // message view; otherwise its style stays as it is.
            if (highestAxLevel) {
                snackbarText.setTextAppearance(
                    R.style.TextAppearance_MAC_Material_HighestAxLevel
                )
            }
        }
}
