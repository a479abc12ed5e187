/*
 * Holds one composable lambda, created when the object is first initialized, that draws the
 * Pregnancy illustrative icon. The lambda is wrapped with a fixed key and cast to a raw Function2
 * of Composer and Int.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ktlint:standard:property-naming", "ktlint:standard:naming-camel-case", "UNCHECKED_CAST")
internal object PregnancySingleton {
    // Shared, untracked composable lambda that shows the Pregnancy icon.
    val `PregnancySingleton` : Function2<Composer, Int, Unit> =
    composableLambdaInstance(
        1626698091,
        false,
        @Composable {
            // A null contentDescription gives the icon no accessibility label.
            Icon(
                imageVector = AppIcons.IllustrativeStyle.Pregnancy,
                contentDescription = null,
            )
        },
    ) as Function2<Composer, Int, Unit>
}
