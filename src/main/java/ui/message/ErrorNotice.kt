/*
 * Models error notices as a sealed hierarchy whose optional suffix Message carries the text; fixed
 * notices use preset string resources, and Custom wraps a caller's message or resource id.
 */
package ui.message

import androidx.annotation.StringRes
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.R

sealed class ErrorNotice(open val suffix: Message? = null) {
    object UnknownError : ErrorNotice()
    data class Custom(override val suffix: Message) :
        ErrorNotice(suffix) {
        constructor(@StringRes messageId: Int) : this(Message.Id(messageId))
    }

    object MissingFieldsError : ErrorNotice(Message.Id(R.string.accessibility_all_fields_input_missing))
    object OfflineError : ErrorNotice(Message.Id(R.string.accessibility_offline))

    /** CustomError is the name some callers give to [Custom]. */
    companion object {
        /**
         * These factories return the Custom subtype, typed as the base ErrorNotice.
         */
        fun CustomError(message: Message): ErrorNotice = Custom(message)
        fun CustomError(@StringRes messageId: Int): ErrorNotice = Custom(messageId)
    }
}
