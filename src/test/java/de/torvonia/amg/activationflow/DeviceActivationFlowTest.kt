package de.torvonia.amg.activationflow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * Device activation (A5, C4) of a member who has set no security question yet: after the device code the flow's
 * status step asks for the security question; once it is saved, the status is checked again and the flow ends on the
 * dashboard, as the device-code path without the question does (the login's route to the dashboard is LoginTest's).
 * A new account (not identified yet) opens the video ident's link, or asks for a letter instead, whose code (a wrong
 * one is refused on its screen), the extra fields and the security question lead to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceActivationFlowTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @get:Rule
    val screen = createEmptyComposeRule()

    private lateinit var flow: ActivationFlowActivity

    private fun <T : View> shown(id: Int): T? = flow.findViewById<T>(id)?.takeIf { it.isShown }

    private fun tap(id: Int) {
        assertTrue("button $id", idleUntil { shown<View>(id)?.isEnabled == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shown<View>(id)!!.performClick()
    }

    /** The member's status at the backend: identified ([ogsAktiv]) or not, no letter code open, no security question set yet. */
    private fun status(ogsAktiv: Boolean) = ReflectionHelpers.getField<JsonObject>(backend, "data").getAsJsonObject("sets")
        .getAsJsonArray("StatusSet").single().asJsonObject.run {
            addProperty("ogsAktiv", ogsAktiv)
            addProperty("hatRegtan", false)
            addProperty("hatPasswortfrage", false)
        }

    /** The flow as the login opens it (Navigator.navigateToCompose). */
    private fun openFlow() {
        flow = Robolectric.buildActivity(ActivationFlowActivity::class.java).setup().get()
    }

    @Test
    fun afterTheSecurityQuestionTheFlowEndsOnTheDashboard() {
        SignedInApp.logIn()
        status(ogsAktiv = true)
        openFlow()
        tap(R.id.request_activation_code_button)
        tap(R.id.activation_now)
        assertTrue(idleUntil { shown<CodeInputView>(R.id.code_input_view) != null })
        shown<CodeInputView>(R.id.code_input_view)!!.setCode(backend.deviceCode("max.muster"))
        tap(R.id.activate_device_button)
        tap(R.id.use_app_now_button)
        answerSecurityQuestionToTheDashboard()
    }

    @Test
    fun aNewAccountsVideoIdentOpensTheIdentLink() {
        SignedInApp.logIn()
        status(ogsAktiv = false)
        openFlow()
        tap(R.id.start_video_ident_button)
        // the notice, confirmed: the app locks and the ident service's link opens outside it
        fun dialog() = flow.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        assertTrue(idleUntil { dialog()?.findViewById<View>(R.id.submit_button)?.isShown == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog()!!.findViewById<View>(R.id.submit_button).performClick()
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString == "https://webid.example/ident" })
    }

    @Test
    fun aNewAccountsLetterCodeLeadsToTheDashboard() {
        SignedInApp.logIn()
        status(ogsAktiv = false)
        openFlow()
        // a letter instead of the video ident: requested, the app locks
        tap(R.id.request_letter_button)
        screen.onNodeWithText(app.getString(R.string.video_ident_starter_request_letter_dialog_positive_button)).performClick()
        tap(R.id.button)
        // the unlock screen takes the password, and the flow opens again: the letter's code
        SignedInApp.unlockOnItsScreen()
        openFlow()
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown<CodeInputView>(R.id.code_input_view) != null })
        // a wrong code is refused with the backend's reason on the screen
        shown<CodeInputView>(R.id.code_input_view)!!.setCode("ZX98YW76")
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown<TextView>(R.id.activation_code_error)?.text.toString() == "Der Freischaltcode ist nicht gültig." })
        shown<CodeInputView>(R.id.code_input_view)!!.setCode("AB12CD34")
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown<InputBoxEditText>(R.id.birthday) != null })
        shown<InputBoxEditText>(R.id.birthday)!!.setText("12.04.1985")
        shown<InputBoxEditText>(R.id.email)!!.setText("max.muster@example.org")
        shown<InputBoxEditText>(R.id.username)!!.setText("max.muster")
        tap(R.id.send_button)
        answerSecurityQuestionToTheDashboard()
    }

    /** The security question: one picked from the insurer's list, and an answer; the flow ends on the dashboard. */
    private fun answerSecurityQuestionToTheDashboard() {
        tap(R.id.security_question)
        fun dialog() = flow.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        assertTrue(idleUntil { dialog()?.isShowing == true })
        val question = "Name des ersten Haustiers?"
        fun row(view: View?): View? = when {
            view is TextView && view.text.toString() == question -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it)) }
            else -> null
        }
        assertTrue(idleUntil { row(dialog()?.window?.decorView) != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the list's row that shows the question takes the tap
        generateSequence(row(dialog()!!.window!!.decorView)) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        assertTrue(idleUntil { shown<TextView>(R.id.security_question)?.text.toString() == question })
        shown<EditText>(R.id.security_question_response)!!.setText("Bello")
        tap(R.id.send_button)

        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == DashboardActivity::class.java.name })
    }
}
