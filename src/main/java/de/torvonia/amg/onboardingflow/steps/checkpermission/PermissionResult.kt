/*
 * Outcomes of the check. Only PERMISSION_ERROR makes the step finish the activity.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

enum class PermissionResult {
    PERMISSION_GRANTED,
    PERMISSION_ERROR
}
