/*
 * Exposes one composable lambda two ways: as a static field and through a hyphen-named JVM getter.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Shared preview content showing the WcWomen icon.
object ComposableSingletons {
	@JvmField
	var lambda1: @Composable () -> Unit =
		{
			Icon(
				imageVector = AppIcons.IllustrativeStyle.WcWomen,
				contentDescription = null,
			)
		}

	/**
	 * Reads lambda1 on each call, so reassigning the field changes what this property returns.
	 */
	public val `lambda-1`: @Composable () -> Unit
		@JvmName("getLambda-1")
		get() = lambda1
}
