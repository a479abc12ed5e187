/*
 * Parcelable selection entry with an arbitrary parcelable id, a display name and a hidden flag.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionItem(
    val id: Parcelable,
    val hidden: Boolean,
    val name: String,
): Parcelable
