/*
 * Reads and writes CredentialsData as a JSON object, delegating each field to Moshi's adapter for
 * its type. fromJson accepts fields in any order, ignores unknown keys and builds the object only
 * once the object is fully read. toJson writes login then password and rejects a null value.
 */
package de.torvonia.common.network.base.credentials

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.credentials.Username
import de.torvonia.common.core.android.model.Password

class CredentialsDataJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsData>() {
    /**
     * Positions in this list are what selectName returns, so 0 means login and 1 means password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "password")

    private val loginAdapter: JsonAdapter<Username> =
        moshi.adapter(
            Username::class.java,
            emptySet(),
            "login",
        )

    private val passwordAdapter: JsonAdapter<Password> =
        moshi.adapter(
            Password::class.java,
            emptySet(),
            "password",
        )

    override fun fromJson(reader: JsonReader): CredentialsData {
        reader.beginObject()
        var login: Username? = null
        var password: Password? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options returns -1, and its name and value are skipped so
                    // later fields still parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A login that is present but JSON null fails here, and a repeated login key
                    // overwrites the earlier value.
                    login =
                        loginAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("login", "login", reader)
                }

                1 -> {
                    password =
                        passwordAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("password", "password", reader)
                }
            }
        }
        reader.endObject()
        // Any field never seen is still null and raises a missing-property error, so {"login":"a"}
        // fails on password.
        return CredentialsData(
            login = login ?: throw Util.missingProperty("login", "login", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        loginAdapter.toJson(writer, value_.login)

        writer.name("password")
        passwordAdapter.toJson(writer, value_.password)

        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CredentialsData").append(')')
    }
}
