package de.torvonia.amg.activationflow

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The activation flow (A5) as a member goes through it: its screen as the login opens it, views read while they show
 * and tapped once enabled, after the time a user takes to look.
 */
class ActivationFlowScreen {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    lateinit var flow: ActivationFlowActivity

    /** The flow as the login opens it (Navigator.navigateToCompose). */
    fun open() {
        flow = Robolectric.buildActivity(ActivationFlowActivity::class.java).setup().get()
    }

    fun <T : View> shown(id: Int): T? = flow.findViewById<T>(id)?.takeIf { it.isShown }

    fun tap(id: Int) {
        assertTrue("button $id", idleUntil { shown<View>(id)?.isEnabled == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shown<View>(id)!!.performClick()
    }

    /**
     * A new account (not identified yet) asks for a letter instead of the video ident: the app locks; the unlock
     * screen takes [password], the flow opens again on the letter's code (a wrong one is refused with the backend's
     * reason on the screen), then the extra fields and the security question lead to the dashboard.
     */
    fun letterToTheDashboard(screen: ComposeTestRule, password: String, birthday: String, email: String, user: String) {
        tap(R.id.request_letter_button)
        screen.onNodeWithText(app.getString(R.string.video_ident_starter_request_letter_dialog_positive_button)).performClick()
        tap(R.id.button)
        SignedInApp.unlockOnItsScreen(password)
        open()
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown<CodeInputView>(R.id.code_input_view) != null })
        shown<CodeInputView>(R.id.code_input_view)!!.setCode("ZX98YW76")
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown<TextView>(R.id.activation_code_error)?.text.toString() == "Der Freischaltcode ist nicht gültig." })
        shown<CodeInputView>(R.id.code_input_view)!!.setCode("AB12CD34")
        tap(R.id.submit_button)
        assertTrue(idleUntil { shown<InputBoxEditText>(R.id.birthday) != null })
        shown<InputBoxEditText>(R.id.birthday)!!.setText(birthday)
        shown<InputBoxEditText>(R.id.email)!!.setText(email)
        shown<InputBoxEditText>(R.id.username)!!.setText(user)
        tap(R.id.send_button)
        answerSecurityQuestionToTheDashboard()
    }

    /** The security question: one picked from the insurer's list, and an answer; the flow ends on the dashboard. */
    fun answerSecurityQuestionToTheDashboard() {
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
