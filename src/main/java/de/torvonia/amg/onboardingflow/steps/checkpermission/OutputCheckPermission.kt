/*
 * Parcelable result of the permission step, carrying only its PermissionResult outcome.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class OutputCheckPermission(val state: PermissionResult) : Parcelable
