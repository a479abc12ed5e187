/*
 * Builds a real SecondFactorAuthManager around hand-made fakes. FakeSdk returns a fixed activation
 * result and records deleted users, FakePins keeps PINs in a map, Trampoline runs every scheduler
 * on the calling thread, and NoKeys offers no keystore keys. Because the fakes are plain objects
 * held by the test instance, the stored PIN and the lock flag can be read straight after each
 * call. Within one test the pins map is shared across managers.
 */
package de.torvonia.amg.secondfactor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.credentials.Username
import app.preferences.AppPreferences
import app.selrira.error.SelriraAlertState
import app.selrira.error.SelriraError
import app.selrira.error.SelriraService
import com.squareup.moshi.Moshi
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.encryption.AesCipherFactory
import de.torvonia.common.encryption.KeyStoreManager
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.security.Key
import javax.crypto.SecretKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The device activation of the onboarding and of the activation flow goes through
 * SecondFactorAuthManager: a Selrira alert locks the user, any failure drops the stored PIN, and a
 * deactivation removes the trimmed user from the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecondFactorAuthManagerTest {

    /**
     * Only activateDevice differs between tests; it returns the Single given to the constructor
     * whatever the user, PIN or code.
     */
    private class FakeSdk(private val activation: Single<SelriraService.RegistrationState>) : SelriraService {
        val deleted = mutableListOf<String>()
        override fun isRegistered(userId: String) = false
        override fun getActiveUserId(): Observable<String> = Observable.empty()
        override fun deactivateDevice(): Completable = Completable.complete()
        /**
         * Deletion is deferred until subscription, so a user is recorded only when the returned
         * Completable runs.
         */
        override fun deleteUser(userId: String): Completable = Completable.fromAction { deleted += userId }
        override fun activateDevice(userId: String, pin: CharArray, activationCode: CharArray) = activation
        override fun changePin(currentPin: CharArray, newPin: CharArray): Completable = Completable.complete()
        override fun authenticate(userId: String, pin: CharArray): Single<String> = Single.just("123456")
        override fun getRemainingAttempts() = 3
    }

    private class FakePins : SelriraPinRepository {
        /**
         * The key is upper case, yet the tests expect Username("user") to find it, so asString is
         * expected to yield "USER".
         */
        val pins = mutableMapOf("USER" to "1234")
        override fun findPin(login: Username) = pins[login.asString()]
        /**
         * getPin throws on a missing key through getValue, whereas findPin returns null.
         */
        override fun getPin(login: Username) = pins.getValue(login.asString())
        override fun savePin(login: Username, pin: String) { pins[login.asString()] = pin }
        override fun clear() = pins.clear()
    }

    /**
     * Running all work on the current thread lets blockingGet and test() see results without
     * waiting.
     */
    private object Trampoline : SchedulerProvider {
        override fun main(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun newThread(): Scheduler = Schedulers.trampoline()
        override fun newLooper(name: String, priority: Int): Scheduler = Schedulers.trampoline()
    }

    /**
     * Every key lookup or creation throws and no alias exists, so any path that needs a stored key
     * fails the test.
     */
    private object NoKeys : KeyStoreManager {
        override fun retrieveKey(alias: String, password: CharArray?): Key = error("no key")
        override fun containsAlias(alias: String) = false
        override fun generateKey(alias: String): SecretKey = error("no key")
        override fun deleteKey(alias: String) = false
    }

    private val pins = FakePins()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = AppPreferences(context.getSharedPreferences("test", 0), Moshi.Builder().build(), false)

    private fun manager(sdk: SelriraService) = SecondFactorAuthManager(
        sdk,
        Trampoline,
        pins,
        SecondFactorPinManager(NoKeys, AesCipherFactory(), SecondFactorPreferences(context.getSharedPreferences("legacy", 0))),
        preferences,
    )

    @Test
    fun aSuccessfulActivationReportsTheSdkStateAndKeepsThePin() {
        val state = manager(FakeSdk(Single.just(SelriraService.RegistrationState.DEVICE_ACTIVATED)))
            .activate(Username("user"), "ABCD1234".toCharArray())
            .blockingGet()

        assertEquals(SelriraService.RegistrationState.DEVICE_ACTIVATED, state)
        assertEquals("1234", pins.findPin(Username("user")))
    }

    @Test
    fun aSelriraAlertLocksTheUserAndAnyFailureDropsThePin() {
        // PinAlertState is a SelriraAlertState, the kind of failure expected to lock the user.
        val locked = manager(FakeSdk(Single.error(SelriraAlertState.PinAlertState(500, 29))))
        locked.activate(Username("user"), "ABCD1234".toCharArray()).test().assertError(SelriraAlertState.PinAlertState::class.java)
        assertTrue(locked.selriraUserLocked)
        assertNull(pins.findPin(Username("user")))

        // Puts back the PIN that the first case dropped, because the same FakePins is used again.
        pins.pins["USER"] = "1234"
        // An expired activation code is a SelriraError, not an alert: the PIN is still dropped,
        // but the user stays unlocked.
        val wrongCode = manager(FakeSdk(Single.error(SelriraError.ActivationCodeExpiredError)))
        wrongCode.activate(Username("user"), "ABCD1234".toCharArray()).test().assertError(SelriraError.ActivationCodeExpiredError)
        assertFalse(wrongCode.selriraUserLocked)
        assertNull(pins.findPin(Username("user")))
    }

    @Test
    fun deactivationRemovesTheTrimmedUserAndUnlocks() {
        val sdk = FakeSdk(Single.error(SelriraAlertState.PinAlertState(500, 29)))
        val manager = manager(sdk)
        // This activation fails with an alert, so the manager is locked before deactivation;
        // test() only subscribes, and the error is not checked here.
        manager.activate(Username("user"), "ABCD1234".toCharArray()).test()

        // The SDK is still expected to receive the name trimmed to "user".
        manager.deactivate(Username(" user ", false)).blockingAwait()

        assertEquals(listOf("user"), sdk.deleted)
        // Deactivation clears the lock left by the failed activation.
        assertFalse(manager.selriraUserLocked)
    }
}
