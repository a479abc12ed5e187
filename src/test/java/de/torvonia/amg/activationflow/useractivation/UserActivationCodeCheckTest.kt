/*
 * Attaches the real input presenter to a View2 built as a java.lang.reflect.Proxy. The proxy
 * answers getActivationCode from the mutable code field and records each setSubmitButtonState call
 * as an enabled/notice pair. type sets the code, tells the presenter it changed and returns the
 * newest recorded pair, so each assertion reads the presenter's decision for one input. The
 * Connection object is the one handed to startScreenDependencies, so switching its online flag in
 * the middle of the test changes the presenter's answer.
 */
package de.torvonia.amg.activationflow.useractivation

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.activationflow.R
import de.torvonia.amg.featuresa.Connection
import de.torvonia.amg.featuresa.bare
import de.torvonia.amg.featuresa.startScreenDependencies
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.AdditionalValidationFieldRepository
import de.torvonia.amg.repositories.selfservice.UserActivationRepository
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
 * Activating the account with the user code from the letter (A5): the send button and its spoken
 * hint follow the code typed into the activation code field.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserActivationCodeCheckTest {

    private val connection = Connection(online = true)
    /**
     * Read by the presenter only through the proxy, when onCodeChanged runs.
     */
    private var code = ""
    private val buttonStates = mutableListOf<Pair<Boolean, ErrorNotice>>()

    /**
     * Any other View2 method gets null from the handler. A method with a primitive return type
     * would throw NullPointerException through the proxy, so a new call like that from the
     * presenter would fail these tests.
     */
    private val view = Proxy.newProxyInstance(
        UserActivationCodeInputPresenter.View2::class.java.classLoader,
        arrayOf(UserActivationCodeInputPresenter.View2::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getActivationCode" -> code
            "setSubmitButtonState" -> buttonStates.add(args[0] as Boolean to args[1] as ErrorNotice).let { null }
            else -> null
        }
    } as UserActivationCodeInputPresenter.View2

    private lateinit var presenter: UserActivationCodeInputPresenter

    @Before
    fun setUp() {
        startScreenDependencies(connection)
        presenter = UserActivationCodeInputPresenter(AdditionalValidationFieldRepository(), bare<InsuranceBundleManager>(), UserActivationRepository())
        presenter.attach(view)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * last() throws on an empty list, so a code change that sets no button state fails the test
     * here.
     */
    private fun type(text: String): Pair<Boolean, ErrorNotice> {
        code = text
        presenter.onCodeChanged()
        return buttonStates.last()
    }

    @Test
    fun onlyACodeOfEightCharactersOrMoreCanBeSentWhileOnline() {
        // Three spaces count as no code at all, which gives the "not entered" notice rather than
        // the length hint.
        assertEquals(false to ErrorNotice.CustomError(R.string.registration_activation_code_input_not_enter), type("   "))
        // Seven characters is one short of the minimum. Eight and nine are both accepted, so the
        // length rule is only a lower bound. An enabled button comes paired with UnknownError.
        assertEquals(false to ErrorNotice.CustomError(R.string.code_input_8_characters_hint), type("AB12CD3"))
        assertEquals(true to ErrorNotice.UnknownError, type("AB12CD34"))
        assertEquals(true to ErrorNotice.UnknownError, type("AB12CD34E"))

        // The code is the same valid one as before, but being offline now decides the result ahead
        // of the length.
        connection.online = false
        assertEquals(false to ErrorNotice.OfflineError, type("AB12CD34"))
    }
}
