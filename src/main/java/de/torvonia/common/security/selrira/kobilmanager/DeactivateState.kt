/*
 * Carries an event type together with a required AstStatus, as a SelriraEvent.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.AstStatus

data class DeactivateState(
    override val event: SelriraEvent.EventType,
    val status: AstStatus,
) : SelriraEvent(event)
