/*
 * Logs the user out on the io scheduler and delivers the result on the main scheduler. The call is
 * wrapped by monitorCompletable with the shared progress list and the logout progress string.
 * Errors go to the error dialog controller, and the subscription joins the shared composite
 * disposable.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp

import de.torvonia.amg.base.mvvm.error.ErrorDialogController
import de.torvonia.amg.base.mvvm.util.ObservableListLiveData
import de.torvonia.amg.base.mvvm.util.monitorCompletable
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class LogoutUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val userAuthService: AuthSession,
    private val compositeDisposable: CompositeDisposable,
    private val errorDelegate: ErrorDialogController,
    private val progressDialogs: ObservableListLiveData<Pair<Any, Int>>
) {
    fun logout(onTerminate: () -> Unit) {
        userAuthService.logoutUser()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .monitorCompletable(
                monitor = progressDialogs,
                entry = R.string.logout_progress
            ).doOnTerminate {
                onTerminate()
            }
            .subscribeBy(
                onError = {
                    errorDelegate.handleThrowable(it)
                }
            ).addTo(compositeDisposable)
    }
}
