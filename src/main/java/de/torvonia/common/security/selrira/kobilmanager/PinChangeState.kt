/*
 * Holds a PIN change event's status and its optional retry counter, which is null when absent.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.AstStatus

data class PinChangeState(
    override val event: SelriraEvent.EventType,
    val status: AstStatus,
    val retryCounter: Int? = null,
) : SelriraEvent(event)
