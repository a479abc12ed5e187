/*
 * Parcelable holder for one string, passable through Android bundles and intents.
 */
package de.torvonia.amg.odatamodel.model.activefeature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveFeature(
    val crNumber: String
): Parcelable
