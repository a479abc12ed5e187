/*
 * Holds a UI message either as literal text or as a string or plural resource id with optional
 * format arguments, and turns it into a CharSequence when asked. Each of the four Parcelable
 * subclasses passes only the fields it needs to the private base constructor. The two get
 * overloads choose a branch by which of those base fields are set: an id with a quantity means a
 * plural, an id alone means a string, and anything else means the stored text. One overload
 * resolves through a Context, the other through ResourceProvider.
 */
package de.torvonia.common.core.android

import kotlinx.parcelize.Parcelize
import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/*
    A Parcelable wrapper for CharSequences used to show
    messages in the UI.  They can be given in-line or as Android resources.
 */
sealed class Message private constructor(
        private val messageId: Int? = null,
        private val quantity: Int? = null,
        private val spannable: CharSequence? = null,
        private val formatArgs: Array<String>? = null
) : Parcelable {

    /**
     * Leaves messageId null, so get always returns this text unchanged.
     */
    @Parcelize
    data class Text(val spannable: CharSequence) : Message(spannable = spannable)

    /**
     * Leaves quantity null, so get takes the plain-string branch.
     */
    @Parcelize
    data class Id(@StringRes val messageId: Int, val formatArgs: Array<String>? = null) :
            Message(messageId = messageId, formatArgs = formatArgs)

    /**
     * Sets both messageId and quantity, so get selects the plural form for quantity.
     */
    @Parcelize
    data class Quantity(@PluralsRes val messageId: Int, val quantity: Int, val formatArgs: Array<String>? = null) :
            Message(messageId = messageId, quantity = quantity, formatArgs = formatArgs)

    /**
     * The lines are joined once, at construction, and get returns the joined text.
     */
    @Parcelize
    data class MultilineText(val messages: List<CharSequence>):
            Message(spannable = messages.join())

    fun get(context: Context): CharSequence = when {
        /**
         * This branch must stay ahead of the id-only one, because a Quantity also has messageId
         * set. An empty formatArgs array counts as null, so the resource string is returned
         * without formatting.
         */
        messageId != null && quantity != null -> if (formatArgs == null || formatArgs.isEmpty()) {
            context.resources.getQuantityString(messageId, quantity)
        } else {
            context.resources.getQuantityString(messageId, quantity, *formatArgs)
        }
        messageId != null -> if (formatArgs == null || formatArgs.isEmpty()) {
            context.resources.getString(messageId)
        } else {
            context.resources.getString(messageId, *formatArgs)
        }
        else -> spannable ?: throw IllegalStateException("messageId and spannable is null.")
    }

    /**
     * Resolves the same way as the Context overload, but through ResourceProvider's plain or
     * formatted methods. It throws IllegalStateException only when neither an id nor text was
     * stored.
     */
    fun get(resProvider: ResourceProvider) = when {
        messageId != null && quantity != null -> if (formatArgs == null || formatArgs.isEmpty()) {
            resProvider.getQuantityString(messageId, quantity)
        } else {
            resProvider.getFormattedQuantityString(messageId, quantity, *formatArgs)
        }
        messageId != null -> if (formatArgs == null || formatArgs.isEmpty()) {
            resProvider.getString(messageId)
        } else {
            resProvider.getFormattedString(messageId, *formatArgs)
        }
        else -> spannable ?: throw IllegalStateException("messageId and spannable is null.")
    }

    companion object {
        /**
         * Gap width passed to BulletSpan, in pixels.
         */
        private const val BULLET_WIDTH = 40

        /*
            Joins the lines into one text, separated by blank lines
            and bulleted when there is more than one line.
         */
        fun List<CharSequence>.join(): CharSequence {
            // An empty list produces an empty builder.
            val builder = SpannableStringBuilder()
            forEachIndexed {counter, line ->
                val separator = if (counter < lastIndex) { "\n\n" } else { "" }
                // Each line except the last gets "\n\n" appended. For example, ["a", "b"] becomes
                // "a\n\n" followed by "b". Calling toString keeps only the line's characters, not
                // any spans it carried.
                val bullet = SpannableString(line.toString() + separator )
                    // Bullets are added only when there are two or more lines, so a single line
                    // comes back plain. The span covers the separator too.
                    if (size > 1) {
                        bullet.setSpan(
                            BulletSpan(
                            BULLET_WIDTH
                            ), 0, bullet.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                }
                builder.append(bullet)
            }
            return builder
        }
    }
}
