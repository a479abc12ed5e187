/*
 * Holds the string resources for the permission screen's button and description, defaulting to
 * continue and the standard description.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import de.torvonia.amg.phonepermission.R

@Immutable
data class CheckPermissionViewState(
    @StringRes val buttonText: Int = R.string.do_continue,
    @StringRes val descriptionText: Int = R.string.phone_permission_description
)
