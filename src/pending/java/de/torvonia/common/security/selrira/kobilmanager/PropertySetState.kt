package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.j_2
import com.selrira.midapp.ast.api.enums.v_2
import de.torvonia.common.security.selrira.kobilmanager.SelriraEvent.EventType

/**
 * Event carrying a property-set status; subSystem and errorCode stay null unless given.
 */
internal data class PropertySetState(
    override val event: EventType,
    val deviceType: j_2,
    val status: v_2,
    val subSystem: Int? = null,
    val errorCode: Int? = null,
) : SelriraEvent(event)
