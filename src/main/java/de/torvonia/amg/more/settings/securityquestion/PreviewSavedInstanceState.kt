/*
 * Parcelable snapshot of the old and selected questions, both answers and edit mode, all
 * defaulting to null or false.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreviewSavedInstanceState(
  val oldQuestion: Question? = null,
  val oldAnswer: String? = null,
  val selectedQuestion: Question? = null,
  val newAnswer: String? = null,
  val isEditModeEnabled: Boolean = false
) : Parcelable
