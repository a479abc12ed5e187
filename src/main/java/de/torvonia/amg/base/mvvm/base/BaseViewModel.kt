package de.torvonia.amg.base.mvvm.base

import app.auth.UserAuthState
import de.torvonia.amg.R
import javax.inject.Inject
import app.messages.ActivityMessageHandler
import app.preferences.AppPreferences
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.mvvm.error.ErrorDialogController
import de.torvonia.amg.base.mvvm.util.ObservableListLiveData
import de.torvonia.amg.base.mvvm.util.monitorCompletable
import de.torvonia.amg.base.mvvm.util.monitorSingle
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.splash.environment.utilities.RestartApp
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.util.ComposableContent
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent

@StabilityInferred(parameters = 0)
abstract class BaseViewModel : ViewModel() {
    /**
     * Koin's inject is lazy, so each dependency is resolved on first access, not when the
     * ViewModel is constructed.
     */
    val schedulerProvider: SchedulerProvider by KoinJavaComponent.getKoin().inject()

    val networkStatus: NetworkStatusApi by KoinJavaComponent.getKoin().inject()

    val coreServices: ResourceProvider by KoinJavaComponent.getKoin().inject()

    val progressState: AppPreferences by KoinJavaComponent.getKoin().inject()
    val domainService: Navigator by KoinJavaComponent.getKoin().inject()

    val userAuthService: AuthSession by KoinJavaComponent.getKoin().inject()

    val loadingState = MutableLiveData<ComposableContent>()
    /**
     * The initial value is the same DismissEvent that resetViewState restores.
     */
    val viewState = MutableLiveData<SnackbarEvent>(SnackbarEvent.DismissEvent)

    @Deprecated(
        message = "Use ViewEvents per View and Compose State instead"
    )
    val viewEvents = ViewBroadcaster<ActivityMessageHandler>()
    /**
     * This has to stay below viewEvents, because Kotlin runs property initializers in declaration
     * order and the controller gets viewEvents in its constructor.
     */
    protected val errorHandler = ErrorDialogController(KoinJavaComponent.get(ErrorHandler::class.java), viewEvents)

    @Deprecated(
        message = "Use composeDialog instead"
    )
    val progressDialogs = ObservableListLiveData<Pair<Any, Int>>()

    protected val disposables = CompositeDisposable()

    /**
     * Runs [onInitialized] once, on first access.
     */
    private val lazyInit by lazy {
        onInitialized()
    }

    @Inject
    fun initialize() {
        // Reading the lazy property runs onInitialized on the first call only, and later calls do
        // nothing. Kotlin's default lazy is synchronized, so concurrent first calls still run it
        // once.
        lazyInit
    }

    /**
     * This function is called when the ViewModel is initialized.
     * This is a good place to put all the initial functionality of the ViewModel.
     *
     * It runs once, when [initialize] is first called.
     */
    open fun onInitialized() {}

    /**
     * Waits until a connection is established.
     * While offline and [withSnackbar] is true, the snackbar is shown.
     * The snackbar is hidden as soon as a connection is established or an error occurs.
     * The Completable will be completed as soon as a connection is established.
     *
     * @param withSnackbar Set true in order to show the snackbar while there is no connection.
     */
    fun NetworkStatusApi.observeConnectivity(withSnackbar: Boolean): Completable =
        this
            .observeNetworkStatusRx()
            .observeOn(schedulerProvider.main())
            .distinctUntilChanged()
            .doOnNext { online ->
                if (!online && withSnackbar)
                    // distinctUntilChanged keeps repeated offline values from dispatching again.
                    // The snackbar is hidden on success and on error even when withSnackbar is
                    // false, so callers should not rely on it staying visible.
                    viewEvents.dispatch { setSnackbarVisible(true) }
            }
            .filter { it }
            .firstOrError()
            .doOnSuccess { viewEvents.dispatch { setSnackbarVisible(false) } }
            .doOnError { viewEvents.dispatch { setSnackbarVisible(false) } }
            .ignoreElement()

    /**
     * Here the NetworkStatus can be observed.
     *
     * @param onChanged Callback receiving the current Value the Info if we are online, true or not, false.
     */
    fun NetworkStatusApi.observeNetworkStatus(onChanged: (isOnline: Boolean) -> Unit) {
        // The subscription lasts until onCleared. Each call adds another one, so calling this
        // repeatedly invokes every onChanged on each status change.
        this.observeNetworkStatusRx()
            .observeOn(schedulerProvider.main())
            .distinctUntilChanged()
            .subscribe { isOnline ->
                onChanged(isOnline)
            }.addTo(disposables)
    }

    /**
     * @see ActivityMessageHandler.showSnackbarMessage
     */
    @Deprecated(
        message = "Use composeSnackbar instead"
    )
    /**
     * This is public only so tests can call it; otherwise it is meant to be protected.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun showSnackbarMessage(message: Message) {
        viewEvents.dispatch { showSnackbarMessage(message) }
    }

    /**
     * @see ActivityMessageHandler.showMessage
     */
    @Deprecated(
        message = "Use composeSnackbar instead"
    )
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun showMessage(message: Message) {
        viewEvents.dispatch { showMessage(message) }
    }

    /**
     * Shows [message] in a dialog whose button reports [callbackId] to the screen.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun showMessage(message: Message, callbackId: Int) {
        viewEvents.dispatch { showMessageDialog(message, callbackId, R.string.confirm, null) }
    }

    /**
     * Hides the dialog that [loadingState] shows.
     */
    protected fun hideLoading() {
        loadingState.value = null
    }

    /**
     * Restarts the app from its launcher activity.
     */
    protected fun recreateApp() = KoinJavaComponent.getKoin().get<RestartApp>().restart()

    /**
     * @see ActivityMessageHandler.setSnackbarVisible
     */
    @Deprecated(
        message = "Use composeSnackbar instead"
    )
    protected fun setSnackbarVisible(message: Boolean) {
        viewEvents.dispatch { setSnackbarVisible(message) }
    }

    /**
     * @see ActivityMessageHandler.showErrorDialog
     */
    @Deprecated(
        message = "Use composeDialog instead"
    )
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun showErrorDialog(message: Message, titleRes: Int = -1, @StringRes buttonTextRes: Int = R.string.confirm) {
        viewEvents.dispatch { showErrorDialog(message, titleRes, buttonTextRes) }
    }

    @Deprecated(
        message = "Use composeDialog instead"
    )
    /**
     * This is the resource-id variant. It wraps the id in Message.Id and otherwise matches the
     * Message overload.
     */
    protected fun showErrorDialog(@StringRes message: Int, titleRes: Int = -1, @StringRes buttonTextRes: Int = R.string.confirm) {
        viewEvents.dispatch { showErrorDialog(Message.Id(message), titleRes, buttonTextRes) }
    }

    /**
     * @see ActivityMessageHandler.showErrorWithRepeat
     */
    @Deprecated(
        message = "Use composeSnackbar instead"
    )
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun showErrorWithRepeat(errorMessage: Message? = null, buttonTextRes: Int = -1) {
        viewEvents.dispatch { showErrorWithRepeat(errorMessage, buttonTextRes) }
    }

    /**
     * @see ActivityMessageHandler.showInternalError
     */
    @Deprecated(
        message = "Use composeDialog instead"
    )
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun showInternalError(buttonTextRes: Int = -1) {
        viewEvents.dispatch { showInternalError(buttonTextRes) }
    }

    @Deprecated(
        message = "Use ViewEvents per View instead"
    )
    protected fun clearDialogs() {
        viewEvents.dispatch { clearDialogs() }
    }

    @Deprecated(
        message = "Use ViewEvents per View instead"
    )
    protected open fun navigateBack() {
        viewEvents.dispatch { navigateBack() }
    }

    @Deprecated(
        message = "Use ViewEvents per View instead"
    )
    protected fun hideKeyboard() {
        viewEvents.dispatch { hideKeyboard() }
    }

    /**
     * Shows an error dialog with the `no_intent_found_error_message`.
     *
     * @param additionalTextRes passed on as title resource of the dialog
     */
    @Deprecated(
        message = "Use composeDialog instead"
    )
    /**
     * The extra text is passed as the titleRes argument, so it appears as the dialog title, not in
     * the message.
     */
    protected fun showNoIntentAvailableError(additionalTextRes: Int = -1) {
        showErrorDialog(Message.Id(R.string.no_intent_found_error_message), additionalTextRes)
    }

    /**
     * @see ActivityMessageHandler.showGenericDialog
     */
    @Deprecated(
        message = "Use composeDialog instead"
    )
    protected fun showGenericDialog() {
        viewEvents.dispatch { showGenericDialog() }
    }

    /**
     * Errors go to errorHandler first. The consumer returns true only when onError was passed, so
     * a caller's onError takes the error over completely, and without one the handler deals with
     * it itself. The Disposable is added to disposables, so it ends in onCleared.
     */
    fun <T: Any> Single<T>.defaultSubscribeBy(
        subscribeOn: Scheduler = schedulerProvider.io(),
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit) = {}
    ): Disposable =
        this.subscribeOn(subscribeOn).observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { t ->
                    errorHandler.handleThrowable(
                        throwable = t,
                        isHandled = {
                            onError?.invoke(t)
                            onError != null
                        }
                    )
                },
                onSuccess = onSuccess
            )
            .addTo(disposables)

    /**
     * Subscribes to the completable on given scheduler and adds returned Disposable to disposables
     * @param subscribeOn Scheduler where to run the completable. Observation will be done on the main scheduler
     * @param onError To consume error in case of error. Error will be consumed completely if one is given
     * @param onComplete Action to execute on completion
     */
    fun Completable.defaultSubscribeBy(
        subscribeOn: Scheduler = schedulerProvider.io(),
        onError: ((Throwable) -> Unit)? = null,
        onComplete: () -> Unit = {}
    ): Disposable =
        this.toSingleDefault(Unit).defaultSubscribeBy(
            subscribeOn = subscribeOn,
            onError = onError,
            onSuccess = {
                onComplete()
            }
        )

    /**
     * The progress entry is tracked in progressDialogs, keyed by the stream, with progressMessage
     * as the text resource.
     */
    fun Completable.monitorProgress(progressMessage: Int): Completable =
        monitorCompletable(progressDialogs, progressMessage)

    fun <T : Any> Single<T>.monitorProgressSingle(progressMessage: Int): Single<T> =
        monitorSingle(progressDialogs, progressMessage)

    /**
     * only executes [run] when user is online
     * otherwise shows an error dialog with [error]
     */
    fun doIfOnline(@StringRes error: Int = R.string.network_no_connection_error, run: () -> Unit) {
        // This checks the connection only once, at call time. It does not wait for a connection,
        // unlike observeConnectivity.
        if (networkStatus.isOnline) {
            run()
        } else {
            showErrorDialog(error)
        }
    }

    /**
     * Function to get a string from the given resource
     * @param resId The resource id
     */
    protected fun getString(@StringRes resId: Int): String = coreServices.getString(resId)

    /**
     * Function to get a formatted string based on a template and given params
     * @param resId The resource id
     * @param formatArgs A vararg a values that are inserted into the template
     */
    protected fun getFormattedString(@StringRes resId: Int, vararg formatArgs: String): String = coreServices.getFormattedString(resId, *formatArgs)

    /**
     * Both resources are resolved to strings first, then every occurrence is replaced. For
     * example, if resId gives "A" and replaceResId gives "B", "AxA" becomes "BxB".
     */
    protected fun String.replace(
        @StringRes resId: Int,
        @StringRes replaceResId: Int,
        ignoreCase: Boolean = false
    ): String = this.replace(this@BaseViewModel.getString(resId), this@BaseViewModel.getString(replaceResId), ignoreCase)

    /**
     * CompositeDisposable.clear disposes every subscription added via addTo and leaves the
     * container usable.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Resets the viewState LiveData to DismissEvent
     */
    open fun resetViewState() {
        viewState.value = SnackbarEvent.DismissEvent
    }

    companion object {
        const val PROGRAM_CODE = "FACH-/GKV/OG40-512"
    }

    /**
     * Handles result of the logout calls
     * @return Boolean telling if callback was handled or not
     */
    @Deprecated(
        message = "Use composeDialog instead"
    )
    fun handleLogoutResult(callBackId: Int): Boolean {
        when (callBackId) {
            R.id.logout_anmeldung_pin_forgotten,
            R.id.logout_anmeldung_not_verified,
            R.id.logout_anmeldung_cardholder_name_empty -> {
                // This relies on the ordering of UserAuthState: any state ranked above LoggedOut
                // counts as logged in.
                if (userAuthService.state > UserAuthState.LoggedOut) {
                    domainService.navigateToAppUnlockScreen() // user is logged in, so go to pin entry
                } else {
                    domainService.navigateToSupport()
                }
            }

            // The logout is started but not awaited, so navigateToSupport runs before it finishes.
            // Its result is discarded.
            R.id.logout_error -> {
                userAuthService.logoutUser()
                    .observeOn(schedulerProvider.main())
                    .subscribeBy(onError = { })
                    .addTo(disposables)
                domainService.navigateToSupport()
            }

            else -> {
                // Unknown ids return false so the caller can handle the callback itself. Every
                // branch above returns true.
                return false
            }
        }
        return true
    }

}
