/*
 * Drives the presenter directly, with a view built as a dynamic proxy that records each call as
 * its method name and first argument, so assertions read the latest value passed to a named view
 * method. setUp starts Koin through startScreenDependencies with a Connection whose online flag
 * the test can change, then builds the presenter and attaches the view. tearDown stops Koin so the
 * next test can start it again. One test checks the submit button and connection notice for
 * incomplete, complete and offline input. The other checks that a malformed insurance number on
 * submit produces a single message and no other view call.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.featuresa.Connection
import de.torvonia.amg.featuresa.startScreenDependencies
import de.torvonia.amg.repositories.management.InsuranceRepository
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository
import de.torvonia.common.core.android.Message
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import ui.message.ErrorNotice

/**
 * The forgotten password (A7), its first step: the user's name, login and insurance number from
 * the card identify the account.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PasswordForgottenUserDataTest {

    /**
     * Mutable on purpose: the first test sets online to false partway through, and the next
     * updateViewState sees it because the Connection's NetworkStatusApi reads the field on each
     * call.
     */
    private val connection = Connection(online = true)
    /**
     * Recorded in call order; a view method without arguments is stored with null as its value.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /**
     * Every view method is answered with null, which fits methods with no result or an object
     * result; a method returning a primitive would throw on that null.
     */
    private val view = Proxy.newProxyInstance(
        PasswordForgottenPresenter.PasswordForgottenView::class.java.classLoader,
        arrayOf(PasswordForgottenPresenter.PasswordForgottenView::class.java)
    ) { _, method, args ->
        calls += method.name to args?.firstOrNull()
        null
    } as PasswordForgottenPresenter.PasswordForgottenView

    private lateinit var presenter: PasswordForgottenPresenter

    @Before
    fun setUp() {
        // Koin is started before the presenter is built, so anything the presenter resolves from
        // Koin at construction is already registered.
        startScreenDependencies(connection)
        presenter = PasswordForgottenPresenter(ForgetPasswordRepository(), InsuranceRepository())
        // Attached before any update, so the view calls that updates trigger are recorded.
        presenter.attach(view)
    }

    @After
    fun tearDown() {
        // startKoin fails if Koin is still running, so each test must stop what setUp started.
        stopKoin()
    }

    /**
     * Returns the argument of the most recent call to the named method; it throws
     * NoSuchElementException if that method was never called.
     */
    private fun last(name: String) = calls.last { it.first == name }.second

    @Test
    fun allFourFieldsAndAConnectionAreNeededToSend() {
        // The third field is empty, so sending stays disabled and the notice is the missing-fields
        // one.
        presenter.updateViewState(PasswordForgottenUserData("maxmuster", "Max", "", "A123456780"))
        assertEquals(false, last("setSubmitEnabled"))
        assertEquals(ErrorNotice.MissingFieldsError, last("showConnectionState"))

        presenter.updateViewState(PasswordForgottenUserData("maxmuster", "Max", "Muster", "A123456780"))
        assertEquals(true, last("setSubmitEnabled"))
        // With all four fields filled while online, the notice the view receives is UnknownError.
        assertEquals(ErrorNotice.UnknownError, last("showConnectionState"))

        connection.online = false
        // Offline with the same empty field, the notice is OfflineError, not MissingFieldsError,
        // so being offline takes precedence over missing fields.
        presenter.updateViewState(PasswordForgottenUserData("maxmuster", "Max", "", "A123456780"))
        assertEquals(false, last("setSubmitEnabled"))
        assertEquals(ErrorNotice.OfflineError, last("showConnectionState"))
    }

    @Test
    fun aMalformedInsuranceNumberIsRejectedBeforeAnyRequest() {
        // Here the letter comes last, where the number accepted above starts with a letter.
        presenter.updateViewState(PasswordForgottenUserData("maxmuster", "Max", "Muster", "123456789A"))
        // Cleared so that only the calls caused by the submit are left to compare.
        calls.clear()

        presenter.onSubmitAction()

        // The whole list is compared, so any other view call on submit, such as a loading state,
        // fails the test.
        assertEquals(listOf("showMessage" to Message.Id(R.string.password_forgotten_error_at_least_one_input_wrong)), calls)
    }
}
