/*
 * Exposes the current user's credentials and authentication state, both as a current snapshot and
 * as an observable stream of state changes.
 */
package de.torvonia.amg.base.core.domain

import app.auth.UserAuthState
import app.credentials.Username
import de.torvonia.common.core.android.model.Password
import io.reactivex.Observable

interface UserSession {

    val session: Username?

    val password: Password?

    fun observeState() : Observable<UserAuthState>

    val state: UserAuthState

    val isLocked: Boolean

    val isBiometricEnabled: Boolean

}
