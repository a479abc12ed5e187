package de.torvonia.amg.more.settings

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.credentials.Username
import app.preferences.AppPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.R
import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricCipher
import de.torvonia.amg.biometric.BiometricPasswordPrompt
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.more.MoreActivity
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.settings.password.ChangePasswordFragment
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordViewModel
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.common.core.android.model.Password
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

/**
 * The settings (A18) as the "more" screen opens them: the inactivity timeout chosen on its settings screen is
 * kept and used by the app's lock timer at once; a password change shows its result to the member; the biometric
 * switch shows on a device with strong biometrics and enrols with the member's finger.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the password change comes last: it changes the password at the backend
class SettingsScreensTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun theBiometricSwitchEnrolsOnADeviceWithStrongBiometrics() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        SignedInApp.logIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        fun switch() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view?.findViewById<CompoundButton>(R.id.fingerprint_switch)
        MoreNavigator(more.supportFragmentManager).openSettings()
        assertTrue(idleUntil { switch()?.isShown == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        switch()!!.performClick()
        // The enrolment asks for the member's finger (not "none enrolled").
        assertTrue(idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // The finger is accepted: the sensor hands back the prompt's cipher (Robolectric's prompt hands back none).
        val accepted = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(getKoin().get<BiometricCipher>().createCipher(Cipher.ENCRYPT_MODE)), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        getKoin().get<BiometricPasswordPrompt>().onAuthenticationSucceeded(accepted)

        assertTrue(idleUntil { getKoin().get<BiometricAvailabilityChecker>().isPreferenceEnabled() })
        assertTrue(switch()!!.isChecked)
    }

    @Test
    fun chosenTimeoutIsKeptAndUsedByTheLockTimer() {
        SignedInApp.logIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        fun shown() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view
        MoreNavigator(more.supportFragmentManager).openSettings()
        assertTrue(idleUntil { shown()?.findViewById<View>(R.id.app_inactivity_timeout_button) != null })

        // A tap within a second of the clock's start is ignored (setDebouncedClickListener): wait as a user does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shown()!!.findViewById<View>(R.id.app_inactivity_timeout_button).performClick()
        assertTrue(idleUntil { shown()?.findViewById<RadioGroup>(R.id.timeout_intervals_radio_group)?.childCount == 5 })
        shown()!!.findViewById<RadioGroup>(R.id.timeout_intervals_radio_group).check(3)
        shown()!!.findViewById<View>(R.id.submit_button).performClick()
        idleUntil { getKoin().get<AppPreferences>().appInactivityTimeoutIntervalInMinutes == 10 }

        assertEquals(10, getKoin().get<AppPreferences>().appInactivityTimeoutIntervalInMinutes)
        assertEquals(10, getKoin().get<SessionController>().count)
    }

    @Test
    fun passwordChangeShowsItsResult() {
        SignedInApp.logIn()
        // The member's device is activated as the onboarding leaves it (A5): the change needs the second factor's session.
        val login = Username("max.muster", false)
        SignedInApp.activateDevice(backend)
        val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(app, MoreActivity::class.java)).setup().get()
        fun shown() = more.supportFragmentManager.findFragmentById(R.id.fragment_container)
        MoreNavigator(more.supportFragmentManager).openSettings()
        assertTrue(idleUntil { shown()?.view?.findViewById<View>(R.id.change_password) != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shown()!!.requireView().findViewById<View>(R.id.change_password).performClick()
        assertTrue(idleUntil { (shown() as? ChangePasswordFragment)?.view != null })

        // What the screen's three fields and its save button hand to the view model.
        val model = ViewModelProvider(more)[ChangePasswordViewModel::class.java]
        val new = "Neu-5678!x"
        model.onPasswordsChanged(Password("Test1234!".toCharArray()), Password(new.toCharArray()), Password(new.toCharArray()))
        model.onSaveClick()

        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val success = app.getString(R.string.change_password_successful)
        assertTrue(idleUntil { success in texts(more.window.decorView) })
        // The new password holds at the backend's gateway.
        getKoin().get<AuthSession>().loginUser(login, Password(new.toCharArray())).blockingAwait()
        // The class's other tests log in with the seed's password: a fresh stand-in holds it again.
        backend.stop()
        backend = SignedInApp.startBackend()
    }
}
