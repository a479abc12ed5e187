/*
 * Checks that StorageProvider storages encrypt what they write and decrypt it on read, and that
 * storages flagged for removal live in a separate temp folder that remove clears.
 * AndroidKeyStoreStandIn is installed before each test, ahead of creating any storage.
 */
package de.torvonia.common.data.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import hosting.AndroidKeyStoreStandIn
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedStorageTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val secret = "IBAN DE02120300000000202051".toByteArray()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun secureStorageWritesCipherTextAndReadsThePlainDataBack() {
        val storage = StorageProvider(context).createStorage(ResourceName(ProjectCode.ProjectCodeThree, "network", "bankData"))

        storage.write(secret)

        // The file name joins the project's prefix with the ResourceName parts: ProjectCodeThree
        // gives acl-network-bankData here, and ProjectCodeOne gives amg-login-sessionData in the
        // next test.
        val file = File(context.filesDir, "filestorage/acl-network-bankData")
        assertTrue(file.exists())
        // ISO_8859_1 maps each byte to one character, so any ciphertext decodes without loss and
        // the plain account text can be searched for in the raw bytes.
        assertFalse(String(file.readBytes(), Charsets.ISO_8859_1).contains("DE02120300000000202051"))
        assertArrayEquals(secret, storage.read())
    }

    @Test
    fun storageFlaggedForRemovalLivesInTheTempFolderAndIsGoneAfterRemove() {
        val storage = StorageProvider(context).createStorage(
            ResourceName(ProjectCode.ProjectCodeOne, "login", "sessionData"),
            removeOnStartOrLogout = true,
        )
        storage.write(secret)
        assertTrue(File(context.filesDir, "filestorage/temp/amg-login-sessionData").exists())

        // remove reports true once the file is deleted; reading afterwards throws rather than
        // returning empty data.
        assertTrue(storage.remove())

        assertFalse(storage.exists())
        assertThrows(FileNotFoundException::class.java) { storage.read() }
    }

}
