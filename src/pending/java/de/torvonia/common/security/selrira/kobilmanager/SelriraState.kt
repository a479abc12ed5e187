package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.j_2

/**
 * Shared mutable state; activatedUsers stays null until the SDK first reports users.
 */
data class SelriraState(
    var activationOfDeviceOrAppRequired: Boolean = false,
    var activatedUsers: MutableList<String>? = null,
    var userId: String? = null,
    var lastDeviceType: j_2 = j_2.MIDENTITY,
    var lastErrorEventId: Int = 0
)
