/*
 * Converts MessageCategoryEntity to and from JSON using the keys "bezeichnung", "email",
 * "geschaeftsvorfall", "kategorieID" and "owner". Reading collects values in locals by selectName
 * index and skips unknown keys, and it requires kategorieID and owner; writing emits all five keys
 * in the same order.
 */
package de.torvonia.amg.odata.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MessageCategoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCategoryEntity>() {
    /**
     * The index of each name here must match its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bezeichnung",
        "email",
        "geschaeftsvorfall",
        "kategorieID",
        "owner",
    )

    /**
     * Reused for the three nullable String properties: description, email and geschaeftsvorfall.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description",
    )
    /**
     * Looked up for the primitive int type, whose standard adapter does not accept a JSON null. A
     * null "kategorieID" therefore fails while that value is being read.
     */
    private val categoryIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "categoryId",
    )
    private val ownerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "owner")

    override fun fromJson(reader: JsonReader): MessageCategoryEntity {
        // Kept boxed so that an absent key stays null and can be reported as missing after the
        // object ends.
        var categoryId: Int? = null
        var description: String? = null
        var email: String? = null
        var geschaeftsvorfall: String? = null
        var owner: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                1 -> email = descriptionAdapter.fromJson(reader)
                2 -> geschaeftsvorfall = descriptionAdapter.fromJson(reader)
                3 -> categoryId = categoryIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "kategorieID", reader)
                // A null owner fails immediately; an absent owner is reported only after
                // endObject.
                4 -> owner = ownerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("owner", "owner", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every parameter is passed explicitly, so no defaults or reflection are involved. Both
        // required values are checked here in argument order, kategorieID before owner.
        return MessageCategoryEntity(
            description = description,
            email = email,
            geschaeftsvorfall = geschaeftsvorfall,
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "kategorieID", reader),
            owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageCategoryEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // A null description, email or geschaeftsvorfall drops its key under Moshi's default null
        // handling; categoryId and owner are always written.
        writer.beginObject()
        writer.name("bezeichnung")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("email")
        descriptionAdapter.toJson(writer, value_.email)
        writer.name("geschaeftsvorfall")
        descriptionAdapter.toJson(writer, value_.geschaeftsvorfall)
        writer.name("kategorieID")
        categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("owner")
        ownerAdapter.toJson(writer, value_.owner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageCategoryEntity)"
}
