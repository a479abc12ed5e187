package de.torvonia.amg.mydata

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.mydata.changeable.DataChangeActivity
import de.torvonia.amg.mydata.personaldetails.PersonalDetailsFragment
import de.torvonia.amg.repositories.selfservice.communication.CommunicationRepository
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * My data (A15) as the member changes the address: from the personal data's address section to its edit form,
 * where an emptied street is marked, then a valid address through the check and the confirmation to the backend,
 * after which the address section shows it (the change needs the second factor's session: the member's device is
 * activated as the activation flow leaves it). The contact section shows the member's e-mail, and a changed mobile
 * number is kept. The personal details' edit form offers the backend's titles at its title, within the one form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressChangeTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    private fun FragmentActivity.shown(): View? = supportFragmentManager.findFragmentById(R.id.fragment_container)?.view
    private fun FragmentActivity.box(id: Int): InputBoxEditText? = shown()?.findViewById(id)
    private fun FragmentActivity.texts(v: View? = shown()): String = when {
        v is InputBoxEditText -> "[${v.string}${v.inputLayout.error?.let { " !$it" } ?: ""}]"
        v is TextView && v.isShown -> v.text.toString()
        v is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    /** My data's personal data with its [section] opened, as the member taps them. */
    private fun openSection(section: Int): FragmentActivity {
        val myData = Robolectric.buildActivity(MyDataActivity::class.java, MyDataActivity.createIntent(app)).setup().get()
        getKoin().get<MyDataNavigator>().openServices()
        assertTrue(idleUntil { myData.shown()?.findViewById<View>(section) != null })
        tap(myData.shown()!!.findViewById(section))
        assertTrue(myData.texts(), idleUntil { myData.shown()?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_edit) != null })
        return myData
    }

    private fun edit(myData: FragmentActivity): ActivityController<DataChangeActivity> {
        myData.shown()!!.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DataChangeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DataChangeActivity::class.java, intent).setup()
    }

    @Test
    fun validAddressReachesTheBackendAndShowsWhileAnEmptyStreetIsMarked() {
        SignedInApp.logIn()
        SignedInApp.activateDevice(backend)
        val myData = openSection(R.id.address_button)
        assertTrue(myData.texts(), idleUntil { myData.box(R.id.street)?.string == "Musterstraße" })

        val screen = edit(myData)
        val change = screen.get()
        assertTrue(change.texts(), idleUntil { change.box(R.id.street)?.string == "Musterstraße" })

        change.box(R.id.street)!!.setText("")
        assertNotNull(change.box(R.id.street)!!.inputLayout.error)
        change.box(R.id.street)!!.setText("Königsallee")
        change.box(R.id.house_number)!!.setText("12")
        change.box(R.id.post_code)!!.setText("40212")
        tap(change.shown()!!.findViewById(R.id.submit_button))
        assertTrue(change.texts(), idleUntil { change.shown()?.findViewById<TextView>(R.id.new_address)?.text?.startsWith("Königsallee 12") == true })
        // The member leaves the app at the confirmation and comes back: the form behind it saves its state without its view.
        screen.pause().stop().saveInstanceState(Bundle()).restart().resume()
        tap(change.shown()!!.findViewById(R.id.submit_button))
        assertTrue(change.texts(), idleUntil { change.shown()?.findViewById<View>(R.id.message) != null })

        assertTrue(myData.texts(), idleUntil { myData.box(R.id.street)?.string == "Königsallee" && myData.box(R.id.post_code)?.string == "40212" })
    }

    @Test
    fun contactShowsTheEmailAndAChangedNumberIsKept() {
        SignedInApp.logIn()
        val myData = openSection(R.id.contact_button)
        assertTrue(myData.texts(), idleUntil { "max.muster@example.org" in myData.texts() && "1761234567" in myData.texts() })

        val change = edit(myData).get()
        fun boxes(v: View? = change.shown()): List<InputBoxEditText> = when (v) {
            is InputBoxEditText -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { boxes(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(change.texts(), idleUntil { boxes().any { it.string == "1761234567" } })
        boxes().first { it.string == "1761234567" }.setText("1769876543")
        tap(change.shown()!!.findViewById(R.id.continue_button))
        assertTrue(change.texts(), idleUntil { change.shown()?.findViewById<View>(R.id.new_communication) != null })
        tap(change.shown()!!.findViewById(R.id.submit_button))
        assertTrue(change.texts(), idleUntil { change.shown()?.findViewById<View>(R.id.message) != null })
        assertTrue(getKoin().get<CommunicationRepository>().fetchCommunications().blockingGet().any { it.value == "1769876543" })
    }

    @Test
    fun personalDetailsTitleDropdownListsTheTitlesWithoutASecondForm() {
        SignedInApp.logIn()
        val change = edit(openSection(R.id.personal_details_button)).get()
        // The form fetches the dropdowns' lists (the name additions among them) as it opens.
        val form = change.supportFragmentManager.findFragmentById(R.id.fragment_container) as PersonalDetailsFragment
        assertTrue(change.texts(), idleUntil { form.presenter.hasAllReferenceData() })

        tap(change.box(R.id.title)!!.editText)
        fun offered() = change.supportFragmentManager.findFragmentByTag("DROPDOWN_DIALOG")?.view?.findViewById<ViewGroup>(R.id.list)
            ?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }
        // The empty choice, then the stand-in's one title (its prefix is "von", its suffix "Freiherr").
        assertTrue("${offered()}", idleUntil { offered() == listOf("", "Dr.") })
        // The dropdown opens on the form itself: no second edit form is started behind it.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
