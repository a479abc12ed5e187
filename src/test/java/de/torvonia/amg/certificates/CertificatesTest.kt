/*
 * Drives the certificates screen end to end under Robolectric. It builds the activity and asks the
 * navigator held in Koin to show the tax office form, then waits for the years radio group to
 * fill. It then picks a year, presses the request button and checks the success fragment's message
 * text. Every step reads the container's current fragment again, because each navigation replaces
 * it.
 */
package de.torvonia.amg.certificates

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.R
import de.torvonia.amg.certificates.taxoffice.TaxOfficeCertificateFragment
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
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
 * The certificates (A14) as the app opens them: the tax office certificate, chosen in the overview (whose choice
 * opens it through the certificates' navigator), offers the backend's years; one year requested at the backend
 * ends on the success screen with the backend's message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CertificatesTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun taxOfficeCertificateIsRequestedAndItsSuccessShows() {
        SignedInApp.logIn()
        val activity = Robolectric.buildActivity(CertificatesActivity::class.java, Intent(app, CertificatesActivity::class.java)).setup().get()
        // This is looked up afresh on each call, since the container's fragment changes from the
        // overview to the tax office form and then to the success screen.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        getKoin().get<CertificatesNavigator>().showTaxOffice()
        val years = { shown()?.view?.findViewById<RadioGroup>(R.id.tax_office_years_radio_group) }
        // The wait needs both the right fragment and at least one year button. A missing group
        // counts as 0 children and keeps the wait going.
        assertTrue(idleUntil { shown() is TaxOfficeCertificateFragment && (years()?.childCount ?: 0) > 0 })
        // Two more seconds of virtual main-looper time pass after the years appear, so main-thread
        // work scheduled within that span has run before a year is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        years()!!.check(0)
        shown()!!.requireView().findViewById<View>(R.id.certificate_request_button).performClick()

        // The success fragment must be current and have its view created before its message text
        // can be read.
        assertTrue(idleUntil { shown() is CertificatesSuccessFragment && shown()?.view != null })
        assertEquals(
            "Die Bescheinigung für das Finanzamt wird Ihnen in Ihr Postfach gesendet.",
            shown()!!.requireView().findViewById<TextView>(R.id.message).text.toString(),
        )
    }
}
