package de.torvonia.amg.activationflow

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.codeinput.CodeInputView
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.selfservice.ChangePasswordRepository
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.common.core.android.model.Password
import java.time.Duration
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
 * Device activation (A5, C4) as a member goes through it after the login: the activation flow asks for the status,
 * requests a device code (the backend issues it through the security app), takes it, activates the device in the
 * security SDK and ends on the dashboard; then a request that needs the second factor's session (the password
 * change) gets it through the app's chain with the one-time password of the activated device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceActivationFlowTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @Test
    fun activatesTheDeviceAndTheSessionIsGranted() {
        SignedInApp.logIn()
        // as the unlock screen opens it (ActivationFlowActivity.start from the activity)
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
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == DashboardActivity::class.java.name })

        val changed = getKoin().get<ChangePasswordRepository>()
            .changePassword("NW", Password("Test1234!".toCharArray()), Password("Neu5678!".toCharArray())).blockingGet()
        assertEquals(StatusMessage.ResultType.SUCCESS, changed.reports!!.single().statusMessage!!.resultType)
    }
}
