package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.v_2

/**
 * Status defaults to v_2.OK. Null means the OTP or retry values were not supplied.
 */
data class LoginState(
    override val event: SelriraEvent.EventType,
    val status: v_2 = v_2.OK,
    val loginOtp: String? = null,
    val retryCounter: Int? = null,
    val retryDelay: Int? = null,
) : SelriraEvent(event)
