/*
 * Mutable state shared by one listener and manager; SDK callbacks overwrite activatedUsers and set
 * the activation flag.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.HostDeviceType

data class SelriraState(
    var activationOfDeviceOrAppRequired: Boolean = false,
    var activatedUsers: MutableList<String>? = null,
    var userId: String? = null,
    var lastDeviceType: HostDeviceType = HostDeviceType.MIDENTITY,
    var lastErrorEventId: Int = 0
)
