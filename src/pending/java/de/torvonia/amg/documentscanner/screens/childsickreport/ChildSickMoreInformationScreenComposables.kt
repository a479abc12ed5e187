/*
 * Exposes a composable lambda rendering ChildSickMoreInformationContent's Content.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.runtime.Composable

object ChildSickMoreInformationScreenComposables {
    val content: @Composable () -> Unit = {
        ChildSickMoreInformationContent().Content()
    }
}
