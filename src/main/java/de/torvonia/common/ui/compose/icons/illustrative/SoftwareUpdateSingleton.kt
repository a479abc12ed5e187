/*
 * Holds one composable lambda, created when the object is first initialized, that draws the
 * SoftwareUpdate illustrative icon. The lambda is wrapped with a fixed key and cast to a raw
 * Function2 of Composer and Int.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ktlint:standard:property-naming", "ktlint:standard:naming-camel-case", "UNCHECKED_CAST")
internal object SoftwareUpdateSingleton {
    // Shared, untracked composable lambda that shows the SoftwareUpdate icon.
    val `SoftwareUpdateSingleton` : Function2<Composer, Int, Unit> =
    composableLambdaInstance(
        2105018655,
        false,
        @Composable {
            // A null contentDescription gives the icon no accessibility label.
            Icon(
                imageVector = AppIcons.IllustrativeStyle.SoftwareUpdate,
                contentDescription = null,
            )
        },
    ) as Function2<Composer, Int, Unit>
}
