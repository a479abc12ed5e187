/*
 * Walks the forgotten-password flow end to end. The flow activity is opened from the login
 * activity, each screen is awaited as the fragment in the container, its fields are filled and its
 * button is tapped. The first pass goes from the selection screen through user data and the
 * security question to code delivery. The code is then read from the last letter the backend
 * recorded. A second pass enters that code, validates the user name and sets a new password. A
 * fresh login with that password must then reach the basic auth state.
 */
package de.torvonia.amg.feature.passwordforgotten

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.feature.passwordforgotten.redefine.PasswordChangeSuccessFragment
import de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenNewPasswordFragment
import de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationFragment
import de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragment
import de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserDataInputFragment
import de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragment
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragment
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.login.LoginActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import java.util.concurrent.TimeUnit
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
 * Job A7: max.muster has forgotten his password. Through the screens as the navigator opens them he names himself,
 * answers his security question (a wrong answer is refused at the answer), gets the code by letter, enters it with
 * his user name and sets a new password, which then logs in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordForgottenTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    /**
     * The fragment currently in the container, or null while none is attached.
     */
    private fun FragmentActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    private inline fun <reified F : Fragment> FragmentActivity.await(): View {
        // Idles until the expected fragment type is shown and has a view. If that fails, the
        // message names the fragment that was shown instead.
        assertTrue("${F::class.simpleName} shown, not ${shown()}", SignedInApp.idleUntil { shown() is F && shown()!!.view != null })
        // requireView is safe to call here because the wait above only succeeds once the view
        // exists.
        return shown()!!.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<InputBoxEditText>(id).setText(text)

    /** A tap as a user makes it: more than a second after the last one. */
    private fun View.tap(id: Int) {
        // Advances the main looper clock by 1100 ms before each click, so consecutive taps are
        // more than a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        findViewById<View>(id).performClick()
    }

    /** The login screen as the app opens it (what the last screen opened is passed over). */
    private fun openLogin(): FragmentActivity {
        // Drains every intent already started, so the one read after LoginActivity.start is the
        // login's own.
        while (shadowOf(app).nextStartedActivity != null) continue
        LoginActivity.start(app, false, false)
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The forgotten password, opened from the login as the navigator opens it. */
    private fun openFlow(): FragmentActivity {
        // The flow is started from the login activity, and the intent this records is the one the
        // flow activity is built from.
        PasswordForgottenActivity.start(openLogin())
        return Robolectric.buildActivity(PasswordForgottenActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun theSecurityQuestionAndTheLettersCodeLeadToANewPasswordThatLogsIn() {
        val bundles = getKoin().get<InsuranceBundleManager>()
        // Each load waits up to 60 seconds, in this order: root bundle, insurer choice, insurer
        // bundle.
        assertTrue(bundles.loadRootBundle().blockingAwait(60, TimeUnit.SECONDS))
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        assertTrue(bundles.loadInsuranceBundle().blockingAwait(60, TimeUnit.SECONDS))

        var flow = openFlow()
        flow.await<PasswordForgottenSelectionFragment>().tap(R.id.reset_password_button)
        flow.await<PasswordForgottenUserDataInputFragment>().apply {
            type(R.id.username, "max.muster")
            type(R.id.first_name, "Max")
            type(R.id.last_name, "Muster")
            type(R.id.welrenia_number, "A123456780")
            tap(R.id.submit_button)
        }
        flow.await<SecurityQuestionFragment>().apply {
            assertEquals("Wie hieß Ihr erstes Haustier?", findViewById<TextView>(R.id.question_value).text.toString())
            type(R.id.answer, "Hasso")
            tap(R.id.submit_button)
            val answer = findViewById<InputBoxEditText>(R.id.answer)
            // Polls the answer field, since the refusal appears only after the submit has been
            // processed.
            assertTrue("a wrong answer is refused", SignedInApp.idleUntil { answer.getError() != null })
            assertEquals(app.getString(R.string.error_check_single_input), answer.getError().toString())
            // Typing replaces the wrong answer, and the second submit moves on to code delivery.
            type(R.id.answer, "Bello")
            tap(R.id.submit_button)
        }
        flow.await<CodeDeliveryFragment>().tap(R.id.submit_button)

        // With the letter, back to the forgotten password as the login opens it: its code, then the user name.
        val letter = backend.sent.last()
        // The letter's text ends with the code, so its last eight characters are used as the code
        // below.
        assertTrue(letter, letter.startsWith("Brief an Max Muster: Ihr Code lautet "))
        // flow is reassigned, so the later awaits look at the new activity and not the first one.
        flow = openFlow()
        flow.await<PasswordForgottenSelectionFragment>().apply {
            // Sets the whole code on the view at once instead of typing each digit.
            findViewById<CodeInputView>(R.id.code_input).setCode(letter.takeLast(8))
            tap(R.id.continue_button)
        }
        flow.await<PersonalDataValidationFragment>().apply {
            type(R.id.username, "max.muster")
            tap(R.id.submit_button)
        }
        flow.await<PasswordForgottenNewPasswordFragment>().apply {
            type(R.id.new_password, "Neu5678!x")
            type(R.id.new_password_repeat, "Neu5678!x")
            tap(R.id.submit_button)
        }
        // Reaching the success screen is itself the check; nothing on it is read.
        flow.await<PasswordChangeSuccessFragment>()

        // Any fragment is accepted, because the login screen's fragment type is not checked; its
        // fields are found by id.
        openLogin().await<Fragment>().apply {
            type(R.id.username_input, "max.muster")
            type(R.id.password_input, "Neu5678!x")
            tap(R.id.login_button)
            val password = findViewById<InputBoxEditText>(R.id.password_input)
            // Stops waiting on either outcome: a state other than logged out, or an error on the
            // password field. A refused login therefore ends the wait quickly, and the assertion
            // message shows the error.
            SignedInApp.idleUntil { getKoin().get<AuthSession>().state != UserAuthState.LoggedOut || password.getError() != null }
            assertEquals("shown: ${password.getError()}", UserAuthState.Basic, getKoin().get<AuthSession>().state)
        }
    }
}
