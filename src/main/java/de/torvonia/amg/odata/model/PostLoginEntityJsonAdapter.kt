/*
 * Turns a JSON object with the keys benutzername, hatGeraetcode, hatRegtan, ogsAktiv,
 * ogsAktivMethod, hatPasswortfrage and regionId into a PostLoginEntity, and turns one back into
 * JSON. fromJson walks the object once and matches each key against the options table. It hands
 * each value to one of three shared adapters and builds the entity only after the closing brace.
 * Five keys are required and must be non-null, while ogsAktivMethod and regionId may be absent or
 * null. toJson writes the same seven keys in the same order.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostLoginEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PostLoginEntity>() {
    /**
     * selectName gives each key the index of its place in this table, so the when branches in
     * fromJson depend on this order and must change together with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("benutzername",
            "hatGeraetcode",
            "hatRegtan",
            "ogsAktiv",
            "ogsAktivMethod",
            "hatPasswortfrage",
            "regionId")

    /**
     * This adapter serves benutzername only: the nullable string keys use stringOrNullAdapter, and
     * the four Boolean keys share nonNullBooleanAdapter.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "username")

    private val nonNullBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasDeviceCode")

    private val stringOrNullAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ogsActiveMethod")

    override fun fromJson(reader: JsonReader): PostLoginEntity {
        // Each local starts as null to mean the key has not been seen yet, which lets the checks
        // after endObject tell a missing key from a present one.
        var username: String? = null

        var hasDeviceCode: Boolean? = null

        var hasRegtan: Boolean? = null

        var ogsActiv: Boolean? = null

        var ogsActiveMethod: String? = null

        var hasPasswordQuestion: Boolean? = null

        var regionId: String? = null


        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // A later duplicate key overwrites an earlier value, and if the adapter yields
                // null, unexpectedNull reports both the property name and the JSON key.
                0 -> username = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "benutzername", reader)
                1 -> hasDeviceCode = nonNullBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDeviceCode", "hatGeraetcode", reader)
                2 -> hasRegtan = nonNullBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRegtan", "hatRegtan", reader)
                3 -> ogsActiv = nonNullBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ogsActiv", "ogsAktiv", reader)
                // For this nullable key an explicit JSON null is stored as it is, so it ends the
                // same way as an absent key.
                4 -> ogsActiveMethod = stringOrNullAdapter.fromJson(reader)
                5 -> hasPasswordQuestion = nonNullBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPasswordQuestion", "hatPasswortfrage", reader)
                6 -> regionId = stringOrNullAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }


        }
        reader.endObject()
        // Any required value still null here was never present in the object, so missingProperty
        // is thrown, while the two nullable values pass through unchecked.
        return PostLoginEntity(
                username ?: throw Util.missingProperty("username", "benutzername", reader),
                hasDeviceCode ?: throw Util.missingProperty("hasDeviceCode", "hatGeraetcode", reader),
                hasRegtan ?: throw Util.missingProperty("hasRegtan", "hatRegtan", reader),
                ogsActiv ?: throw Util.missingProperty("ogsActiv", "ogsAktiv", reader),
                ogsActiveMethod,
                hasPasswordQuestion ?: throw Util.missingProperty("hasPasswordQuestion", "hatPasswortfrage", reader),
                regionId)
    }

    override fun toJson(writer: JsonWriter, value_: PostLoginEntity?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("benutzername");nonNullStringAdapter.toJson(writer, value_.username)
        writer.name("hatGeraetcode");nonNullBooleanAdapter.toJson(writer, value_.hasDeviceCode)
        writer.name("hatRegtan");nonNullBooleanAdapter.toJson(writer, value_.hasRegtan)
        writer.name("ogsAktiv");nonNullBooleanAdapter.toJson(writer, value_.ogsActiv)
        writer.name("ogsAktivMethod");stringOrNullAdapter.toJson(writer, value_.ogsActiveMethod)
        writer.name("hatPasswortfrage");nonNullBooleanAdapter.toJson(writer, value_.hasPasswordQuestion)
        writer.name("regionId");stringOrNullAdapter.toJson(writer, value_.regionId)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
     * PostLoginEntity and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PostLoginEntity").append(')')
    }
}
