/*
 * Logs a throwable, then routes it to the first matching handler in a fixed priority order. Most
 * branches need their callback to be non-null, so an omitted callback lets the throwable fall
 * through to later checks; the maintenance and unauthorized branches use the navigator instead.
 */
package de.torvonia.amg.errorhandling

import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.maintenance.MaintenanceWindowService
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.Message
import network.errors.ApiErrorCode
import network.errors.UnauthorizedException
import javax.inject.Singleton
import javax.inject.Inject
import app.selrira.error.SelriraAlertState
import app.selrira.error.SelriraError
import org.koin.java.KoinJavaComponent.getKoin
import javax.net.ssl.SSLException

@Singleton
class ErrorHandler @Inject constructor(
    private val networkStatusManager: NetworkStatusApi,
    private val mainNavigatorHandler: Navigator
) : de.torvonia.amg.base.core.domain.ErrorHandler {
    /**
     * Resolved from Koin on first use instead of through the constructor.
     */
    private val secondFactor: SecondFactorAuthManager by lazy { getKoin().get() }
    private val maintenance: MaintenanceWindowService by lazy { getKoin().get() }


    override fun handleThrowable(
        throwable: Throwable,
        onMessage: ((message: Message, code: String) -> Unit)?,
        onErrorWithoutReason: (() -> Unit)?,
        customHandler: (() -> Boolean)?,
        onDefault: (() -> Unit)?,
        onOffline: (() -> Unit)?,
        onSslError: (() -> Unit)?,
        onPinAlert: (() -> Unit)?,
        onUserLocked: (() -> Unit)?,
        onNetworkAlert: (() -> Unit)?,
        onUpdateAlert: (() -> Unit)?,
        onSelriraError: (() -> Unit)?,
        allowMaintenance: Boolean
    ) {
        AppLogger.e(t = throwable, message = throwable.message ?: "")
        // Offline wins even for an unrelated throwable, because networkStatusManager.isOffline
        // alone is enough; an SSLException wrapped one level deep as the cause also counts.
        when {
            (throwable is NetworkStatusApi.NetworkException || networkStatusManager.isOffline) && onOffline != null -> onOffline()
            (throwable is SSLException || throwable.cause is SSLException) && onSslError != null -> onSslError()
            // A functional error whose message text is null or blank skips this branch and
            // continues down the list.
            throwable is ApiErrorCode.FunctionalError && throwable.uiMessageText.isNotNullOrBlank() && onMessage != null ->
                onMessage(Message.Text(throwable.uiMessageText), throwable.code.value)

            throwable is SelriraError.ErrorWithoutReason && onErrorWithoutReason != null -> onErrorWithoutReason()
            // Checked whatever the throwable's type: with active maintenance and allowMaintenance
            // true, the handler only navigates back and no callback runs.
            maintenance.hasActiveMaintenance() && allowMaintenance -> {
                mainNavigatorHandler.navigateBack()
            }

            onPinAlert != null && throwable is SelriraAlertState.PinAlertState -> onPinAlert()
            onUserLocked != null && secondFactor.selriraUserLocked -> onUserLocked()
            onNetworkAlert != null && throwable is SelriraAlertState.NetworkAlertState -> onNetworkAlert()
            onUpdateAlert != null && throwable is SelriraAlertState.UpdateAlertState -> onUpdateAlert()
            onSelriraError != null && throwable is SelriraError -> onSelriraError()
            // Needs no callback, so an unauthorized error always leads to login once no earlier
            // branch has matched.
            throwable is UnauthorizedException -> mainNavigatorHandler.navigateToLogin(false)
            else -> if (customHandler?.invoke() != true) {
                onDefault?.invoke()
            }
        }
    }
}
