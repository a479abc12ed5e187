/*
 * Converts a ShippingTypeEntity to and from a JSON object with the keys versandart, versandartTxt
 * and statusmeldung. fromJson walks the object once, matching each key by its index in options,
 * and gathers the values into local variables. Only after endObject does it check that both string
 * fields arrived, and then it builds the entity. toJson writes the three keys in a fixed order.
 * Both child adapters are looked up from the Moshi instance once, at construction, and are reused
 * on every call.
 */
package de.torvonia.amg.odata.model.shippingtype

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShippingTypeEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShippingTypeEntity>() {
    /**
     * The index order here is the contract for the when branches in fromJson: 0 is versandart, 1
     * is versandartTxt and 2 is statusmeldung. Reordering these names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("versandart", "versandartTxt", "statusmeldung")

    /**
     * Both string fields share this adapter. The last argument is only the property name Moshi
     * reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val statusEntityAdapter: JsonAdapter<StatusEntity?> =
        moshi.adapter(
            StatusEntity::class.java,
            emptySet(),
            "statusEntity"
        )

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("ShippingTypeEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ShippingTypeEntity {
        reader.beginObject()
        var type: String? = null
        var text: String? = null
        var status: StatusEntity? = null
        while (reader.hasNext()) {
            // A repeated key is simply read again, so its last value wins. A JSON null for either
            // string key fails at once rather than waiting for the missing-property checks.
            when (reader.selectName(options)) {
                0 ->
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull(
                                "type",
                                "versandart",
                                reader
                            )

                1 ->
                    text =
                        stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull(
                                "text",
                                "versandartTxt",
                                reader
                            )

                // statusmeldung is optional: an absent key leaves status null, and whatever the
                // adapter returns is kept.
                2 -> status = statusEntityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks come after the whole object is consumed because the required keys may
        // appear in any order. A missing versandart is reported before a missing versandartTxt.
        if (type == null) throw Util.missingProperty("type", "versandart", reader)
        if (text == null) throw Util.missingProperty("text", "versandartTxt", reader)
        return ShippingTypeEntity(
            type = type,
            text = text,
            statusEntity = status
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShippingTypeEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versandart")
        stringAdapter.toJson(
            writer,
            value_.type
        )
        writer.name("versandartTxt")
        stringAdapter.toJson(
            writer,
            value_.text
        )
        // This key is written even when statusEntity is null, which hands the null to
        // statusEntityAdapter.
        writer.name("statusmeldung")
        statusEntityAdapter.toJson(
            writer,
            value_.statusEntity
        )
        writer.endObject()
    }
}
