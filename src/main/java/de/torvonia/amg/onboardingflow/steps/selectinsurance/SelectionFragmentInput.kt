/*
 * Parcelable argument that gives a selection screen its title and items.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionFragmentInput(
    val title: String,
    val items: List<SelectionItem>,
): Parcelable
