/*
 * Immutable storage settings holding an encryption flag and an optional file store, built only
 * through Builder; its setters chain and unset values default to false and null.
 */
package io.gallero.sdk.persistence

import app.encryptedfiles.FileStore

class PageStorageConfig private constructor(
    val encryptionEnabled: Boolean,
    val fileIOProcessor: FileStore?
) {

    private constructor(builder: Builder) : this(builder.encryptionEnabled, builder.fileIOProcessor)

    class Builder {
        var fileIOProcessor: FileStore? = null
            private set
        var encryptionEnabled = false
            private set

        fun setFileIOProcessor(fileIOProcessor: FileStore) = apply { this.fileIOProcessor = fileIOProcessor }
        fun setEncryptionEnabled(enableFileEncryption: Boolean) = apply { this.encryptionEnabled = enableFileEncryption }

        fun build() = PageStorageConfig(this)
    }
}
