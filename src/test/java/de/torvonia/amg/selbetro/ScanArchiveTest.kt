package de.torvonia.amg.selbetro

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.attachment.FilePreviewData
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.R
import de.torvonia.amg.filepreview.FilePreviewActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The scan archive (A13) as the app opens it for a member: the archive lists the scans that the backend keeps,
 * a row each, named by their category; a long press opens the scan in the file preview, and deleting it there
 * removes it at the backend, so the archive opened again lists only the other scan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanArchiveTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    private fun openArchive(): View {
        val archive = Robolectric.buildActivity(SelbeTroActivity::class.java, Intent(app, SelbeTroActivity::class.java)).setup().get()
        return archive.supportFragmentManager.findFragmentByTag("SCAN_ARCHIVE_FRAGMENT")!!.requireView()
    }

    @Test
    fun listsOpensAndDeletesTheBackendsScan() {
        SignedInApp.logIn()
        val list = openArchive().findViewById<RecyclerView>(R.id.selbe_tro_list)
        // Both scans show as rows on one screen, each named by its category
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 && list.childCount > 1 }
        assertEquals(listOf("Arbeitsunfähigkeitsbescheinigung", "Kinderkrankengeld"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        val entry = list.getChildAt(0)

        entry.performLongClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(FilePreviewActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        val preview = getKoin().get<FilePreviewData>()
        assertEquals("%PDF", String(preview.fileContent!!, 0, 4))

        preview.deleteCallback!!()
        idleUntil { list.adapter?.itemCount == 1 }
        val reopened = openArchive().findViewById<RecyclerView>(R.id.selbe_tro_list)
        assertTrue(idleUntil { reopened.childCount == 1 })
        assertEquals("Kinderkrankengeld", reopened.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
    }
}
