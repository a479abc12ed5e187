/*
 * Holds a property-set event's device type, status and optional subsystem and error codes, as a
 * SelriraEvent.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.AstStatus
import com.selrira.midapp.ast.api.enums.HostDeviceType
import de.torvonia.common.security.selrira.kobilmanager.SelriraEvent.EventType

/**
 * Keep status third, because register() reads it by position when it destructures this class.
 */
internal data class PropertySetState(
    override val event: EventType,
    val deviceType: HostDeviceType,
    val status: AstStatus,
    val subSystem: Int? = null,
    val errorCode: Int? = null,
) : SelriraEvent(event)
