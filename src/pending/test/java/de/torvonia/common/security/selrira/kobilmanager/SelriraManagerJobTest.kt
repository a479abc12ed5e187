package de.torvonia.common.security.selrira.kobilmanager

import androidx.test.core.app.ApplicationProvider
import app.selrira.error.SelriraError
import app.selrira.error.SelriraService
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * Job C4: the second factor through SelriraManager, the AST SDK adapter and the stand-in of its
 * native core, as SecondFactorAuthModule creates it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelriraManagerJobTest {

    private lateinit var manager: SelriraService

    @Before
    fun setUp() {
        SdkInterface.resetDevice()
        manager = SelriraManagerFactory.getInstance().createSelriraManager(
            jniLibsProvider = ApplicationProvider.getApplicationContext(),
            flavor = "1.2.3",
            clientName = "amg",
            firebaseTokenProvider = null,
        )
    }

    @Test
    fun activatesLogsInChangesPinAndDeactivates() {
        manager.deactivateDevice().blockingAwait()
        assertTrue(manager.isRegistered("max.muster"))

        val state = manager.activateDevice("max.muster", "12345".toCharArray(), "ABCD-EFGH".toCharArray()).blockingGet()
        assertEquals(SelriraService.RegistrationState.DEVICE_ACTIVATED, state)

        val otp = manager.authenticate("max.muster", "12345".toCharArray()).blockingGet()
        assertTrue(otp.matches(Regex("\\d{6}")))
        assertEquals(SdkInterface.getDeviceId().toInt(), manager.getRemainingAttempts())

        manager.changePin("12345".toCharArray(), "54321".toCharArray()).blockingAwait()
        manager.authenticate("max.muster", "54321".toCharArray()).blockingGet()

        manager.deleteUser("max.muster").blockingAwait()
        manager.deactivateDevice().blockingAwait()
        assertTrue(manager.isRegistered("max.muster"))
    }

    @Test
    fun activatedUserNeedsNoActivationAfterRestart() {
        manager.activateDevice("erika", "1111".toCharArray(), "CODE".toCharArray()).blockingGet()
        manager.deactivateDevice().blockingAwait()

        assertFalse(manager.isRegistered("erika"))
        assertTrue(manager.isRegistered("someone.else"))
    }

    @Test
    fun wrongPinFailsLoginAndPinChange() {
        manager.activateDevice("max", "12345".toCharArray(), "CODE".toCharArray()).blockingGet()

        val login = manager.authenticate("max", "99999".toCharArray()).test()
        login.assertError(SelriraError.InvalidPinError)

        manager.authenticate("max", "12345".toCharArray()).blockingGet()
        manager.changePin("00000".toCharArray(), "11111".toCharArray()).test()
            .assertError(SelriraError.InvalidPinError)
    }

    @Test
    fun emptyActivationCodeIsRefusedAndUnknownUserCannotBeDeleted() {
        manager.activateDevice("max", "12345".toCharArray(), CharArray(0)).test()
            .assertError { it is SelriraError.ErrorWithEventOnly && it.errorStatus == "INVALID_ACTIVATION_CODE" }

        manager.deleteUser("nobody").test()
            .assertError { it.message == "No user available" }
    }

    @Test(expected = SelriraError.ErrorWithOptionalReason::class)
    fun registrationCheckNeedsAStartedSession() {
        manager.isRegistered("max")
    }
}
