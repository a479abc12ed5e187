/*
 * Tests the contact dialog's view model with proxy fakes that record calls into one list. The
 * navigator, the public listener and the message handler all write to calls, so assertions fix
 * their order. Authentication is faked to report the full state. The view model gets the bundle
 * manager from the feature test helpers. The tests cover the load error, the continue path and the
 * line ordering of buildContactInfo.
 */
package de.torvonia.amg.contact.viewmodel

import android.app.Application
import app.auth.UserAuthState
import app.messages.ActivityMessageHandler
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.featuresb.bare
import de.torvonia.amg.featuresb.bundleManager
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.featuresb.startFeatureDependencies
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.odatamodel.model.ContactPersonInfo
import de.torvonia.amg.repositories.selfservice.ContactPersonRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Contacting the insurer (A20): a user below the admin level gets the bundle's contact, and
 * without one the dialog reports its load error; continuing opens a new message without the
 * draft and closes the dialog; the contact person's description lines keep their line order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactInsurerTest {

    private val calls = mutableListOf<String>()
    private lateinit var dialog: ContactDialogViewModel

    @Before
    fun start() {
        // Every navigator method returns null. The argument list is recorded so that the exact
        // NewMessage arguments can be compared.
        val navigator = proxy<Navigator> { name, args -> calls += "$name:${args?.toList()}"; null }
        startFeatureDependencies(navigator, proxy<AuthSession> { name, _ -> if (name == "getState") UserAuthState.Full else null })
        dialog = ContactDialogViewModel(bundleManager(), bare(), ContactPersonRepository())
        // The listener records only the method name, so close appears without arguments.
        dialog.publicEvents.observeForever(proxy<ContactDialogListener> { name, _ -> calls += name; null })
        dialog.viewEvents.observeForever(proxy<ActivityMessageHandler> { name, args -> calls += "$name:${args?.toList()}"; null })
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun missingBundleContactReportsTheLoadError() {
        dialog.initialize()

        // The list holds exactly one call: initialize reports the internal error with the load
        // error code and nothing else.
        assertEquals(listOf("showInternalError:[${ContactDialogViewModel.CONTACT_LOAD_ERROR_CODE}]"), calls)
        assertEquals(null, dialog.uiStateLiveData.value?.address)
    }

    @Test
    fun continueOpensANewMessageWithoutTheDraftAndCloses() {
        dialog.onContinue()

        // Navigation comes first, then close. The arguments false and true match the
        // draft-ignoring mode that the compose tests use.
        assertEquals(listOf("navigateToComposeMessage:[false, true, null, null, null]", "close"), calls)
    }

    @Test
    fun descriptionLinesKeepTheirLineOrder() {
        // Each line carries its position as the fourth argument. The list below passes position 2
        // before position 1.
        fun line(n: Int, text: String?) = ContactPersonInfo("AMG", "1227", "DESCRIPTION", n, text)

        val address = dialog.buildContactInfo(null, listOf(line(2, "Team Post"), line(1, "Kundenservice")))

        // Sorting by position puts 1 Kundenservice before 2 Team Post. The two other fields are a
        // single space each.
        assertEquals(ContactDialogAddress("Kundenservice\nTeam Post", " ", " "), address)
    }
}
