/*
 * Logs the user out on an io thread, passing the call through monitorCompletable with
 * progressDialogs and the logout_progress string, and hands failures to the error dialog
 * controller. The caller's onTerminate runs once the call ends either way.
 */
package de.torvonia.amg.unlock

import de.torvonia.amg.base.mvvm.error.ErrorDialogController
import de.torvonia.amg.base.mvvm.util.ObservableListLiveData
import de.torvonia.amg.base.mvvm.util.monitorCompletable
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class LogoutHandler(
  private val schedulerProvider: SchedulerProvider,
  private val userAuthService: AuthSession,
  private val compositeDisposable: CompositeDisposable,
  private val errorDelegate: ErrorDialogController,
  private val progressDialogs: ObservableListLiveData<Pair<Any, Int>>
) {
  fun logout(onTerminate: () -> Unit) {
    userAuthService
      .logoutUser()
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.main())
      .monitorCompletable(progressDialogs, R.string.logout_progress)
      .doOnTerminate { onTerminate() }
      .subscribeBy(
        onError = { errorDelegate.handleThrowable(it) }
      )
      .addTo(compositeDisposable)
  }
}
