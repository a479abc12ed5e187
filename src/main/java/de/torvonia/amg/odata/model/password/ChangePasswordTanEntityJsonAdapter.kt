/*
 * Converts ChangePasswordTanEntity to and from JSON with Moshi, delegating each property to an
 * adapter obtained for its type. fromJson collects values by key into locals and calls the
 * constructor directly. Because every property is nullable and has no default, no presence mask or
 * reflection is needed. toJson writes all nine keys in a fixed order.
 */
package de.torvonia.amg.odata.model.password

import de.torvonia.common.core.android.model.Password
import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

/**
 * [JsonAdapter] for [ChangePasswordTanEntity].
 */
class ChangePasswordTanEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordTanEntity>() {
    /**
     * Indices 0 to 8 here match the branches in fromJson; reordering this list without the
     * branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regionId",
        "tanId", "passwort", "userId", "rvNummer", "kvNummer", "geburtsdatum", "email",
        "statusmeldung"
    )

    /**
     * Shared by all six String properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "regionId")

    /**
     * Password conversion is left to whatever adapter the Moshi instance provides for that type.
     */
    private val passwordAdapter: JsonAdapter<Password?> =
        moshi.adapter(Password::class.java, emptySet(), "password")

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have one
     * registered for ZonedDateTime, and that adapter decides the date format of geburtsdatum.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "birthday")

    private val statusEntityAdapter: JsonAdapter<StatusEntity?> =
        moshi.adapter(StatusEntity::class.java, emptySet(), "statusMessage")

    /**
     * 45 is the exact length: 21 prefix characters, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("ChangePasswordTanEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChangePasswordTanEntity {
        // Every local starts at null, which is also the result for any key missing from the JSON.
        var regionId: String? = null
        var tanId: String? = null
        var password: Password? = null
        var userId: String? = null
        var rvNumber: String? = null
        var welreniaNumber: String? = null
        var birthday: ZonedDateTime? = null
        var email: String? = null
        var statusMessage: StatusEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is assigned twice, so the last value wins.
            when (reader.selectName(options)) {
                0 -> regionId = stringAdapter.fromJson(reader)
                1 -> tanId = stringAdapter.fromJson(reader)
                2 -> password = passwordAdapter.fromJson(reader)
                3 -> userId = stringAdapter.fromJson(reader)
                4 -> rvNumber = stringAdapter.fromJson(reader)
                5 -> welreniaNumber = stringAdapter.fromJson(reader)
                6 -> birthday = zonedDateTimeAdapter.fromJson(reader)
                7 -> email = stringAdapter.fromJson(reader)
                8 -> statusMessage = statusEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No null checks are needed before construction because every constructor parameter
        // accepts null.
        return ChangePasswordTanEntity(
            regionId = regionId,
            tanId = tanId,
            password = password,
            userId = userId,
            rvNumber = rvNumber,
            welreniaNumber = welreniaNumber,
            birthday = birthday,
            email = email,
            statusMessage = statusMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordTanEntity?) {
        // A null entity is rejected with an exception rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Output uses the same keys as the options list, so fromJson can read back what this
        // writes.
        writer.beginObject()
        writer.name("regionId")
        stringAdapter.toJson(writer, value_.regionId)
        writer.name("tanId")
        stringAdapter.toJson(writer, value_.tanId)
        writer.name("passwort")
        passwordAdapter.toJson(writer, value_.password)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("rvNummer")
        stringAdapter.toJson(writer, value_.rvNumber)
        writer.name("kvNummer")
        stringAdapter.toJson(writer, value_.welreniaNumber)
        writer.name("geburtsdatum")
        zonedDateTimeAdapter.toJson(writer, value_.birthday)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("statusmeldung")
        statusEntityAdapter.toJson(writer, value_.statusMessage)
        writer.endObject()
    }
}
