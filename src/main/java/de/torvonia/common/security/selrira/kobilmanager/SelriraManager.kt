/*
 * Wraps the AST SDK behind SelriraService, turning its callback-driven operations into Rx chains.
 * The delete, activate and login flows first go through deactivateDevice, which tears down and
 * re-initialises the SDK session. Each flow then fires an SDK call and holds the chain until
 * eventSubject delivers the matching SelriraEvent, whose status is mapped to a result or an error.
 * selriraState is shared mutable state: isRegistered, deleteUser, activateDevice and authenticate
 * write userId, and the SDK calls read lastDeviceType and activatedUsers from it. Lifecycle
 * callbacks resume and suspend the SDK.
 */
package de.torvonia.common.security.selrira.kobilmanager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import astsdk.AstSdk
import com.selrira.midapp.ast.api.enums.AstStatus
import com.selrira.midapp.ast.api.enums.CookieCleaningMode
import com.selrira.midapp.ast.api.enums.DialogResult
import de.torvonia.common.core.ext.flatMapCompletableThenSingle
import de.torvonia.common.security.selrira.kobilmanager.SelriraEvent.EventType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import app.selrira.error.GenericSelriraException
import app.selrira.error.SelriraError
import app.selrira.error.SelriraException
import app.selrira.error.SelriraService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber
import java.util.Locale

/**
 * Drives the AST SDK through SelriraService calls. Each flow triggers an SDK call and then waits for
 * the matching SelriraEvent on eventSubject. Its latest value also tells loginUser whether a login
 * is already pending.
 */
class SelriraManager(

    private val appVersion: String,
    private val appName: String,
    private val pushTokenProvider: (suspend () -> String)?,
    private val sdk: AstSdk,
    lifecycle: Lifecycle,
    private val isDeviceSupported: () -> Boolean,
    private val eventSubject: BehaviorSubject<SelriraEvent> = BehaviorSubject.create(),
    private val messageSubject: Subject<String> = BehaviorSubject.create(),
    private val selriraState: SelriraState,
    private val convertToSelriraVersion: (String) -> ByteArray,
) : SelriraService, DefaultLifecycleObserver {

    /**
     * Holds the in-flight teardown-and-reinit chain so that overlapping callers of
     * deactivateDevice share one run; it is reset to null once that run terminates.
     */
    private var cachedSession: Completable? = null
    /**
     * Set only by ensureSdkInitialised and cleared by terminateSession; isRegistered throws while
     * it is false.
     */
    private var initialised = false

    /**
     * Used only by authenticate, whose register() call runs after a successful login.
     */
    private val session =  RegisterForPushNotification(sdk, selriraState, eventSubject, pushTokenProvider)

    init {
        Timber.i("Creating SelriraManager instance for app: $appName and version: $appVersion")
        // Registers this object for the onStart and onStop callbacks below.
        lifecycle.addObserver(this)
    }

    /**
     * Returns true when activation is needed: either the flag is set or the user is missing from a
     * known list. For example, activatedUsers = ["ABC"] and userId "abc" gives "ABC", which is
     * found, so the result is false. Writes selriraState.userId as a side effect.
     */
    override fun isRegistered(userId: String): Boolean {
        selriraState.userId = userId.uppercase(Locale.GERMANY)

        return when {
            !initialised -> throw SelriraError.ErrorWithOptionalReason(AstStatus.UNINITIALIZED.name, reason = "AstSdk not initialised!")
            selriraState.activationOfDeviceOrAppRequired -> true
            // With no user list known, activation is only required when activationOfDeviceOrAppRequired is set.
            selriraState.activatedUsers == null -> false
            // Uses a ROOT uppercase here, while selriraState.userId uses a GERMANY uppercase.
            !selriraState.activatedUsers!!.contains(userId.uppercase(Locale.ROOT)) -> true
            else -> false
        }
    }

    /**
     * Parses clientInformation.deviceId with toInt, so a non-numeric value throws
     * NumberFormatException.
     */
    override fun getRemainingAttempts(): Int = sdk.information.clientInformation.deviceId.toInt()

    /**
     * hide() exposes messageSubject as a plain Observable, so callers cannot push values into it.
     */
    override fun getActiveUserId(): Observable<String> = messageSubject.hide()

    /**
     * Reuses the cached chain if one exists. Otherwise it builds a chain that exits the SDK and
     * then waits for a fresh LOGIN_START or ACTIVATION_START. cache() replays the single outcome
     * to every subscriber, and doFinally clears the cache so the next call after termination
     * rebuilds it.
     */
    override fun deactivateDevice(): Completable = cachedSession ?: run {

        cachedSession = Completable.fromAction(::terminateSession)
            .andThen(initSdkSession())
            .doOnError { Timber.e(it) }
            .doFinally(::clearSessionCache)
            .cache()

        // The elvis is needed because a mutable property cannot be smart-cast. In practice it
        // returns the chain just assigned.
        cachedSession ?: Completable.error(UnknownError("Unable to reinitialize selrira session!"))
    }

    override fun deleteUser(userId: String): Completable {
        val selriraUser = userId.uppercase(Locale.GERMANY)
        selriraState.userId = selriraUser

        // awaitEvents subscribes to the BehaviorSubject, which replays its latest value. The
        // LOGIN_START or ACTIVATION_START that ended initSdkSession therefore satisfies the first
        // wait at once, while DEACTIVATE_END needs a new emission after doDeactivate.
        return deactivateDevice()
            .awaitEvents(EventType.LOGIN_START, EventType.ACTIVATION_START)
            .ignoreElement()
            .andThen(Completable.fromAction { checkUserAvailable(selriraUser) })
            .andThen(Completable.fromRunnable { deactivateSdkUser(selriraUser) })
            .awaitEvents(EventType.DEACTIVATE_END)
            .cast(DeactivateState::class.java)
            .flatMapCompletable(::mapDeactivateResult)
            .doOnSubscribe(::logDeactivation)
    }

    override fun activateDevice(userId: String, pin: CharArray, activationCode: CharArray): Single<SelriraService.RegistrationState> {
        val selriraUser = userId.uppercase(Locale.GERMANY)
        selriraState.userId = selriraUser

        // Unlike deleteUser, only ACTIVATION_START lets the flow go on. A session that reaches
        // LOGIN_START leaves this chain waiting.
        return deactivateDevice()
            .awaitEvents( EventType.ACTIVATION_START)
            .ignoreElement()
            .andThen(Completable.fromRunnable { activateUser(pin, selriraUser, activationCode) })
            .awaitEvents(EventType.ACTIVATION_END)
            .cast(ActivationState::class.java)
            .map(::mapActivationResult)
            .doOnSubscribe(::logActivationStart)
            .doOnSuccess(::onActivationSuccess)
    }

    /**
     * Two SDK round trips without reinitialising the session: the request must end with
     * PIN_CHANGE_REQUEST_START and status OK before doPinChange runs, and then PIN_CHANGE_END is
     * checked the same way.
     */
    override fun changePin(currentPin: CharArray, newPin: CharArray): Completable = Completable.fromRunnable(::prepareDeviceForPinChange)
        .awaitEvents(EventType.PIN_CHANGE_REQUEST_START)
        .cast(PinChangeState::class.java)
        .flatMapCompletable(::mapPinChangeRequest)
        .andThen(Completable.fromRunnable { submitPinChange(currentPin, newPin) })
        .awaitEvents(EventType.PIN_CHANGE_END)
        .cast(PinChangeState::class.java)
        .flatMapCompletable(::mapPinChangeRequest)
        .doOnSubscribe(::logPinChange)

    // Logs the user in and emits the login OTP. The session is only reinitialised when the SDK
    // is not already waiting for a login.
    override fun authenticate(userId: String, pin: CharArray): Single<String> {

        val selriraUser = userId.uppercase(Locale.GERMANY)
        selriraState.userId = selriraUser
        // Reads the BehaviorSubject's latest event. If the SDK already sits at LOGIN_START, the
        // teardown and reinit are skipped.
        val start = if (eventSubject.value?.event == EventType.LOGIN_START) {
            Completable.complete()
        } else {
            deactivateDevice().awaitEvents( EventType.LOGIN_START)
                .ignoreElement()
        }
        // Push registration runs on Dispatchers.IO after the OTP is extracted. onErrorComplete
        // swallows its failures, so the OTP is still emitted.
        return start
            .andThen(Completable.fromRunnable { loginWithPin(pin, selriraUser) })
            .awaitEvents(EventType.LOGIN_END)
            .cast(LoginState::class.java)
            .map(::extractLoginOtp)
            .flatMapCompletableThenSingle { rxCompletable(Dispatchers.IO) { session.register().await() }.onErrorComplete() }
            .doOnSubscribe(::logLoginStart)
            .flatMapCompletableThenSingle { rxCompletable(Dispatchers.IO) { session.register().await() }.onErrorComplete() }
    }

    /**
     * Keeps the SDK running only while the observed lifecycle is started.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        sdk.resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        sdk.suspend()
    }

    /**
     * Yields true only for AstStatus.OK. Any other status is thrown as an error, so initialised is
     * never assigned false from here.
     */
    private fun initSdk() = sdk.initWithMode(LANGUAGE, convertToSelriraVersion(appVersion), appName, CookieCleaningMode.WITHOUT_COOKIE_CLEANING)
        .let{ status -> (status == AstStatus.OK)
            .also{ if (!it) throw status.toSdkError() }
        }

    /**
     * ensureSdkInitialised runs on subscribe. The wait afterwards cannot be satisfied by a stale
     * event, because terminateSession has just pushed EXIT as the latest value.
     */
    private fun initSdkSession(): Completable = Completable.fromAction { ensureSdkInitialised() }
        .awaitEvents( EventType.ACTIVATION_START, EventType.LOGIN_START)
        .ignoreElement()
        .doOnError { Timber.e(it, "Error initialising Selrira SDK!") }

    private fun ensureSdkInitialised() {
        // The device check runs on every call, even when the SDK is already initialised.
        if (!isDeviceSupported()) {
            throw SelriraError.InvalidDeviceError
        }
        if (!initialised) {
            initialised = initSdk()
        }
    }

    private fun terminateSession() {
        Timber.d("Terminating session...")
        sdk.exitWithMode(0, CookieCleaningMode.WITHOUT_COOKIE_CLEANING)
        // Replaces any earlier LOGIN_START or ACTIVATION_START as the replayed value, so later
        // waits need a fresh event from the SDK.
        eventSubject.onNext(LoginState(EventType.EXIT))
        // Forces the next ensureSdkInitialised to call initWithMode again.
        initialised = false
    }

    private fun clearSessionCache() {
        cachedSession = null
    }

    private fun AstStatus.toSdkError(): SelriraException = toErrorEvent(selriraState.lastErrorEventId)

    private fun checkUserAvailable(userId: String) {
        // orEmpty turns a null list into an empty one, so an unknown user list also throws.
        if (!selriraState.activatedUsers.orEmpty().contains(userId)) {
            throw GenericSelriraException("No user available")
        }
    }

    private fun deactivateSdkUser(userId: String) = sdk.doDeactivate(userId)

    private fun mapDeactivateResult(result: DeactivateState): Completable = when (val status = result.status) {
        AstStatus.OK -> Completable.complete()
        else -> Completable.error(status.toSdkError())
    }

    private fun logDeactivation(disposable: Disposable) = Timber.d("Deactivate user...")

    /**
     * Passes a copy of the PIN to the SDK, while activationCode is passed as is.
     */
    private fun activateUser(pin: CharArray, selriraUser: String, activationCode: CharArray) = sdk.doActivation(
        selriraState.lastDeviceType, pin.copyOf(), selriraUser, activationCode
    )

    /**
     * OK means the device was activated and APP_REGISTERED means only the app was registered. A
     * null status or any other status is thrown.
     */
    private fun mapActivationResult(result: ActivationState): SelriraService.RegistrationState = when (val status = result.status) {
        null -> throw SelriraError.ErrorWithReason(AstStatus.INVALID_STATE.name, reason = "ActivationState.status was null")
        else -> {
            Timber.d("Activation completed with status: $status")
            when (status) {
                AstStatus.OK -> SelriraService.RegistrationState.DEVICE_ACTIVATED
                AstStatus.APP_REGISTERED -> SelriraService.RegistrationState.APPLICATION_REGISTERED
                else -> throw status.toSdkError()
            }
        }
    }

    private fun logActivationStart(disposable: Disposable) = Timber.d("Activating Selrira user...")

    private fun onActivationSuccess(result: SelriraService.RegistrationState) {
        Timber.d("Successfully activated user or app.")
        // Lets isRegistered decide from the activated user list again.
        selriraState.activationOfDeviceOrAppRequired = false
    }

    private fun prepareDeviceForPinChange() = sdk.doPinChangeRequest(selriraState.lastDeviceType)

    /**
     * Shared by both steps of changePin, which means each step must report OK for the chain to go
     * on.
     */
    private fun mapPinChangeRequest(result: PinChangeState): CompletableSource = when(val status = result.status) {
        AstStatus.OK -> Completable.complete()
        else -> Completable.error(status.toSdkError())
    }

    /**
     * Both PINs are handed over as copies, together with DialogResult.OK.
     */
    private fun submitPinChange(currentPin: CharArray, newPin: CharArray) = sdk.doPinChange(
        selriraState.lastDeviceType, DialogResult.OK, currentPin.copyOf(), newPin.copyOf()
    )

    private fun logPinChange(disposable: Disposable) = Timber.d("Changing PIN used for SelriraSDK...")

    private fun loginWithPin(pin: CharArray, selriraUser: String) = sdk.doLogin(
        selriraState.lastDeviceType, pin.copyOf(), selriraUser
    )

    /**
     * Even with status OK, a missing loginOtp fails the chain with INVALID_STATE.
     */
    private fun extractLoginOtp(result: LoginState): String = when (val status = result.status) {
        AstStatus.OK -> result.loginOtp
            ?: throw SelriraError.ErrorWithReason(AstStatus.INVALID_STATE.name, reason = "Login OTP was null!")
        else -> throw status.toSdkError()
    }

    private fun logLoginStart(disposable: Disposable) = Timber.d("Log-in Selrira user and starting session...")

    // After this completable completes, waits for the first event matching any of [events].
    // Alert events are turned into errors.
    private fun Completable.awaitEvents(vararg events: EventType): Single<SelriraEvent> = andThen(
        eventSubject.flatMap { result ->
            when (result) {
                is AlertState -> Observable.error<SelriraEvent>(result.toHttpErrorEvent())
                else -> Observable.just<SelriraEvent>(result)
            }
        }
            .filter { selriraResult -> events.any { it == selriraResult.event } }
            .firstOrError()
    )

    companion object {
        // The language argument passed to initWithMode.
        const val LANGUAGE = "en"
    }
}
