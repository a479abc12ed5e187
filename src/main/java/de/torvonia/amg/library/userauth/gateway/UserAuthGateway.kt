package de.torvonia.amg.library.userauth.gateway

import androidx.annotation.VisibleForTesting
import app.auth2.AuthHeader
import app.credentials.Username
import de.torvonia.amg.library.userauth.AuthException
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.library.userauth.UserStore
import de.torvonia.amg.persistence.DatabaseManager
import de.torvonia.amg.persistence.DatabaseOpenException
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.network.base.AuthenticationGateway
import de.torvonia.common.network.base.NetworkSession
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import network.errors.UnauthorizedException
import app.auth.UserAuthState

class UserAuthGateway(
  private val endpointContext: NetworkSession,
  private val registrationRepository: AuthenticationGateway,
  override val stateManager: UserAuthStateManager,
  private val secureDatabaseLifecycle: DatabaseManager,
  private val store: UserStore,
  private val insuranceSelectionHandler: ModuleDescriptor,
) : AuthSession {

  @VisibleForTesting
  fun clearOldData(): Completable {
    // The work runs on each subscription, not when this method is called.
    return Completable.fromCallable {
      endpointContext.clearSession()
      // The database is destroyed only for a logged-out user. In Guest state a stored login
      // exists, so the database is kept for unlocking to reopen.
      if (
        secureDatabaseLifecycle.isAvailable() &&
          stateManager.state == UserAuthState.LoggedOut
      ) {
        secureDatabaseLifecycle.destroy()
        stateManager.clearAllData()
      }
    }
  }

  override val state: UserAuthState
    get() = stateManager.state

  override val stateObservable: Observable<UserAuthState>
    get() = stateManager.observeState()

  override val databaseManager: DatabaseManager = secureDatabaseLifecycle

  override fun lockApp(): Completable {
    // Without a stored user (biometrics off), locking does nothing.
    return (if (stateManager.isBiometricEnabled) {
          registrationRepository
            .logout()
            .onErrorComplete()
            .doOnSubscribe {
              // Password and state are cleared on subscribe, before the logout request has
              // finished.
              stateManager.password = null
              stateManager.state = UserAuthState.Guest
            }
            .doOnComplete {
              endpointContext.clearSession()
              secureDatabaseLifecycle.close()
            }
        } else {
          Completable.complete()
        })
  }

  override fun verifyDatabasePassword(password: Password): Boolean {
    // This is a plain comparison with the in-memory password, so it is false once lock or logout
    // has set that to null.
    return stateManager.password == password
  }

  override fun loginUser(
    login: Username,
    password: Password,
    oldDatabasePassword: Password?,
  ): Completable {
    val loginFlow =
      clearOldData()
        .andThen(
          Completable.defer {
            // Deferred so the request is made only after old data has been cleared. It uses the
            // same credentials that are saved below.
            registrationRepository.authenticateInRegion(
              AuthHeader.BasicAuth(login, password).authorizationHeader,
              insuranceSelectionHandler.identifier
            )
          }
        )
        .doOnComplete {
          // Login, password and Basic state are set before the database is opened.
          endpointContext.credentialsRepository.saveCredentials(AuthHeader.BasicAuth(login, password))
          stateManager.setLogin(login)
          stateManager.password = password
          stateManager.state = UserAuthState.Basic
        }
        .andThen(Completable.defer { secureDatabaseLifecycle.createOrOpen(oldDatabasePassword).ignoreElement() })
    // Map errors to UserAuth specific exceptions
    return loginFlow.onErrorResumeNext { error: Throwable ->
      Completable.error(
        when (error) {
          is UnauthorizedException -> AuthException.LoggedOutError
          is DatabaseOpenException -> AuthException.LockedError
          else -> AuthException.WrappedError(error)
        }
      )
    }
  }

  override fun updateDatabasePassword(newPassword: Password) {
    stateManager.password = newPassword
  }

  override fun lockSession() {
    stateManager.state = UserAuthState.Basic
    store.isFullyAuthenticated = false
  }

  override fun unlock(password: Password): Completable {
    // The stored login is read at subscription time, not when unlock is called.
    return Single.fromCallable<Username> { stateManager.session }.flatMapCompletable { login: Username ->
      loginUser(login, password)
    }
  }

  override fun reset() {
    stateManager.state = UserAuthState.Admin
    store.isFullyAuthenticated = true
  }

  override fun release() {
    stateManager.state = UserAuthState.Full
  }

  override fun logoutUser(): Completable {
    return registrationRepository
      .logout()
      .onErrorComplete()
      .doOnSubscribe {
        // Unknown covers the time the logout is running.
        stateManager.state = UserAuthState.Unknown
        stateManager.password = null
      }
      .doOnComplete {
        stateManager.state = UserAuthState.LoggedOut
        endpointContext.clearSession()
        secureDatabaseLifecycle.destroy()
        stateManager.clearAllData()
      }
  }
}
