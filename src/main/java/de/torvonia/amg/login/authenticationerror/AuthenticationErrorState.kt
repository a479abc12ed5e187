/*
 * Immutable screen state, readable only through getters; defaults show login items and an empty
 * insurance name.
 */
package de.torvonia.amg.login.authenticationerror

import androidx.compose.runtime.Immutable

@Immutable
data class AuthenticationErrorState(
    private val showLoginItems: Boolean = true,
    private val selectedInsuranceName: String = "",
) {

    fun isShowingLoginItems() = showLoginItems
    fun getSelectedInsurance() = selectedInsuranceName
}
