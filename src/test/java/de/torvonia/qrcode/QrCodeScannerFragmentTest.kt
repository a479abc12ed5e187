/*
 * Loads the insurer bundles, opens the login screen and, from it, the forgotten-password flow. It
 * then taps the code input's scan button and records, through fragment lifecycle callbacks, each
 * time a QrCodeScannerFragment gets its view or is destroyed. The recorded order, the empty queue
 * of started activities and the code left as it was show the scan dialog opening and closing by
 * itself.
 */
package de.torvonia.qrcode

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.consent.ConsentPreferences
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenActivity
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragment
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.login.LoginActivity
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Scanning an activation QR code (job C2) sits behind the scanner licence: the scan button of the forgotten password's
 * code screen opens the scan dialog, which, with the licence refused, closes without opening the barcode scanner and
 * leaves the code as it was.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeScannerFragmentTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun theScanFromTheForgottenPasswordEndsAtTheRefusedLicence() {
        val bundles = getKoin().get<InsuranceBundleManager>()
        // blockingAwait lets each bundle load finish before the next step: the root bundle comes
        // before the insurer is chosen, the insurer's bundle after.
        bundles.loadRootBundle().blockingAwait()
        getKoin().get<ConsentPreferences>().setSelectedInsuranceCompany("musterkasse")
        bundles.loadInsuranceBundle().blockingAwait()
        // The forgotten password, opened from the login as the navigator opens it.
        LoginActivity.start(app, false, false)
        // start only records the intent on the application's shadow; nextStartedActivity takes it
        // and the login is built from it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        PasswordForgottenActivity.start(login)
        // Same hand-over for the forgotten-password flow.
        val flow = Robolectric.buildActivity(PasswordForgottenActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val dialogs = mutableListOf<String>()
        // Passing true makes the callbacks fire for fragments nested inside other fragments as
        // well.
        flow.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                if (f is QrCodeScannerFragment) dialogs += "opened"
            }
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is QrCodeScannerFragment) dialogs += "closed"
            }
        }, true)
        // Waits for the selection fragment's view before the code input is looked up in the
        // activity.
        assertTrue(SignedInApp.idleUntil { flow.supportFragmentManager.fragments.any { it is PasswordForgottenSelectionFragment && it.view != null } })
        val codeInput = flow.findViewById<CodeInputView>(R.id.code_input)
        val scan = codeInput.findViewById<View>(R.id.button_scan_code)
        assertTrue("the insurer's configuration shows the scan button", SignedInApp.idleUntil { scan.isShown })

        // Advances the main looper's clock by 1100 ms so delayed tasks posted before the click run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        scan.performClick()
        // The returned flag is ignored; the exact list comparison below reports a missing close
        // instead.
        SignedInApp.idleUntil { "closed" in dialogs }

        // Exactly one open, then one close; a second open or a missing close fails.
        assertEquals(listOf("opened", "closed"), dialogs)
        // The earlier intents were already taken from the queue, so any activity the scan started
        // would appear here.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", codeInput.code)
    }
}
