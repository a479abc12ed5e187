package de.torvonia.amg.registration

import android.content.Intent
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.activationflow.ActivationFlowScreen
import de.torvonia.amg.base.core.fragment.ResultScreenFragment
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.launchflow.LaunchFlowActivity
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.login.LoginActivity
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.registration.flow.input.RegistrationInputFragment
import de.torvonia.amg.registration.flow.insurance.InsuranceFragment
import de.torvonia.amg.registration.flow.password.RegistrationPasswordFragment
import de.torvonia.amg.registration.flow.phone.PhoneInputFragment
import de.torvonia.amg.registration.flow.phonecode.PhoneActivationCodeInputFragment
import de.torvonia.amg.registration.flow.success.RegistrationMailConfirmFragment
import de.torvonia.amg.registration.flow.terms.TermsAndConditionsFragment
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.touch
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.amg.splash.SplashActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * Job A6: a member registers through the registration's screens as the navigator opens them (terms, whose links open
 * the terms and the privacy page, insurance number, user name and e-mail, password, mobile number, the texted code) at
 * the backend stand-in; the user-name rule refuses a short name; the e-mail's confirmation link, opened as the system
 * opens it, confirms the registration and shows its result; the new account then logs in at the gateway, asks for a
 * letter in the activation flow and reaches the dashboard through its code, where its mailbox opens empty.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @get:Rule
    val screen = createEmptyComposeRule()

    /** The screens that the test opens are closed after it (SignedInTest): the dashboard's refreshes go on otherwise. */
    @Before
    fun watch() = SignedInApp.watchActivities()

    private fun FragmentActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    private inline fun <reified F : Fragment> FragmentActivity.await(): View {
        val shownInTime = SignedInApp.idleUntil { shown() is F && shown()!!.view != null }
        assertTrue("${F::class.simpleName} shown, not ${shown()}: ${supportFragmentManager.fragments.map { f -> f.view?.texts() ?: (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.texts() }}", shownInTime)
        return shown()!!.requireView()
    }

    private fun View.texts(): List<String> = when (this) {
        is InputBoxEditText -> listOf("${getString()} (${getError()})")
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.type(id: Int, text: String) = findViewById<InputBoxEditText>(id).setText(text)

    /** A tap as a user makes it: more than a second after the last one. */
    private fun View.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        findViewById<View>(id).performClick()
    }

    @Test
    fun aMemberRegistersConfirmsByTheMailsLinkAndLogsIn() {
        chooseInsurer()
        RegistrationActivity.start(openLogin())
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // the terms' and the privacy notice's links open their pages in the registration's web view; back returns
        for ((id, url) in listOf(R.id.terms_text to "https://www.insurer.example/agb", R.id.general_text_link to "https://www.insurer.example/datenschutz")) {
            val text = registration.await<TermsAndConditionsFragment>().findViewById<TextView>(id)
            assertTrue(SignedInApp.idleUntil { (text.text as? Spanned)?.getSpans(0, text.length(), URLSpan::class.java)?.isNotEmpty() == true && text.layout != null })
            val start = (text.text as Spanned).run { getSpanStart(getSpans(0, length, URLSpan::class.java).single()) }
            val x = text.layout.getPrimaryHorizontal(start + 1) + text.totalPaddingLeft
            val y = text.layout.getLineBaseline(text.layout.getLineForOffset(start)) - 2f + text.totalPaddingTop
            text.touch(x to y, x to y)
            assertEquals(url, shadowOf(registration.await<WebViewFragment>().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            registration.onBackPressedDispatcher.onBackPressed()
        }
        registration.await<TermsAndConditionsFragment>().apply {
            findViewById<CheckBox>(R.id.checkbox).isChecked = true
            tap(R.id.send_button)
        }
        registration.await<InsuranceFragment>().apply {
            SignedInApp.idleUntil { findViewById<TextView>(R.id.selected_insurance).text.isNotEmpty() }
            type(R.id.welrenia_number, "C111222339")
            tap(R.id.send_button)
        }
        registration.await<RegistrationInputFragment>().apply {
            type(R.id.reg_email, "lena@muster.example")
            type(R.id.reg_email_repeat, "lena@muster.example")
            // the user-name rule: a name of two characters is refused at the field
            type(R.id.username_field, "ab")
            tap(R.id.send_button)
            SignedInApp.idleUntil { findViewById<InputBoxEditText>(R.id.username_field).getError() != null }
            assertEquals("Der Benutzername muss 6 bis 30 Zeichen lang sein.", findViewById<InputBoxEditText>(R.id.username_field).getError().toString())
            type(R.id.username_field, "lena.muster")
            tap(R.id.send_button)
        }
        registration.await<RegistrationPasswordFragment>().apply {
            type(R.id.new_password, "Lena2024!x")
            type(R.id.email, "Lena2024!x")
            tap(R.id.send_button)
        }
        registration.await<PhoneInputFragment>().apply {
            SignedInApp.idleUntil { findViewById<InputBoxEditText>(R.id.country_code_input).hasText() }
            type(R.id.phone_number_input, "1701234567")
            tap(R.id.request_code_button)
        }
        registration.await<PhoneActivationCodeInputFragment>().apply {
            val text = backend.sent.last()
            assertTrue(text, text.startsWith("SMS an +49 1701234567"))
            // a wrong code is refused with the backend's reason, shown on the screen
            type(R.id.code_input_field, if (text.endsWith("135790")) "135791" else "135790")
            tap(R.id.confirm_code_button)
            assertTrue(SignedInApp.idleUntil { "Der Code ist nicht korrekt." in registration.window.decorView.texts() })
            type(R.id.code_input_field, text.takeLast(6))
            tap(R.id.confirm_code_button)
        }
        registration.await<RegistrationMailConfirmFragment>()

        val mail = backend.sent.last()
        assertTrue(mail, mail.startsWith("E-Mail an lena@muster.example: https://nw.torvonia.example/registration-confirmation?code="))
        while (shadowOf(app).nextStartedActivity != null) continue
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(mail.substringAfter(": ")))).setup()
        var launch: Intent? = null
        assertTrue("the launch flow opens", SignedInApp.idleUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LaunchFlowActivity::class.java.name }?.let { launch = it }
            launch != null
        })
        val flow = Robolectric.buildActivity(LaunchFlowActivity::class.java, launch).setup().get()
        val result = flow.await<ResultScreenFragment>()
        assertEquals(app.getString(R.string.registration_confirmation_success_headline), result.findViewById<TextView>(R.id.headline).text.toString())

        // a device without biometrics: no enrolment is offered after the login
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        openLogin().await<Fragment>().apply {
            type(R.id.username_input, "lena.muster")
            type(R.id.password_input, "Lena2024!x")
            tap(R.id.login_button)
            SignedInApp.idleUntil { getKoin().get<AuthSession>().state != UserAuthState.LoggedOut || findViewById<InputBoxEditText>(R.id.password_input).getError() != null }
            assertEquals("shown: ${findViewById<InputBoxEditText>(R.id.password_input).getError()}", UserAuthState.Basic, getKoin().get<AuthSession>().state)
        }
        // the new account's activation: the login opens the flow, where a letter's code leads to the dashboard
        assertTrue(SignedInApp.idleUntil { shadowOf(app).nextStartedActivity?.component?.className == ActivationFlowActivity::class.java.name })
        ActivationFlowScreen().apply { open() }.letterToTheDashboard(screen, "Lena2024!x", "03.09.1992", "lena@muster.example", "lena.muster")
        Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        screen.onNodeWithText(app.getString(R.string.dashboard_scanner_title)).assertExists()
        // its mailbox, opened from the bottom bar, is empty, not failed
        screen.onNodeWithText(app.getString(R.string.nav_button_mailbox_description)).performClick()
        Robolectric.buildActivity(MailboxActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(SignedInApp.idleUntil { screen.onAllNodesWithText(app.getString(R.string.mailbox_no_messages)).fetchSemanticsNodes().isNotEmpty() })
    }

    /** The login screen as the app opens it (what the last screen opened is passed over). */
    private fun openLogin(): FragmentActivity {
        while (shadowOf(app).nextStartedActivity != null) continue
        LoginActivity.start(app, false, false)
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The insurer chosen as the launch flow chooses it, its bundles loaded. */
    private fun chooseInsurer() {
        val bundles = getKoin().get<InsuranceBundleManager>()
        assertTrue(bundles.loadRootBundle().blockingAwait(60, TimeUnit.SECONDS))
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        assertTrue(bundles.loadInsuranceBundle().blockingAwait(60, TimeUnit.SECONDS))
    }
}
