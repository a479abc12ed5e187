/*
 * Separates the login and unlock variants; parcelable for fragment arguments.
 */
package de.torvonia.amg.login.authenticationerror

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AuthenticationErrorMode : Parcelable {
    LOGIN,
    UNLOCK
}
