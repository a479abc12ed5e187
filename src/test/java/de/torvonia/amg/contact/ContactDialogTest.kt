/*
 * Opens the dashboard for a signed-in user, triggers the contact action and finds the resulting
 * dialog fragment by tag. It waits for the address and compares the whole address block. It then
 * toggles the opening hours and checks that they become visible with their two lines, and that the
 * dialog is still added afterwards.
 */
package de.torvonia.amg.contact

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.dashboard.ShowContactDialogAction
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Contacting the insurer (A20) from the dashboard's contact action: the dialog stays open with the insurer's
 * address from its bundle, and its opening-hours toggle shows the hours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactDialogTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun dialogShowsTheInsurersAddressAndOpeningHours() {
        SignedInApp.logIn()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardActivity.createIntent(app)).setup().get()
        ShowContactDialogAction(dashboard).invoke()
        // The tag is the dialog's simple class name. The lookup gives null until the fragment is
        // added.
        fun dialog() = dashboard.supportFragmentManager.findFragmentByTag(ContactDialog::class.java.simpleName) as ContactDialog?
        fun text(id: Int) = dialog()?.view?.findViewById<TextView>(id)

        // The address arrives later than the dialog, so the test idles until the street appears
        // instead of reading it once.
        assertTrue(idleUntil { text(R.id.contact_address)?.text?.contains("Hafenstraße 12") == true })
        // The block is the name, a blank line, the street, then postcode and city, joined with
        // newlines.
        assertEquals("Musterkasse Nord\n\nHafenstraße 12\n20457 Hamburg", text(R.id.contact_address)!!.text.toString())
        text(R.id.contact_opening_hours_button)!!.performClick()
        assertEquals(View.VISIBLE, text(R.id.contact_opening_hours_info_text)!!.visibility)
        assertEquals("Monday: 8-18\nFriday: 8-14", text(R.id.contact_opening_hours_info_text)!!.text.toString())
        // The dialog is still added after the toggle, so showing the hours does not close it.
        assertTrue(dialog()!!.isAdded)
    }
}
