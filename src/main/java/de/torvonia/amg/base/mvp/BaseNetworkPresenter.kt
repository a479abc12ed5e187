/*
 * Base logic for presenters of network-backed screens, built on BasePresenter's attach/detach
 * lifecycle. Collaborators come from the Koin container at construction. Network status is
 * observed on the main scheduler, deduplicated, and also drives the view's hideProgress. Errors go
 * to ErrorHandler with default handlers that show dialogs tagged with DialogConstants ids, and
 * handleCallback turns those ids into logout and navigation. Subscriptions start after attach,
 * which replaces compositeDisposable, and end on detach.
 */
package de.torvonia.amg.base.mvp

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.ui.compose.util.ComposableContent
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import org.koin.java.KoinJavaComponent.getKoin
import app.preferences.AppPreferences
import resources.R

abstract class BaseNetworkPresenter<V : MvpViewContract> : BasePresenter<V>() {
    /**
     * Each dependency is resolved from the global Koin container when the presenter is
     * constructed, and each is a var, so it can be reassigned afterwards.
     */
    var schedulerProvider: SchedulerProvider = getKoin().get()
    var errorHandler: ErrorHandler = getKoin().get()
    var networkStatusProvider: NetworkStatusApi = getKoin().get()
    var resourceProvider: ResourceProvider = getKoin().get()
    var router: AppPreferences = getKoin().get()
    var useCase: AppRatingPolicy = getKoin().get()
    var sessionRepository: LoadingNavigator = getKoin().get()
    var errorNavigator: Navigator = getKoin().get()
    var userAuthService: AuthSession = getKoin().get()

    /**
     * This is the default onNetworkError for handleErrorGlobal. It reads view only when invoked,
     * so it does nothing once the presenter is detached.
     */
    private val networkAction: () -> Unit = {
        view?.showMessage(Message.Id(R.string.network_no_connection_try_again))
    }

    override val messages: MutableLiveData<ComposableContent> = MutableLiveData()

    @Deprecated(message = "use onNetworkStatusChanged and pass a lambda instead")
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun observeNetworkStatusLegacy() {
        // This is the same pipeline as onNetworkStatusChanged, but it reports to the
        // onNetworkAvailabilityChanged hook. distinctUntilChanged drops repeats, so statuses true,
        // true, false reach the subscriber as true, false.
        networkStatusProvider.observeNetworkStatusRx()
            .observeOn(schedulerProvider.main())
            .distinctUntilChanged()
            .subscribe { isOnline ->
                onNetworkAvailabilityChanged(isOnline)
                // The negated status is passed, so an offline update calls hideProgress(true) and
                // an online one calls hideProgress(false).
                view?.hideProgress(!isOnline)
            }
            .addTo(compositeDisposable)
    }

    fun onNetworkStatusChanged(onChanged: (Boolean) -> Unit) {
        // The subscription is held in compositeDisposable, so onChanged stops firing after detach
        // or after a later attach.
        networkStatusProvider.observeNetworkStatusRx()
            .observeOn(schedulerProvider.main())
            .distinctUntilChanged()
            .subscribe { isOnline ->
                onChanged(isOnline)
                view?.hideProgress(!isOnline)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Completes on the first online status; offline statuses before it only update progress. If
     * the stream ends without reporting online, firstOrError turns that into an error. The caller
     * subscribes to the result and disposes it, since it is not added to compositeDisposable.
     */
    fun onOnline(): Completable = networkStatusProvider.observeNetworkStatusRx()
        .observeOn(schedulerProvider.main())
        .distinctUntilChanged()
        .doOnNext { isOnline ->
            view?.hideProgress(!isOnline)
        }
        .filter { isOnline -> isOnline }
        .firstOrError()
        .ignoreElement()

    /**
     * Runs block only while a view is attached; otherwise the block is skipped.
     */
    fun withView(block: (V) -> Unit) {
        view?.let { block(it) }
    }

    fun getString(@StringRes resId: Int): String = resourceProvider.getString(resId)

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: String): String =
        resourceProvider.getFormattedString(resId, *formatArgs)

    /**
     * Every argument is forwarded in declaration order to errorHandler.handleThrowable. The
     * default lambdas read view when they run, so they are no-ops after detach. The dialog ids
     * they pass are the ones that handleCallback resolves.
     */
    fun handleErrorGlobal(
        throwable: Throwable,
        onMessage: ((Message, String) -> Unit)? = { message, errorCode ->
            if (errorCode == NETWORK_ERROR_CODE) {
                // RESULT_CODE_ERROR_AND_LOGOUT is the callback id for this dialog. handleCallback logs the user out and
                // opens support.
                view?.showMessage(message, DialogConstants.RESULT_CODE_ERROR_AND_LOGOUT)
            } else {
                view?.showMessage(message)
            }
        },
        onUnsupportedVersion: (() -> Unit)? = {
            view?.showMessage(Message.Id(R.string.unsupported_app_version))
        },
        shouldShowDialog: (() -> Boolean)? = null,
        onRetry: (() -> Unit)? = {
            view?.retryRequest()
        },
        onNetworkError: (() -> Unit)? = networkAction,
        onOpenLogout: (() -> Unit)? = {
            view?.onRetryAction()
        },
        onDeviceLocked: (() -> Unit)? = {
            view?.showMessage(
                Message.Id(R.string.selrira_device_is_locked_error_message),
                DialogConstants.RESULT_CODE_DEVICE_LOCKED,
                R.string.dialog_later
            )
        },
        onUserLocked: (() -> Unit)? = {
            view?.showMessage(
                Message.Id(R.string.selrira_user_is_locked_error_message),
                DialogConstants.RESULT_CODE_USER_LOCKED,
                R.string.dialog_later
            )
        },
        onTemporarilyLocked: (() -> Unit)? = {
            view?.showMessage(
                Message.Id(R.string.selrira_user_is_temporarily_locked_error_message),
                DialogConstants.RESULT_CODE_USER_TEMPORARILY_LOCKED
            )
        },
        onCancel: (() -> Unit)? = null,
        onExtra: (() -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        errorHandler.handleThrowable(
            throwable,
            onMessage,
            onUnsupportedVersion,
            shouldShowDialog,
            onRetry,
            onNetworkError,
            onOpenLogout,
            onDeviceLocked,
            onUserLocked,
            onTemporarilyLocked,
            onCancel,
            onExtra,
            cancelable
        )
    }

    @CallSuper
    override fun detach() {
        // This must run before super.detach, which sets view to null and would turn this call into
        // a no-op.
        view?.hideProgress(false, animated = false)
        super.detach()
    }

    // Callback ids of the dialogs shown by the default handlers of handleErrorGlobal
    override fun handleCallback(callBackId: Int): Boolean {
        // Returns true only for the four ids raised by the default handlers; every other id
        // returns false.
        return when (callBackId) {
            DialogConstants.RESULT_CODE_DEVICE_LOCKED,
            DialogConstants.RESULT_CODE_USER_LOCKED,
            DialogConstants.RESULT_CODE_USER_TEMPORARILY_LOCKED -> {
                // The comparison relies on UserAuthState being ordered: any state above LoggedOut
                // is logged out first, and navigation to login waits until logoutUser completes.
                if (userAuthService.state > UserAuthState.LoggedOut) {
                    userAuthService.logoutUser()
                        .observeOn(schedulerProvider.main())
                        .subscribe { errorNavigator.navigateToLogin() }
                        .addTo(compositeDisposable)
                } else {
                    // Don't logout if you not authentication
                    errorNavigator.navigateToSupport()
                }
                true
            }

            DialogConstants.RESULT_CODE_ERROR_AND_LOGOUT -> {
                // The logout result is ignored, because both the success and error handlers are
                // empty.
                userAuthService.logoutUser()
                    .observeOn(schedulerProvider.main())
                    .subscribe({}, {})
                    .addTo(compositeDisposable)

                // Runs immediately, without waiting for the logout above to finish.
                errorNavigator.navigateToSupport()
                true
            }

            else -> false
        }
    }

    /**
     * Empty by default; only observeNetworkStatusLegacy calls it, once per distinct status.
     */
    @Deprecated(message = "use onNetworkStatusChanged and pass a lambda instead")
    open fun onNetworkAvailabilityChanged(isNetworkAvailable: Boolean) {
    }

    companion object {
        /**
         * Compared with the errorCode given to the default onMessage; a match shows the dialog
         * tagged RESULT_CODE_ERROR_AND_LOGOUT.
         */
        private const val NETWORK_ERROR_CODE = "FACH-/GKV/OG40-512"
    }
}
