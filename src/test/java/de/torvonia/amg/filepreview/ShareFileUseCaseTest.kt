/*
 * Runs ShareFileUseCase on a plain Application, with every dispatcher set to Unconfined, so its
 * suspend write runs on the test thread inside runBlocking. The test writes a three-byte file and
 * then builds a share chooser for it. It checks that the file landed in a folder named share with
 * all three bytes. It also checks that the shared intent carries a content Uri whose authority is
 * appPackage.
 */
package de.torvonia.amg.filepreview

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.feature.environment.appPackage
import de.torvonia.amg.filepreview.usecases.ShareFileUseCase
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareFileUseCaseTest {
    private val application: Application = ApplicationProvider.getApplicationContext()

    /**
     * Unconfined runs each coroutine on the calling thread until it suspends, so main, io and
     * default work all happen in the test.
     */
    private val dispatchers = object : DispatcherProvider {
        override val mainImmediate = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    @Test
    fun fileIsWrittenToTheShareFolderAndSharedThroughTheAppsFileProvider() {
        val useCase = ShareFileUseCase(application, dispatchers)
        // AmgApplication creates the share folder at start; the plain Application here does not.
        java.io.File(application.filesDir, "share").mkdirs()

        // The use case gets filesDir, yet the file's parent is named share, so the use case puts
        // it in that subfolder.
        val file = runBlocking { useCase.writeContentFile(application.filesDir, "Anhang.pdf", byteArrayOf(1, 2, 3)) }
        // The result may be null, which the assertNotNull below checks.
        val chooser = useCase.createShareIntent("Teilen", file, appPackage)

        assertEquals("share", file.parentFile?.name)
        assertEquals(3L, file.length())
        assertNotNull(chooser)
        // A chooser wraps the intent it offers in EXTRA_INTENT, so the sharing intent is read from
        // there.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The authority matching appPackage shows that the Uri comes from the app's own
        // FileProvider.
        assertEquals(appPackage, uri.authority)
    }
}
