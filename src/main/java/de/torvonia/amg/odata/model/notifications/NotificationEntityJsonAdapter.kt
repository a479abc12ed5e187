/*
 * Converts NotificationEntity to and from JSON objects with German keys for Moshi. fromJson walks
 * the object once, matching each key by its position in a fixed option list. It reads the value
 * through one of three shared per-type adapters into a nullable local, and builds the entity only
 * after the object closes, so key order in the input does not matter. A JSON null for a known key,
 * or any absent key, throws; unknown keys are dropped. toJson writes all nine keys in one fixed
 * order with the same adapters.
 */
package de.torvonia.amg.odata.model.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationEntity>() {

    /**
     * selectName returns the index of the matched key in this list, and those indexes are what
     * branches 0 to 8 in fromJson rely on, so reordering this list without reordering the branches
     * assigns values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "kommunikationsArt",
            "uniqueId",
            "kommId",
            "counter",
            "kommunikation",
            "laenderVorwahl",
            "benachrichtigung",
            "benachrichtigungAktiv",
            "isNurAuswahlliste"
        )

    /**
     * This one String adapter serves all five string properties, both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * For Int, javaPrimitiveType is the primitive int class, so the !! does not throw here.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "uniqueId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): NotificationEntity {
        // Every local starts as null, so after the loop null means the key never appeared; a
        // duplicate key simply overwrites the earlier value.
        var type: String? = null
        var uniqueId: Int? = null
        var communicationId: String? = null
        var counter: String? = null
        var value: String? = null
        var countryAreaCode: String? = null
        var isSelected: Boolean? = null
        var isActive: Boolean? = null
        var isDropdownSelection: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1, so skipName and skipValue discard both the key and its
            // whole value, e.g. {"extra":[1,2]}.
            when (reader.selectName(options)) {
                // A JSON null throws at once, reporting both the Kotlin property and the JSON key,
                // e.g. "kommunikationsArt": null.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "kommunikationsArt", reader)
                1 -> uniqueId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueId", "uniqueId", reader)
                2 -> communicationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("communicationId", "kommId", reader)
                3 -> counter = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("counter", "counter", reader)
                4 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "kommunikation", reader)
                5 -> countryAreaCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryAreaCode", "laenderVorwahl", reader)
                6 -> isSelected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSelected", "benachrichtigung", reader)
                7 -> isActive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isActive", "benachrichtigungAktiv", reader)
                8 -> isDropdownSelection = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDropdownSelection", "isNurAuswahlliste", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty; arguments are checked in this order,
        // so an object lacking both kommId and counter reports kommId.
        return NotificationEntity(
            type = type ?: throw Util.missingProperty("type", "kommunikationsArt", reader),
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
            communicationId = communicationId ?: throw Util.missingProperty(
                "communicationId",
                "kommId", reader
            ),
            counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
            value = value ?: throw Util.missingProperty("value__", "kommunikation", reader),
            countryAreaCode = countryAreaCode
                ?: throw Util.missingProperty("countryAreaCode", "laenderVorwahl", reader),
            isSelected = isSelected
                ?: throw Util.missingProperty("isSelected", "benachrichtigung", reader),
            isActive = isActive
                ?: throw Util.missingProperty("isActive", "benachrichtigungAktiv", reader),
            isDropdownSelection = isDropdownSelection
                ?: throw Util.missingProperty("isDropdownSelection", "isNurAuswahlliste", reader)
        )
    }

    /**
     * A null entity is rejected; to write nulls, callers must wrap this adapter with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value: NotificationEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("kommunikationsArt")
        stringAdapter.toJson(writer, value.type)
        writer.name("uniqueId")
        intAdapter.toJson(writer, value.uniqueId)
        writer.name("kommId")
        stringAdapter.toJson(writer, value.communicationId)
        writer.name("counter")
        stringAdapter.toJson(writer, value.counter)
        writer.name("kommunikation")
        stringAdapter.toJson(writer, value.value)
        writer.name("laenderVorwahl")
        stringAdapter.toJson(writer, value.countryAreaCode)
        writer.name("benachrichtigung")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("benachrichtigungAktiv")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("isNurAuswahlliste")
        booleanAdapter.toJson(writer, value.isDropdownSelection)
        writer.endObject()
    }

    /**
     * The builder is given an initial capacity of 40, and the text it returns never changes.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationEntity").append(')')
    }
}
