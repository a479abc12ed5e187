/*
 * Keeps one lambda, created once with the object, that renders the ElectronicPatientReceipt
 * illustrative icon with a null content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ElectronicPatientReceiptIcon {
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.ElectronicPatientReceipt, null)
    }
}
