// Stand-in for the security-crypto-datastore library, which the registry does not serve: the members that the
// served security-crypto-datastore-preferences 1.0.0 calls, written from those calls. The store's file is the
// EncryptedFile's own, and what the store writes there is sealed with that EncryptedFile's streaming AEAD.
@file:JvmName("EncryptedDataStoreFactoryKt")

package io.github.osipxd.security.crypto

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.security.crypto.EncryptedFile
import com.google.crypto.tink.StreamingAead
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

/** The options that a caller may set for the encryption; none are read. */
class EncryptedDataStoreOptions

fun <T> DataStoreFactory.createEncrypted(
    serializer: Serializer<T>,
    corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    migrations: List<DataMigration<T>>,
    scope: CoroutineScope,
    encryptionOptions: EncryptedDataStoreOptions.() -> Unit,
    produceFile: () -> EncryptedFile,
): DataStore<T> {
    EncryptedDataStoreOptions().encryptionOptions()
    val encryptedFile by lazy(produceFile)
    val aead by lazy {
        EncryptedFile::class.java.getDeclaredField("mStreamingAead").apply { isAccessible = true }.get(encryptedFile) as StreamingAead
    }
    val associatedData by lazy { encryptedFile.file.name.toByteArray() }
    val sealed = object : Serializer<T> {
        override val defaultValue: T get() = serializer.defaultValue

        override suspend fun readFrom(input: InputStream): T =
            serializer.readFrom(aead.newDecryptingStream(input, associatedData))

        override suspend fun writeTo(t: T, output: OutputStream) {
            val encrypting = aead.newEncryptingStream(output, associatedData)
            serializer.writeTo(t, encrypting)
            encrypting.close()
        }
    }
    return create(sealed, corruptionHandler, migrations, scope) { encryptedFile.file }
}
