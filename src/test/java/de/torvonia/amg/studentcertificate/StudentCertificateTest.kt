package de.torvonia.amg.studentcertificate

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.R
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The student certificate (A14) as the app opens it: adding a university finds the universities that the
 * backend keeps, the one chosen stands in the selection, and requesting the certificate for it at the backend
 * ends on the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudentCertificateTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun chosenUniversityIsRequestedAtTheBackend() {
        SignedInApp.logIn()
        val activity = Robolectric.buildActivity(StudentCertificateActivity::class.java, Intent(app, StudentCertificateActivity::class.java)).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        idleUntil { shown()?.view != null }
        // A tap within a second of the clock's start is ignored (setDebouncedClickListener), as a user's would be.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        shown()!!.requireView().findViewById<View>(R.id.add_new_layout).performClick()
        val university = "Heinrich-Heine-Universität Düsseldorf"
        assertTrue(idleUntil { shown()?.view?.findViewById<RecyclerView>(R.id.university_search_list)?.withText(university) != null })
        var row = shown()!!.requireView().findViewById<RecyclerView>(R.id.university_search_list).withText(university)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()

        assertTrue(idleUntil { shown()?.view?.findViewById<RecyclerView>(R.id.university_list)?.withText(university) != null })
        shown()!!.requireView().findViewById<View>(R.id.submit_university).performClick()
        assertTrue(idleUntil { shown() is UniversitySuccessFragment && shown()?.view != null })
        // The success screen says that the certificate is on its way
        val success = shown()!!.requireView().findViewById<ViewGroup>(R.id.dialog_info)
        assertTrue(success.withText("Vielen Dank!")!!.isShown)
        assertTrue(success.withText("Die Bescheinigung für die Hochschule wird Ihnen in Ihr Postfach gesendet.")!!.isShown)
    }
}
