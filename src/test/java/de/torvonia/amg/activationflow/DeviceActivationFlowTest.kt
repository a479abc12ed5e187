package de.torvonia.amg.activationflow

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * Device activation (A5, C4) of a member who has set no security question yet: after the device code the flow's
 * status step asks for the security question; once it is saved, the status is checked again and the flow ends on the
 * dashboard, as the device-code path without the question does (the login's route to the dashboard is LoginTest's).
 * An account not identified yet opens the video ident's link (a registered account's letter instead is
 * RegistrationTest's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceActivationFlowTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    private val screen = ActivationFlowScreen()

    /** The member's status at the backend: identified ([ogsAktiv]) or not, no letter code open, no security question set yet. */
    private fun status(ogsAktiv: Boolean) = ReflectionHelpers.getField<JsonObject>(backend, "data").getAsJsonObject("sets")
        .getAsJsonArray("StatusSet").single().asJsonObject.run {
            addProperty("ogsAktiv", ogsAktiv)
            addProperty("hatRegtan", false)
            addProperty("hatPasswortfrage", false)
        }

    @Test
    fun afterTheSecurityQuestionTheFlowEndsOnTheDashboard() {
        SignedInApp.logIn()
        status(ogsAktiv = true)
        screen.open()
        screen.tap(R.id.request_activation_code_button)
        screen.tap(R.id.activation_now)
        assertTrue(idleUntil { screen.shown<CodeInputView>(R.id.code_input_view) != null })
        screen.shown<CodeInputView>(R.id.code_input_view)!!.setCode(backend.deviceCode("max.muster"))
        screen.tap(R.id.activate_device_button)
        screen.tap(R.id.use_app_now_button)
        screen.answerSecurityQuestionToTheDashboard()
    }

    @Test
    fun aNewAccountsVideoIdentOpensTheIdentLink() {
        SignedInApp.logIn()
        status(ogsAktiv = false)
        screen.open()
        screen.tap(R.id.start_video_ident_button)
        // the notice, confirmed: the app locks and the ident service's link opens outside it
        fun dialog() = screen.flow.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        assertTrue(idleUntil { dialog()?.findViewById<View>(R.id.submit_button)?.isShown == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog()!!.findViewById<View>(R.id.submit_button).performClick()
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString == "https://webid.example/ident" })
    }
}
