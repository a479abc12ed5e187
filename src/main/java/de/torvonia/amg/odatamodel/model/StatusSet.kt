/*
 * Immutable data holder for a username, several boolean flags and two optional string values.
 */
package de.torvonia.amg.odatamodel.model

data class StatusSet(
    val username: String,
    val hasRegtan: Boolean,
    val ogsActive: Boolean,
    val ogsActiveMethod: String?,
    val hasDeviceCode: Boolean,
    val hasSecurityQuestion: Boolean,
    val regionId: String?,
)
