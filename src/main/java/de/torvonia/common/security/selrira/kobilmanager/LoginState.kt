package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.AstStatus

/**
 * Status defaults to AstStatus.OK. Null means the OTP or retry values were not supplied.
 */
data class LoginState(
    override val event: SelriraEvent.EventType,
    val status: AstStatus = AstStatus.OK,
    val loginOtp: String? = null,
    val retryCounter: Int? = null,
    val retryDelay: Int? = null,
) : SelriraEvent(event)
