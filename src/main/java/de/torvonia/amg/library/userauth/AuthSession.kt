/*
 * Contract for a session that pairs a user session holder with a database manager. By default,
 * user and password are read straight from the session holder. The current auth state can be read
 * once or observed as a stream.
 */
package de.torvonia.amg.library.userauth

import app.auth.UserAuthState
import app.credentials.Username
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.persistence.DatabaseManager
import de.torvonia.common.core.android.model.Password
import io.reactivex.Completable
import io.reactivex.Observable

interface AuthSession {

    val stateManager: UserSession
    val databaseManager: DatabaseManager

    val user: Username?
        get() = stateManager.session
    val password: Password?
        get() = stateManager.password
    val state: UserAuthState
    val stateObservable: Observable<UserAuthState>

    /**
     * oldDatabasePassword defaults to null, so callers that do not change the database password
     * can leave it out.
     */
    fun loginUser(login: Username, password: Password, oldDatabasePassword: Password? = null): Completable

    fun logoutUser(): Completable

    fun lockApp(): Completable

    fun verifyDatabasePassword(password: Password): Boolean
    fun updateDatabasePassword(password: Password)

    fun lockSession()

    fun unlock(password: Password): Completable
    fun release()
    fun reset()
}
