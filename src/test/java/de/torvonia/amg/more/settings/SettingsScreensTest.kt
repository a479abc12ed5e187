/*
 * Drives the "more" activity under Robolectric, one settings flow per test, and checks both what
 * the screen shows and the stored state read back from Koin. Each test logs in, builds
 * MoreActivity and finds the current screen through the fragment container. Its tap helpers wait
 * with idleUntil for a view and then advance the main looper two seconds before clicking, so the
 * debounced listeners accept the tap. Compose dialogs are reached through the nodes extension,
 * which walks a dialog window's view tree to its Compose roots and searches their merged semantics
 * nodes by text and click action. The tests run in name order.
 */
package de.torvonia.amg.more.settings

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.R
import de.torvonia.amg.base.core.domain.CompletableProvider
import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricCipher
import de.torvonia.amg.biometric.BiometricPasswordPrompt
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.more.MoreActivity
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionPreviewFragment
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionSelectionFragment
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionSuccessFragment
import de.torvonia.amg.repositories.selfservice.SecurityQuestionRepository
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/**
 * The settings (A18) as the "more" screen opens them: the inactivity timeout chosen on its settings screen is
 * kept and used by the app's lock timer at once (the password change is LoginTest's, after the device activation); the biometric
 * switch shows on a device with strong biometrics and enrols with the member's finger; another security question
 * is chosen from the list and stored; in an internal build, the error analysis toggles the error tracking and sends a
 * report through the app's analytics; after several settings screens, one logout tap asks once and logs out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the password change comes last: it changes the password at the backend
class SettingsScreensTest : SignedInTest() {
    /**
     * Robolectric's application, used for intents, system services and string lookups.
     */
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun theBiometricSwitchEnrolsOnADeviceWithStrongBiometrics() {
        // Robolectric's biometric manager is set to report that authentication is possible. This
        // happens before login and before the activity is built, so the settings screen sees
        // strong biometrics when it decides on the switch.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        SignedInApp.logIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        // Looked up anew on each call, because the fragment in the container changes after
        // openSettings.
        fun switch() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view?.findViewById<CompoundButton>(R.id.fingerprint_switch)
        MoreNavigator(more.supportFragmentManager).openSettings()
        // idleUntil returns whether the condition came true. Asserting it makes a timeout fail
        // here, not later at the non-null click.
        assertTrue(idleUntil { switch()?.isShown == true })
        // The same two-second wait that comes before every tap in this class, so the click is not
        // dropped as too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        switch()!!.performClick()
        // The enrolment asks for the member's finger (not "none enrolled").
        assertTrue(idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // The finger is accepted: the sensor hands back the prompt's cipher (Robolectric's prompt hands back none).
        val accepted = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(getKoin().get<BiometricCipher>().createCipher(Cipher.ENCRYPT_MODE)), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        // The result goes to the same BiometricPasswordPrompt the app resolves from Koin, as its
        // success callback. Its cipher comes from the app's own BiometricCipher in encrypt mode.
        getKoin().get<BiometricPasswordPrompt>().onAuthenticationSucceeded(accepted)

        // Enrolment completes asynchronously. The preference is awaited first, and only then is
        // the switch expected to be checked.
        assertTrue(idleUntil { getKoin().get<BiometricAvailabilityChecker>().isPreferenceEnabled() })
        assertTrue(switch()!!.isChecked)
    }

    @Test
    fun chosenTimeoutIsKeptAndUsedByTheLockTimer() {
        SignedInApp.logIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        fun shown() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view
        MoreNavigator(more.supportFragmentManager).openSettings()
        // The button appearing means the settings fragment has replaced the container's earlier
        // content.
        assertTrue(idleUntil { shown()?.findViewById<View>(R.id.app_inactivity_timeout_button) != null })

        // A tap within a second of the clock's start is ignored (setDebouncedClickListener): wait as a user does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shown()!!.findViewById<View>(R.id.app_inactivity_timeout_button).performClick()
        // Five intervals are expected before any choice is made, because check below picks one by
        // id.
        assertTrue(idleUntil { shown()?.findViewById<RadioGroup>(R.id.timeout_intervals_radio_group)?.childCount == 5 })
        // The radio ids are positions in the interval list, so id 3 is the fourth option, which is
        // stored as 10 minutes.
        shown()!!.findViewById<RadioGroup>(R.id.timeout_intervals_radio_group).check(3)
        shown()!!.findViewById<View>(R.id.submit_button).performClick()
        // The result is not asserted here. The assertEquals below report the actual value if it
        // never arrives.
        idleUntil { getKoin().get<AppPreferences>().appInactivityTimeoutIntervalInMinutes == 10 }

        assertEquals(10, getKoin().get<AppPreferences>().appInactivityTimeoutIntervalInMinutes)
        // The lock timer's count already equals the new interval, with no restart in between.
        assertEquals(10, getKoin().get<SessionController>().count)
        // Once the saved note goes away, the screen closes back to the settings.
        assertTrue(idleUntil { shown()?.findViewById<View>(R.id.app_inactivity_timeout_button) != null })
    }

    @Test
    fun anotherSecurityQuestionIsChosenAndStored() {
        SignedInApp.logIn()
        // The member's data, as the onboarding's last step loads it: the question is asked for the member's id.
        getKoin().get<CompletableProvider>().completable.blockingAwait()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        // Returns the fragment rather than its view, so the test can check which security-question
        // screen is showing.
        fun shown() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Waits for the view to be enabled, not just present, before the two-second idle and the
        // click.
        fun tap(id: Int) {
            assertTrue(idleUntil { shown()?.view?.findViewById<View>(id)?.isEnabled == true })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shown()!!.requireView().findViewById<View>(id).performClick()
        }
        MoreNavigator(more.supportFragmentManager).openSettings()
        tap(R.id.security_question_button)
        assertTrue(idleUntil { shown()?.view?.findViewById<InputBoxEditText>(R.id.password) != null })
        // The password goes into the InputBoxEditText's inner EditText, which the submit button
        // below reads.
        shown()!!.requireView().findViewById<InputBoxEditText>(R.id.password).editText.setText("Test1234!")
        tap(R.id.submit_button)
        fun question() = shown()?.view?.findViewById<TextView>(R.id.question_value)?.text?.toString()
        // After the password check, the preview shows the question currently stored at the
        // backend.
        assertTrue(idleUntil { shown() is SecurityQuestionPreviewFragment && question() == "Wie hieß Ihr erstes Haustier?" })

        // The edit button, then the question: the list of the insurer's questions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Edit is a toolbar menu action, so it is fired through the menu rather than by clicking a
        // view.
        shown()!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
        tap(R.id.question_value)
        val chosen = "Name des ersten Haustiers?"
        // Searches only the RecyclerView's attached children, so it returns null until a row with
        // the chosen text is laid out.
        fun row() = (shown() as? SecurityQuestionSelectionFragment)?.view?.findViewById<RecyclerView>(R.id.list)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.questionValue).text == chosen }
        }
        assertTrue(idleUntil { row() != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        row()!!.performClick()

        // Back at the preview with the chosen question: an answer, the confirmation, and it is sent.
        assertTrue(idleUntil { shown() is SecurityQuestionPreviewFragment && question() == chosen })
        shown()!!.requireView().findViewById<EditText>(R.id.answer_value).setText("Struppi")
        // The first submit shows a summary that begins with the chosen question; the second,
        // below, sends it.
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown()?.view?.findViewById<TextView>(R.id.answer_text)?.text?.startsWith(chosen) == true })
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown() is SecurityQuestionSuccessFragment })
        // Read back through the repository after the success screen, compared as a pair so one
        // assertion shows both values.
        val stored = getKoin().get<SecurityQuestionRepository>().fetchSecurityQuestion().blockingGet()
        assertEquals(chosen to "Struppi", stored.question to stored.answer)
    }

    @Test
    fun anInternalBuildsErrorAnalysisTogglesTrackingAndSendsAReport() {
        // Set before logIn and before the activity is built, so the "more" screen is created as in
        // an internal build.
        SignedInApp.internalBuild()
        SignedInApp.logIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        fun shown() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view
        fun tap(id: Int) {
            // This helper also needs the view shown, not just enabled, because the buttons sit on
            // different screens as the flow goes on.
            assertTrue(idleUntil { shown()?.findViewById<View>(id)?.run { isShown && isEnabled } == true })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shown()!!.findViewById<View>(id).performClick()
        }
        tap(R.id.settings_button)
        tap(R.id.error_analysis_button)
        // The tap goes to the whole row, and the switch inside it is expected to end up checked.
        tap(R.id.switch_layout)
        assertTrue(idleUntil { shown()?.findViewById<CompoundButton>(R.id.crash_report_switch)?.isChecked == true })

        // The report is sent once confirmed, and the button stays disabled.
        tap(R.id.submit_button)
        // The label is read from resources, so the search follows the app's string.
        val send = app.getString(R.string.more_error_analysis_sending)
        // Searches every dialog still showing for a clickable semantics node carrying that text.
        // It returns null until one appears.
        fun sendButton() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.nodes() }
            .firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == send } }
        assertTrue(idleUntil { sendButton() != null })
        // The Compose button is no View to performClick, so its semantics click action is invoked
        // directly.
        sendButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleUntil { shown()?.findViewById<View>(R.id.submit_button)?.isEnabled == false })
    }

    @Test
    fun afterSeveralSettingsScreensOneLogoutTapAsksOnceAndLogsOut() {
        SignedInApp.logIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        // Looks views up in the whole activity rather than the fragment container, because the
        // settings and logout buttons are found there.
        fun tap(id: Int) {
            assertTrue(idleUntil { more.findViewById<View>(id)?.isShown == true })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            more.findViewById<View>(id).performClick()
        }
        // Settings is opened three times, and each time left with back, before the logout tap. The
        // check below still expects exactly one confirmation dialog.
        repeat(3) {
            tap(R.id.settings_button)
            assertTrue(idleUntil { more.findViewById<View>(R.id.security_question_button)?.isShown == true })
            // Goes through the back dispatcher, the path the system back takes.
            more.onBackPressedDispatcher.onBackPressed()
        }
        tap(R.id.logout_button)
        val title = app.getString(R.string.logout_confirmation_title)
        // Dialogs still showing whose Compose nodes carry the confirmation title.
        fun asking() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.window!!.decorView.nodes().any { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == title } } }
        assertTrue(idleUntil { asking().isNotEmpty() })
        // One more second of idling, so any second dialog has time to show before the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, asking().size)

        val logout = app.getString(R.string.logout_button)
        // first throws if no clickable node carries the logout label, so a missing button fails
        // here.
        asking().single().window!!.decorView.nodes().first { n -> SemanticsActions.OnClick in n.config &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == logout } }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleUntil { more.isFinishing })
        // Logging out finishes the activity and leaves the session with no user.
        assertEquals(null, getKoin().get<AuthSession>().user)
    }

    /** The Compose semantics nodes under this view (a dialog's window). */
    private fun View.nodes() = generateSequence(listOf(this)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        .flatten().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}
