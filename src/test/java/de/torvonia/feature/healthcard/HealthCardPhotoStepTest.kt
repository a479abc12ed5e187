/*
 * Drives the health card request screen under Robolectric as a signed-in member. The first test
 * picks a reason through the screen's dropdown and continues into the photo step. It then feeds
 * that step's web bridge a JPEG as a data URL and reads the stored order back through the
 * self-service API from the Koin graph. The helpers find shown text views in the activity window
 * and in any dialog fragment's window, and tap by climbing to the nearest clickable ancestor. The
 * second test delivers a new intent to the running screen and checks the reason field.
 */
package de.torvonia.feature.healthcard

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.odata.api.MemberDataApi
import com.getcapacitor.MessageHandler
import de.prilavik.sdk.PrilavikActivity
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView

/**
 * Replacement health card (job A23): a member chooses "Neues Foto" on the request screen, takes the photo in the
 * web SDK's photo step, and the backend keeps the order with that photo; the app then goes to the inbox.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HealthCardPhotoStepTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    /**
     * Collects TextViews depth-first in child order; a view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun tap(view: View) {
        // Advances the main looper's clock by 1100 ms so delayed tasks posted before the tap run
        // first; the tap then runs what the click itself posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        var target = view
        // A tap on a plain label reaches its clickable container; if no ancestor is clickable, the
        // walk reaches the root, whose parent is not a View, and the cast throws.
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first shown TextView whose text equals the given text exactly, or null when none
     * matches; dialog fragments without a dialog or window are skipped.
     */
    private fun FragmentActivity.text(text: String): TextView? =
        (listOf(window.decorView) + supportFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView })
            .flatMap { it.texts() }.firstOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun aPhotoChangeIsOrderedWithThePhotoFromThePhotoStep() {
        SignedInApp.logIn()
        val screen = Robolectric.buildActivity(HealthCardActivity::class.java, Intent(app, HealthCardActivity::class.java)).setup().get()
        val continueButton = screen.findViewById<View>(R.id.continue_button)
        // idleUntil returns whether its condition came true, so the test fails here if the
        // continue button never shows.
        assertTrue(idleUntil { continueButton.isShown })

        tap(screen.findViewById(R.id.reason_field_layout))
        assertTrue(idleUntil { screen.text("Neues Foto") != null })
        tap(screen.text("Neues Foto")!!)
        assertEquals("Neues Foto", screen.findViewById<TextView>(R.id.reason_field).text.toString())
        assertTrue(continueButton.isEnabled)
        tap(continueButton)

        // The photo step opens; its web app hands the photo back through Capacitor's bridge, as its page does.
        val photoIntent = shadowOf(app).nextStartedActivity
        // nextStartedActivity also removes this intent from the shadow's queue, so the later peek
        // sees only activities started after the photo step.
        assertEquals(PrilavikActivity::class.java.name, photoIntent.component!!.className)
        // The device's WebView, which Capacitor checks for its version (the host has none).
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview"; versionName = "120.0.6099.230" })
        // Built from the app's own intent, so the photo step gets whatever extras the app put
        // there.
        val photoStep = Robolectric.buildActivity(PrilavikActivity::class.java, photoIntent).setup().get()
        val picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(217, 231, 245)) }
        // These exact bytes are what the stored order's image must decode back to.
        val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // NO_WRAP keeps line breaks out of the data URL; the base64 alphabet has no quotes or
        // backslashes, so the URL can sit inside the JSON string unescaped.
        val dataUrl = "data:image/jpeg;base64," + Base64.encodeToString(jpeg, Base64.NO_WRAP)
        // The object registered as the "androidBridge" JavaScript interface on the step's WebView,
        // which the page's script posts its messages to.
        val bridge = shadowOf(photoStep.bridge.webView).getJavascriptInterface("androidBridge") as MessageHandler
        bridge.postMessage("""{"type":"message","callbackId":"1","pluginId":"CapacitorNativeBridge","methodName":"deliverResults","options":{"data":"$dataUrl"}}""")

        // The result is kept and asserted last, so the stored order's own checks report first.
        val inbox = idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // single() fails when there is no photo change order or more than one.
        val stored = getKoin().get<Provider<MemberDataApi>>(named("selfService")).get().getHealthCards(hashMapOf()).blockingGet()
            .single { it.reasonType == HealthCardViewModel.PHOTO_CHANGE_REASON_TYPE }
        assertEquals("Neues Foto", stored.reasonId)
        assertArrayEquals(jpeg, Base64.decode(stored.image!!, Base64.DEFAULT))
        assertTrue("the app goes on to the inbox", inbox)
    }

    @Test
    fun aNewStartOfTheRunningScreenSelectsItsReason() {
        SignedInApp.logIn()
        // The controller is kept so a new intent can later be delivered to this same activity.
        val controller = Robolectric.buildActivity(HealthCardActivity::class.java, Intent(app, HealthCardActivity::class.java)).setup()
        val screen = controller.get()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.continue_button).isShown })

        // The scanner's health card category starts the screen again, asking for a photo change.
        controller.newIntent(Intent(app, HealthCardActivity::class.java).putExtra(HealthCardActivity.EXTRA_PRESELECTED_ORDER_REASON, "Neues Foto"))
        // Runs what newIntent posted before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Neues Foto", screen.findViewById<TextView>(R.id.reason_field).text.toString())
    }
}
