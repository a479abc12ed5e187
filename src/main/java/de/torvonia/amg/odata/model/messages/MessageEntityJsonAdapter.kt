/*
 * Converts MessageEntity to and from a JSON object whose keys are German property names. The
 * constructor looks up one Moshi adapter per value type once, and fromJson and toJson share those
 * adapters for every field. Reading stores each key's value in a local variable and builds the
 * entity only after the object closes. That order lets nachrichtID and owner be checked as
 * required at the end. Writing emits the same keys in the same order as the options list, so
 * output reads back into the same fields.
 */
package de.torvonia.amg.odata.model.messages

import app.common.guid.Guid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class MessageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEntity>() {
  /**
   * A name's position in this list is the number selectName returns, so the when branches in
   * fromJson depend on this exact order. Inserting a name in the middle would shift every later
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betreff", "cc", "empfaenger",
      "empfaengerEmail", "empfangenAm", "gesendetAm", "hasAnhang", "herkunft", "inhalt",
      "inhaltTyp", "isAntwort", "isArchiviert", "isBestaetigt", "isBestaetigungBenoetigt",
      "isDokument", "isGelesen", "isInbox", "isOutbox", "nachrichtID", "owner", "sender",
      "senderEmail", "status", "statusText", "wichtigkeit", "wiederherstellen", "contentHTML",
      "kategorieID")

  /**
   * Shared by every nullable text field except owner, and it can yield null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subject")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "empfangenAm")

  /**
   * The boxed Boolean type is requested, so a JSON null reads as null instead of failing as a
   * primitive boolean would.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasAnhang")

  private val odataGuidAdapter: JsonAdapter<Guid?> = moshi.adapter(Guid::class.java, emptySet(),
      "nachrichtID")

  private val ownerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "owner")

  /**
   * Also boxed, so a null status reads as null.
   */
  private val shortAdapter: JsonAdapter<Short?> = moshi.adapter(Short::class.javaObjectType,
      emptySet(), "status")

  /**
   * Reads kategorieID into categoryId as a boxed Int.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "categoryId")

  /**
   * A field whose key is missing or null stays null, except nachrichtID and owner, which must be
   * present and non-null or reading throws. If a key appears twice, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): MessageEntity {
    var subject: String? = null
    var cc: String? = null
    var recipient: String? = null
    var recipientEmail: String? = null
    var receivedAt: ZonedDateTime? = null
    var sentAt: ZonedDateTime? = null
    var hasAttachment: Boolean? = null
    var origin: String? = null
    var content: String? = null
    var contentType: String? = null
    var isResponse: Boolean? = null
    var isArchived: Boolean? = null
    var isConfirmed: Boolean? = null
    var isConfirmationRequired: Boolean? = null
    var isDocument: Boolean? = null
    var isRead: Boolean? = null
    var isInbox: Boolean? = null
    var isOutbox: Boolean? = null
    var messageId: Guid? = null
    var owner: String? = null
    var sender: String? = null
    var senderEmail: String? = null
    var status: Short? = null
    var statusText: String? = null
    var priority: String? = null
    var restore: Boolean? = null
    var isContentHtml: Boolean? = null
    var categoryId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 when the key
      // is not in the list. For example, "foo" in {"foo":1} gives -1.
      when (reader.selectName(options)) {
        0 -> subject = stringAdapter.fromJson(reader)

        1 -> cc = stringAdapter.fromJson(reader)

        2 -> recipient = stringAdapter.fromJson(reader)

        3 -> recipientEmail = stringAdapter.fromJson(reader)

        4 -> receivedAt = zonedDateTimeAdapter.fromJson(reader)

        5 -> sentAt = zonedDateTimeAdapter.fromJson(reader)

        6 -> hasAttachment = booleanAdapter.fromJson(reader)

        7 -> origin = stringAdapter.fromJson(reader)

        8 -> content = stringAdapter.fromJson(reader)

        9 -> contentType = stringAdapter.fromJson(reader)

        10 -> isResponse = booleanAdapter.fromJson(reader)

        11 -> isArchived = booleanAdapter.fromJson(reader)

        12 -> isConfirmed = booleanAdapter.fromJson(reader)

        13 -> isConfirmationRequired = booleanAdapter.fromJson(reader)

        14 -> isDocument = booleanAdapter.fromJson(reader)

        15 -> isRead = booleanAdapter.fromJson(reader)

        16 -> isInbox = booleanAdapter.fromJson(reader)

        17 -> isOutbox = booleanAdapter.fromJson(reader)

        // An explicit null for nachrichtID fails here, at the moment it is read, through
        // unexpectedNull. A missing key is caught later, when the entity is built.
        18 -> messageId = odataGuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nachrichtID",
            "nachrichtID", reader)

        // Same rule as nachrichtID: an explicit null owner fails immediately.
        19 -> owner = ownerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner", "owner",
            reader)

        20 -> sender = stringAdapter.fromJson(reader)

        21 -> senderEmail = stringAdapter.fromJson(reader)

        22 -> status = shortAdapter.fromJson(reader)

        23 -> statusText = stringAdapter.fromJson(reader)

        24 -> priority = stringAdapter.fromJson(reader)

        25 -> restore = booleanAdapter.fromJson(reader)

        26 -> isContentHtml = booleanAdapter.fromJson(reader)

        27 -> categoryId = integerAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped; otherwise the reader would be left on the
          // value when the loop asks for the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader stands after the whole object before the required
    // fields are checked.
    reader.endObject()
    // Keys reach constructor parameters through the when indices, not by matching names. For
    // instance, inhalt fills content and isArchiviert fills isArchiv. missingProperty is thrown
    // only when nachrichtID or owner never appeared, since an explicit null would already have
    // thrown.
    return MessageEntity(
        subject = subject,
        cc = cc,
        empfaenger = recipient,
        empfaengerEmail = recipientEmail,
        empfangenAm = receivedAt,
        gesendetAm = sentAt,
        hasAnhang = hasAttachment,
        herkunft = origin,
        content = content,
        contentType = contentType,
        isResponse = isResponse,
        isArchiv = isArchived,
        isBestaetigt = isConfirmed,
        isBestaetigungBenoetigt = isConfirmationRequired,
        isDocument = isDocument,
        isRead = isRead,
        isInbox = isInbox,
        isOutbox = isOutbox,
        nachrichtID = messageId ?: throw Util.missingProperty("nachrichtID", "nachrichtID", reader),
        owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
        sender = sender,
        senderEmail = senderEmail,
        status = status,
        statusText = statusText,
        priority = priority,
        restore = restore,
        isContentHtml = isContentHtml,
        categoryId = categoryId
    )
  }

  /**
   * Writes all 28 keys in the same order as options, including fields that are null. Whether those
   * null pairs appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MessageEntity?) {
    // A null entity is rejected rather than written as JSON null, so callers that need null wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betreff")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("cc")
    stringAdapter.toJson(writer, value_.cc)
    writer.name("empfaenger")
    stringAdapter.toJson(writer, value_.empfaenger)
    writer.name("empfaengerEmail")
    stringAdapter.toJson(writer, value_.empfaengerEmail)
    writer.name("empfangenAm")
    zonedDateTimeAdapter.toJson(writer, value_.empfangenAm)
    writer.name("gesendetAm")
    zonedDateTimeAdapter.toJson(writer, value_.gesendetAm)
    writer.name("hasAnhang")
    booleanAdapter.toJson(writer, value_.hasAnhang)
    writer.name("herkunft")
    stringAdapter.toJson(writer, value_.herkunft)
    writer.name("inhalt")
    stringAdapter.toJson(writer, value_.content)
    writer.name("inhaltTyp")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("isAntwort")
    booleanAdapter.toJson(writer, value_.isResponse)
    writer.name("isArchiviert")
    booleanAdapter.toJson(writer, value_.isArchiv)
    writer.name("isBestaetigt")
    booleanAdapter.toJson(writer, value_.isBestaetigt)
    writer.name("isBestaetigungBenoetigt")
    booleanAdapter.toJson(writer, value_.isBestaetigungBenoetigt)
    writer.name("isDokument")
    booleanAdapter.toJson(writer, value_.isDocument)
    writer.name("isGelesen")
    booleanAdapter.toJson(writer, value_.isRead)
    writer.name("isInbox")
    booleanAdapter.toJson(writer, value_.isInbox)
    writer.name("isOutbox")
    booleanAdapter.toJson(writer, value_.isOutbox)
    writer.name("nachrichtID")
    odataGuidAdapter.toJson(writer, value_.nachrichtID)
    writer.name("owner")
    ownerAdapter.toJson(writer, value_.owner)
    writer.name("sender")
    stringAdapter.toJson(writer, value_.sender)
    writer.name("senderEmail")
    stringAdapter.toJson(writer, value_.senderEmail)
    writer.name("status")
    shortAdapter.toJson(writer, value_.status)
    writer.name("statusText")
    stringAdapter.toJson(writer, value_.statusText)
    writer.name("wichtigkeit")
    stringAdapter.toJson(writer, value_.priority)
    writer.name("wiederherstellen")
    booleanAdapter.toJson(writer, value_.restore)
    writer.name("contentHTML")
    booleanAdapter.toJson(writer, value_.isContentHtml)
    writer.name("kategorieID")
    integerAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact label length: 21 characters for the prefix with its opening
   * parenthesis, 13 for MessageEntity and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("MessageEntity").append(')')
  }
}
