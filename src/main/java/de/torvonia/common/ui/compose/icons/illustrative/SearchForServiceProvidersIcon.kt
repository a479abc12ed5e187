/*
 * Supplies the illustrative SearchForServiceProviders vector as a reusable composable lambda for
 * content slots.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object SearchForServiceProvidersIcon {
    /**
     * Built once with the object; because the description is null, accessibility services skip the
     * icon entirely.
     */
    val searchForServiceProvidersLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.SearchForServiceProviders, contentDescription = null
        )
    }
}
