/*
 * Lists the three results that PushPermissionCheckUseCase returns.
 */
package de.torvonia.amg.mydata.profilesettings.usecase

enum class PushPermissionStatus {
    Granted,
    CanBeRequested,
    CanNotBeRequested
}
