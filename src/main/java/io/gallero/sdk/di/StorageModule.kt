/*
 * Builds, as Dagger singletons tied to one Application, the page storage, the draft-page storage
 * and the file store that reads and writes page images. Two mutable companion fields hold the
 * configuration, and the provider methods read them only when the component first asks for each
 * binding. So the static setters must be called before that first injection; later calls leave
 * already created singletons unchanged. Page and draft storage both pick their implementation by
 * whether the default shared preferences contain the "CUSTOM_SDK_FILES_PATH" key. The one
 * FileStore made here is shared by PageManager, DraftPageStorageImpl and the ImageFileIOProcessor
 * binding.
 */
package io.gallero.sdk.di

import android.app.Application
import android.preference.PreferenceManager
import javax.inject.Singleton
import app.encryptedfiles.EncryptedFileStore
import app.encryptedfiles.FileStore
import app.encryptedfiles.ImageFileIOProcessor
import app.encryptedfiles.PlainImageFileProcessor
import io.gallero.sdk.exceptions.crypto.EncryptionInitException
import io.gallero.sdk.persistence.AbstractDraftPageStorage
import io.gallero.sdk.persistence.CustomPathPageStorage
import io.gallero.sdk.persistence.DraftPageStorage
import io.gallero.sdk.persistence.DraftPageStorageImpl
import io.gallero.sdk.persistence.DraftPageStorageProcessor
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.persistence.PageProcessor
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageConfig
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.persistence.SnappingPageStorage
import io.gallero.sdk.persistence.InternalSnappingPageStorage
import dagger.Module
import dagger.Provides
@Module
class StorageModule(private val application: Application) {

    /**
     * Returns an instance of [DraftPageStorageImpl]. Needed for working with draft images.
     */
    @Singleton
    @Provides
    fun createDraftPageStorageProcessor(
        draftPageStorageProcessor: DraftPageStorageProcessor,
        draftPageStorage: AbstractDraftPageStorage,
        fileIOProcessor: FileStore
    ) =
        DraftPageStorageImpl(
            draftPageStorageProcessor,
            draftPageStorage,
            fileIOProcessor
        )

    /**
     * Returns an instance of an object which provides draft images storage.
     */
    @Singleton
    @Provides
    fun createDraftPageStorage(
        pageStorageSettings: PageStorageSettings
    ): AbstractDraftPageStorage =
        if (PreferenceManager.getDefaultSharedPreferences(application)
                .contains("CUSTOM_SDK_FILES_PATH")
        ) {
            // Only the presence of the key is checked, not its value, so a stored key with any
            // value selects the custom-path storage.
            CustomPathPageStorage(application, pageStorageSettings)
        } else {
            DraftPageStorage(application, pageStorageSettings)
        }

    /**
     * Returns a [FileStore] implementation needed for working with page images.
     *
     * Uses the plain or the encrypted implementation depending on the file storage settings.
     */
    @Singleton
    @Provides
    fun createFileIOProcessor(): FileStore = when {
        // The flag comes from the companion configuration, which is false by default, so without a
        // call to setFileStorageSettings the plain processor is used.
        fileStorageSettings.encryptionEnabled -> {
            // Crypto Module
            fileStorageSettings.fileIOProcessor ?: try {
                EncryptedFileStore(application)
            } catch (ncdfe: NoClassDefFoundError) {
                throw EncryptionInitException(
                    "Could not initialize an encrypted image storage! " +
                            "Please, check that you added dependency on io.gallero:sdk-crypto-persistence:VERSION"
                )
            }
        }
        else -> PlainImageFileProcessor(application)
    }

    /**
     * Returns the same singleton FileStore under the ImageFileIOProcessor type, so code injecting
     * either type shares one instance instead of getting a second store.
     */
    @Singleton
    @Provides
    fun toFileIOProcessor(fileIOProcessor: FileStore): ImageFileIOProcessor = fileIOProcessor

    /**
     * Returns an instance of [PageManager]. Needed for working with images.
     */
    @Singleton
    @Provides
    fun createPageStorageProcessor(
        pageStorageProcessor: PageProcessor,
        pageStorage: PageStorage,
        fileIOProcessor: FileStore
    ) =
        PageManager(pageStorageProcessor, pageStorage, fileIOProcessor)

    /**
     * Returns an instance of an object which provides images storage.
     */
    @Singleton
    @Provides
    fun createPageStorage(
        pageStorageSettings: PageStorageSettings
    ): PageStorage =
        if (PreferenceManager.getDefaultSharedPreferences(application)
                .contains("CUSTOM_SDK_FILES_PATH")
        ) {
            // Uses the same preference key as createDraftPageStorage, so the page storage and
            // draft storage choices switch together.
            SnappingPageStorage(application, pageStorageSettings)
        } else {
            InternalSnappingPageStorage(application, pageStorageSettings)
        }

    /**
     * Returns settings for persisting scanned pages.
     */
    @Singleton
    @Provides
    fun providePageStorageSettings() = pageStorageSettings ?: PageStorageSettings.Builder().build()


    companion object {

        // Stays null until setPageStorageSettings is called, and providePageStorageSettings then
        // falls back to a default-built PageStorageSettings.
        private var pageStorageSettings: PageStorageSettings? = null

        // Starts with encryption disabled, which makes createFileIOProcessor return the plain
        // image processor unless the configuration is replaced.
        private var fileStorageSettings = PageStorageConfig.Builder()
            .setEncryptionEnabled(false)
            .build()

        /**
         * Setup storage configuration.
         */
        @JvmStatic
        fun setFileStorageSettings(fileStorageSettings: PageStorageConfig) {
            // With @JvmStatic, Java callers can call this as a static method on StorageModule. It
            // takes effect only if called before the FileStore singleton is first created.
            this.fileStorageSettings = fileStorageSettings
        }

        /**
         * Setup storage configuration.
         */
        @JvmStatic
        fun setPageStorageSettings(pageStorageSettings: PageStorageSettings) {
            this.pageStorageSettings = pageStorageSettings
        }
    }
}
