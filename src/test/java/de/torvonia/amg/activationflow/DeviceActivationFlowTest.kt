package de.torvonia.amg.activationflow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import org.junit.Assert.assertTrue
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
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceActivationFlowTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun afterTheSecurityQuestionTheFlowEndsOnTheDashboard() {
        SignedInApp.logIn()
        // The member's status at the backend: no security question set yet.
        ReflectionHelpers.getField<JsonObject>(backend, "data").getAsJsonObject("sets").getAsJsonArray("StatusSet")
            .single().asJsonObject.addProperty("hatPasswortfrage", false)
        // as the login opens it (Navigator.navigateToCompose)
        val flow = Robolectric.buildActivity(ActivationFlowActivity::class.java).setup().get()
        fun <T : View> shown(id: Int): T? = flow.findViewById<T>(id)?.takeIf { it.isShown }
        fun tap(id: Int) {
            assertTrue("button $id", idleUntil { shown<View>(id) != null })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shown<View>(id)!!.performClick()
        }

        tap(R.id.request_activation_code_button)
        tap(R.id.activation_now)
        assertTrue(idleUntil { shown<CodeInputView>(R.id.code_input_view) != null })
        shown<CodeInputView>(R.id.code_input_view)!!.setCode(backend.deviceCode("max.muster"))
        tap(R.id.activate_device_button)
        tap(R.id.use_app_now_button)

        // The security question: one picked from the insurer's list, and an answer.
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
