/*
 * Holds one composable lambda, created when the object is first initialized, that draws the
 * Number2 illustrative icon. The lambda is wrapped with a fixed key and cast to a raw Function2 of
 * Composer and Int.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ktlint:standard:property-naming", "ktlint:standard:naming-camel-case", "UNCHECKED_CAST")
internal object Number2Singleton {
    // Shared, untracked composable lambda that shows the Number2 icon.
    val `Number2Singleton` : Function2<Composer, Int, Unit> =
    composableLambdaInstance(
        967474603,
        false,
        @Composable {
            // A null contentDescription gives the icon no accessibility label.
            Icon(
                imageVector = AppIcons.IllustrativeStyle.Number2,
                contentDescription = null,
            )
        },
    ) as Function2<Composer, Int, Unit>
}
