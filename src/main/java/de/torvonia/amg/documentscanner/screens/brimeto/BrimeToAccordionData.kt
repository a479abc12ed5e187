/*
 * Pairs a section title with its BrimeTo items to form one accordion entry.
 */
package de.torvonia.amg.documentscanner.screens.brimeto

import de.torvonia.amg.documentscanner.data.model.BrimeToItem
import markers.UiModel

@UiModel
data class BrimeToAccordionData(
    val title: String,
    val itemSet: List<BrimeToItem>
)
