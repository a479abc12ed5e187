package de.torvonia.amg.onboardingflow.steps.updatebundles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The output event of the update bundles screen.
 * @property state The state of the update bundles screen.
 */
@Parcelize
data class OutputUpdateBundleViewEvent(
    val state: UpdateBundleState
): Parcelable
