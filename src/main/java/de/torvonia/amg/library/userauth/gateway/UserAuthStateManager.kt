/*
 * Keeps the authentication state, the stored login and the in-memory password. The state starts as
 * Guest when the UserStore holds a user and as LoggedOut otherwise. Each real change is logged and
 * pushed through a BehaviorSubject, so a new observer first receives the current value.
 */
package de.torvonia.amg.library.userauth.gateway

import app.credentials.Username
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.library.userauth.UserStore
import de.torvonia.common.core.android.model.Password
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlin.properties.Delegates
import timber.log.Timber
import app.auth.UserAuthState

class UserAuthStateManager(private val store: UserStore) : UserSession {

  /**
   * This must stay above state, because the delegate reads it during construction.
   */
  private val initialState: UserAuthState =
    if (isBiometricEnabled) UserAuthState.Guest else UserAuthState.LoggedOut

  /**
   * Setting the same value again is a no-op: nothing is logged or emitted.
   */
  override var state: UserAuthState by
    Delegates.observable(initialState) { _, oldVal, newVal ->
      if (oldVal != newVal) {
        Timber.w(null as Throwable?, "UserAuthState changed: ${oldVal::class.simpleName} --> ${newVal::class.simpleName}")
        stateSubject.onNext(newVal)
      }
    }

  private val stateSubject: Subject<UserAuthState> = BehaviorSubject.createDefault(initialState)

  /**
   * hide() stops callers from casting back to the Subject and emitting their own states.
   */
  override fun observeState(): Observable<UserAuthState> = stateSubject.hide()

  /**
   * True for any stored user whose string form is not blank; a null or blank user gives false.
   */
  override val isBiometricEnabled: Boolean
    get() = store.user?.asString().isNullOrBlank().not()

  override val isLocked: Boolean
    get() = store.isFullyAuthenticated

  fun clearAllData() {
    store.clearUser()
  }

  fun setLogin(value: Username?) {
    store.user = value
  }

  override val session: Username?
    get() = store.user

  /**
   * Never persisted; null until a login sets it.
   */
  override var password: Password? = null
}
