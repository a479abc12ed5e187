/*
 * Parcelable wrapper around a security question's text, compared by that text as a data class.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class Question(val value: String) : Parcelable {
  // Returns the bare question text.
  override fun toString(): String = value
}
