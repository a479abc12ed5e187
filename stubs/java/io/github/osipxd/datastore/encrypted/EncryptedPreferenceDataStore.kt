// Stand-in for the encrypted-datastore-preferences library, which the registry does not serve: the members that the
// served security-crypto-datastore-preferences 1.0.0 calls (its createEncrypted), written from those calls.
@file:JvmName("EncryptedPreferenceDataStoreKt")

package io.github.osipxd.datastore.encrypted

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import okio.buffer
import okio.sink
import okio.source

/** The preferences store over [delegate]: a [DataStore] of [Preferences] already is one. */
fun PreferenceDataStore(delegate: DataStore<Preferences>): DataStore<Preferences> = delegate

private const val PREFERENCES_EXTENSION = "preferences_pb"

/** The file, which must carry the preferences' extension. */
fun checkPreferenceDataStoreFileExtension(file: File): File = file.also {
    check(it.extension == PREFERENCES_EXTENSION) {
        "File extension for file: $it does not match required extension for Preferences file: $PREFERENCES_EXTENSION"
    }
}

/** The preferences' protobuf format, read from and written to plain streams. */
val preferencesSerializer: Serializer<Preferences> = object : Serializer<Preferences> {
    override val defaultValue: Preferences get() = PreferencesSerializer.defaultValue

    override suspend fun readFrom(input: InputStream): Preferences = PreferencesSerializer.readFrom(input.source().buffer())

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val sink = output.sink().buffer()
        PreferencesSerializer.writeTo(t, sink)
        sink.flush()
    }
}
