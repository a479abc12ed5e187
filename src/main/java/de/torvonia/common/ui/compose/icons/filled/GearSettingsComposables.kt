/*
 * Exposes the internal gear settings icon composable publicly through a getter over a private
 * reference.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.runtime.Composable

public object GearSettingsComposables {

    public val gearSettingsLambda: @Composable () -> Unit
        get() = gearSettingsLambdaAccessor

    private val gearSettingsLambdaAccessor: @Composable () -> Unit = GearSettingsLambda
}
