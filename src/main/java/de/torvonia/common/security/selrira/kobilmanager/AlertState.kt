/*
 * Carries an event type with numeric subsystem and error codes; toHttpErrorEvent maps these to an
 * alert.
 */
package de.torvonia.common.security.selrira.kobilmanager

data class AlertState(
    override val event: SelriraEvent.EventType,
    val subSystem: Int,
    val errorCode: Int,
) : SelriraEvent(event)
