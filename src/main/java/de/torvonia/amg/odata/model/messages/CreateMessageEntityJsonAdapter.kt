/*
 * Converts CreateMessageEntity objects to and from JSON objects whose keys are German-named wire
 * fields, such as "betreff" for subject and "anhaenge" for attachments. When reading, each key is
 * matched by its index in the options table. Its value goes to one of eight per-type delegate
 * adapters, which are fetched from the Moshi instance when this adapter is constructed, and
 * results are held in locals until the entity is built. The entity is built through the primary
 * constructor when "anhaenge" was present, and otherwise through a default-argument constructor
 * found by reflection and cached in constructorRef. Writing emits the same keys, in the same
 * order, through the same delegates.
 */
package de.torvonia.amg.odata.model.messages

import de.torvonia.amg.odata.model.attachments.AttachmentEntity
import de.torvonia.common.network.odata.ODataNavigation
import app.common.guid.Guid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Apart from constructorRef it keeps no per-call state. Every delegate is resolved in the
 * constructor, so if the Moshi instance has no adapter for one of the property types, creating
 * this adapter fails rather than the first read.
 */
internal class CreateMessageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CreateMessageEntity>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on it. Inserting or reordering a key shifts every later index, which must be mirrored there.
     * Index 28 ("anhaenge") also decides which mask bit is cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "betreff",
        "cc",
        "empfaenger",
        "empfaengerEmail",
        "empfangenAm",
        "gesendetAm",
        "hasAnhang",
        "herkunft",
        "inhalt",
        "inhaltTyp",
        "isAntwort",
        "isArchiviert",
        "isBestaetigt",
        "isBestaetigungBenoetigt",
        "isDokument",
        "isGelesen",
        "isInbox",
        "isOutbox",
        "nachrichtID",
        "owner",
        "sender",
        "senderEmail",
        "status",
        "statusText",
        "wichtigkeit",
        "wiederherstellen",
        "contentHTML",
        "kategorieID",
        "anhaenge",
    )

    /**
     * Shared by every nullable String property, not only the subject. The third argument is only
     * the name Moshi reports when no adapter can be found.
     */
    private val subjectAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "subject",
    )
    /**
     * Serves both "empfangenAm" and "gesendetAm", so a change to the date format affects both
     * timestamps.
     */
    private val empfangenAmAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "empfangenAm",
    )
    /**
     * Uses the boxed Boolean type, so a JSON null reads as null instead of failing. Every flag
     * from "hasAnhang" through "contentHTML" goes through this one adapter.
     */
    private val hasAnhangAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "hasAnhang",
    )
    /**
     * Its result may be null, but fromJson rejects a null ID right after this adapter returns.
     */
    private val nachrichtIdAdapter: JsonAdapter<Guid?> = moshi.adapter(
        Guid::class.java, emptySet(), "nachrichtID",
    )
    private val ownerAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "owner",
    )
    /**
     * Moshi's standard Short adapter reads an int and checks the Short range, so a value such as
     * "status": 40000 throws a JsonDataException instead of wrapping around.
     */
    private val statusAdapter: JsonAdapter<Short?> = moshi.adapter(
        Short::class.javaObjectType, emptySet(), "status",
    )
    /**
     * Because the type is a boxed Int, a missing or null "kategorieID" simply leaves categoryId
     * null.
     */
    private val categoryIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "categoryId",
    )
    /**
     * Looked up with an ODataNavigation instance as qualifier. Moshi therefore supplies whichever
     * factory accepts that annotation for List<AttachmentEntity>, not necessarily the plain
     * collection adapter.
     */
    private val attachmentsAdapter: JsonAdapter<List<AttachmentEntity>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AttachmentEntity::class.java),
        setOf(ODataNavigation()),
        "attachments",
    )

    @Volatile
    private var constructorRef: Constructor<CreateMessageEntity>? = null

    /**
     * Values are gathered in locals because keys may arrive in any order and the entity is built
     * only once. A repeated key overwrites the earlier value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): CreateMessageEntity {
        // Bit i stands for constructor parameter i, and a set bit means "use the default". Only
        // bit 28 (attachments) is ever cleared, so mask ends as either -1 or 0xefffffff.
        var mask = -1
        var subject: String? = null
        var cc: String? = null
        var empfaenger: String? = null
        var empfaengerEmail: String? = null
        var empfangenAm: ZonedDateTime? = null
        var gesendetAm: ZonedDateTime? = null
        var hasAnhang: Boolean? = null
        var herkunft: String? = null
        var content: String? = null
        var contentType: String? = null
        var isResponse: Boolean? = null
        var isArchiv: Boolean? = null
        var isBestaetigt: Boolean? = null
        var isBestaetigungBenoetigt: Boolean? = null
        var isDocument: Boolean? = null
        var isRead: Boolean? = null
        var isInbox: Boolean? = null
        var isOutbox: Boolean? = null
        var nachrichtId: Guid? = null
        var owner: String? = null
        var sender: String? = null
        var senderEmail: String? = null
        var status: Short? = null
        var statusText: String? = null
        var wichtigkeit: String? = null
        var restore: Boolean? = null
        var isContentHtml: Boolean? = null
        var categoryId: Int? = null
        var attachments: List<AttachmentEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subject = subjectAdapter.fromJson(reader)
                1 -> cc = subjectAdapter.fromJson(reader)
                2 -> empfaenger = subjectAdapter.fromJson(reader)
                3 -> empfaengerEmail = subjectAdapter.fromJson(reader)
                4 -> empfangenAm = empfangenAmAdapter.fromJson(reader)
                5 -> gesendetAm = empfangenAmAdapter.fromJson(reader)
                6 -> hasAnhang = hasAnhangAdapter.fromJson(reader)
                7 -> herkunft = subjectAdapter.fromJson(reader)
                8 -> content = subjectAdapter.fromJson(reader)
                9 -> contentType = subjectAdapter.fromJson(reader)
                10 -> isResponse = hasAnhangAdapter.fromJson(reader)
                11 -> isArchiv = hasAnhangAdapter.fromJson(reader)
                12 -> isBestaetigt = hasAnhangAdapter.fromJson(reader)
                13 -> isBestaetigungBenoetigt = hasAnhangAdapter.fromJson(reader)
                14 -> isDocument = hasAnhangAdapter.fromJson(reader)
                15 -> isRead = hasAnhangAdapter.fromJson(reader)
                16 -> isInbox = hasAnhangAdapter.fromJson(reader)
                17 -> isOutbox = hasAnhangAdapter.fromJson(reader)
                // A JSON null here throws a JsonDataException naming the key straight away. A
                // missing key is caught only later, when the entity is built.
                18 -> nachrichtId = nachrichtIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nachrichtID", "nachrichtID", reader)
                // Owner follows the same rule: an explicit null fails at this point.
                19 -> owner = ownerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("owner", "owner", reader)
                20 -> sender = subjectAdapter.fromJson(reader)
                21 -> senderEmail = subjectAdapter.fromJson(reader)
                22 -> status = statusAdapter.fromJson(reader)
                23 -> statusText = subjectAdapter.fromJson(reader)
                24 -> wichtigkeit = subjectAdapter.fromJson(reader)
                25 -> restore = hasAnhangAdapter.fromJson(reader)
                26 -> isContentHtml = hasAnhangAdapter.fromJson(reader)
                27 -> categoryId = categoryIdAdapter.fromJson(reader)
                // Attachments is the only property whose presence is tracked. An explicit
                // "anhaenge": null still clears the bit, so the entity receives null rather than
                // its default.
                28 -> {
                    attachments = attachmentsAdapter.fromJson(reader)
                    // Clear the attachments bit so its default value is not applied
                    mask = mask and 0xefffffff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Worked example: with "anhaenge" present, -1 and 0xefffffff gives 0xefffffff, so the test
        // holds. All values are then known and the primary constructor is called directly, without
        // reflection.
        if (mask == 0xefffffff.toInt()) {
            return CreateMessageEntity(
                subject = subject,
                cc = cc,
                empfaenger = empfaenger,
                empfaengerEmail = empfaengerEmail,
                empfangenAm = empfangenAm,
                gesendetAm = gesendetAm,
                hasAnhang = hasAnhang,
                herkunft = herkunft,
                content = content,
                contentType = contentType,
                isResponse = isResponse,
                isArchiv = isArchiv,
                isBestaetigt = isBestaetigt,
                isBestaetigungBenoetigt = isBestaetigungBenoetigt,
                isDocument = isDocument,
                isRead = isRead,
                isInbox = isInbox,
                isOutbox = isOutbox,
                nachrichtID = nachrichtId ?: throw Util.missingProperty("nachrichtID", "nachrichtID", reader),
                owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
                sender = sender,
                senderEmail = senderEmail,
                status = status,
                statusText = statusText,
                priority = wichtigkeit,
                restore = restore,
                isContentHtml = isContentHtml,
                categoryId = categoryId,
                attachments = attachments,
            )
        }

        // Synthetic constructor that fills in defaults for the parameters flagged in the mask
        val localConstructor: Constructor<CreateMessageEntity> = this.constructorRef
            ?: CreateMessageEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Guid::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Short::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passes the 29 values in declaration order, then mask, then null for the marker. With
        // mask -1, each parameter that declares a default in CreateMessageEntity takes that
        // default; this is how a missing "anhaenge" gets one. The nachrichtID and owner checks
        // still run before the instance is created. An exception thrown while constructing the
        // entity arrives wrapped in an InvocationTargetException, unlike on the direct path.
        return localConstructor.newInstance(
            subject,
            cc,
            empfaenger,
            empfaengerEmail,
            empfangenAm,
            gesendetAm,
            hasAnhang,
            herkunft,
            content,
            contentType,
            isResponse,
            isArchiv,
            isBestaetigt,
            isBestaetigungBenoetigt,
            isDocument,
            isRead,
            isInbox,
            isOutbox,
            nachrichtId ?: throw Util.missingProperty("nachrichtID", "nachrichtID", reader),
            owner ?: throw Util.missingProperty("owner", "owner", reader),
            sender,
            senderEmail,
            status,
            statusText,
            wichtigkeit,
            restore,
            isContentHtml,
            categoryId,
            attachments,
            mask,
            null,
        )
    }

    /**
     * Never writes a bare null for the whole object. A caller that wants that behavior must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreateMessageEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in options order. Under Moshi's default of not serializing nulls, a
        // null property drops its key entirely. For example, null attachments omit "anhaenge"
        // rather than writing "anhaenge": null.
        writer.beginObject()
        writer.name("betreff")
        subjectAdapter.toJson(writer, value_.subject)
        writer.name("cc")
        subjectAdapter.toJson(writer, value_.cc)
        writer.name("empfaenger")
        subjectAdapter.toJson(writer, value_.empfaenger)
        writer.name("empfaengerEmail")
        subjectAdapter.toJson(writer, value_.empfaengerEmail)
        writer.name("empfangenAm")
        empfangenAmAdapter.toJson(writer, value_.empfangenAm)
        writer.name("gesendetAm")
        empfangenAmAdapter.toJson(writer, value_.gesendetAm)
        writer.name("hasAnhang")
        hasAnhangAdapter.toJson(writer, value_.hasAnhang)
        writer.name("herkunft")
        subjectAdapter.toJson(writer, value_.herkunft)
        writer.name("inhalt")
        subjectAdapter.toJson(writer, value_.content)
        writer.name("inhaltTyp")
        subjectAdapter.toJson(writer, value_.contentType)
        writer.name("isAntwort")
        hasAnhangAdapter.toJson(writer, value_.isResponse)
        writer.name("isArchiviert")
        hasAnhangAdapter.toJson(writer, value_.isArchiv)
        writer.name("isBestaetigt")
        hasAnhangAdapter.toJson(writer, value_.isBestaetigt)
        writer.name("isBestaetigungBenoetigt")
        hasAnhangAdapter.toJson(writer, value_.isBestaetigungBenoetigt)
        writer.name("isDokument")
        hasAnhangAdapter.toJson(writer, value_.isDocument)
        writer.name("isGelesen")
        hasAnhangAdapter.toJson(writer, value_.isRead)
        writer.name("isInbox")
        hasAnhangAdapter.toJson(writer, value_.isInbox)
        writer.name("isOutbox")
        hasAnhangAdapter.toJson(writer, value_.isOutbox)
        writer.name("nachrichtID")
        nachrichtIdAdapter.toJson(writer, value_.nachrichtID)
        writer.name("owner")
        ownerAdapter.toJson(writer, value_.owner)
        writer.name("sender")
        subjectAdapter.toJson(writer, value_.sender)
        writer.name("senderEmail")
        subjectAdapter.toJson(writer, value_.senderEmail)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("statusText")
        subjectAdapter.toJson(writer, value_.statusText)
        writer.name("wichtigkeit")
        subjectAdapter.toJson(writer, value_.priority)
        writer.name("wiederherstellen")
        hasAnhangAdapter.toJson(writer, value_.restore)
        writer.name("contentHTML")
        hasAnhangAdapter.toJson(writer, value_.isContentHtml)
        writer.name("kategorieID")
        categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("anhaenge")
        attachmentsAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CreateMessageEntity"})"
}
