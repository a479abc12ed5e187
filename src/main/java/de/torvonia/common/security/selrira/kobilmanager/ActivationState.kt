/*
 * Carries an event type and an optional AstStatus, which defaults to null, as a SelriraEvent.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.AstStatus

data class ActivationState(
    override val event: SelriraEvent.EventType,
    val status: AstStatus? = null,
) : SelriraEvent(event)
