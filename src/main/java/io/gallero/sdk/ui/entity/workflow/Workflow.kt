/*
 * Bundles a named list of workflow steps into one parcelable value.
 */
package io.gallero.sdk.ui.entity.workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Workflow(val steps: List<WorkflowStep> = emptyList(), val name: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
