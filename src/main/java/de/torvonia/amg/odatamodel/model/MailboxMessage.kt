/*
 * Immutable value for one mailbox message that can be passed between Android components as a
 * Parcelable or written with Java serialization. Only messageId and owner are required, and every
 * other property has a default, so instances are built with named arguments.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import java.io.Serializable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from these constructor properties. Attachments defaults to an empty
 * list but may still be null, so readers must handle both.
 */
@Parcelize
data class MailboxMessage(
    val subject: String? = null,

    val cc: String? = null,

    val recieverName: String? = null,

    val recieverMail: String? = null,

    val recievedDate: ZonedDateTime? = null,

    val sentDate: ZonedDateTime? = null,

    val hasAttachment: Boolean = false,

    val attachments: List<Attachment>? =  ArrayList(),

    val body: String? = null,

    val bodyType: String? = null,

    val answered: Boolean = false,

    val archived: Boolean = false,

    val confirmed: Boolean = false,

    val confirmationRequired: Boolean = false,

    val document: Boolean = false,

    val read: Boolean = false,

    val inbox: Boolean = false,

    val outbox: Boolean = false,

    val messageId: String,

    val owner: String,

    val sender: String? = null,

    val senderMail: String? = null,

    val status: Short? = null,

    val statusText: String? = null,

    val importance: String? = null,

    val restore: Boolean = false,

    val resourcePath: String? = null,

    val editResourcePath: String? = null,

    val origin: Origin = Origin.UNSET,

    val isHtml: Boolean = false,

    val isTemporary: Boolean = false,

    val categoryId: Int? = null
   ) : Serializable, Parcelable {
    enum class Origin(private val identifier: String?) {
        INBOX("I"),
        OUTBOX("O"),
        UNSET(null);

        companion object OriginCompanion {
            /**
             * Only the two known letters match, in either case. Null, empty or any other text
             * falls back to UNSET, so "o" gives OUTBOX and "X" gives UNSET.
             */
            fun fromIdentifier(identifier: String?): Origin {
                return when(identifier) {
                   "I", "i" -> INBOX
                   "O", "o" -> OUTBOX
                    else -> UNSET
                }
            }
        }

        /**
         * Returns the letter given at construction, so UNSET yields null.
         */
        fun getIdentifier(): String? {
            return identifier
        }
    }
}
