/*
 * Holds everything the university selection screen renders. The flags are var and the list is
 * mutable, so the fragment copies the list before submitting it. Both derived properties are
 * recomputed from the current list on every read.
 */
package de.torvonia.amg.studentcertificate.universityselection

import de.torvonia.amg.odatamodel.model.University

data class UniversitySelectionState(
  var showButtonProgress: Boolean = false,
  var enableButton: Boolean = false,
  var isOnline: Boolean = true,
  var positionToBeRemoved: Int? = null,
  var isInfoCardVisible: Boolean = false,
  val universityList: MutableList<University> = mutableListOf(),
) {
  // At most 10 universities can be added
  val canAddUniversity: Boolean
    get() = universityList.size < 10
  /**
   * True only when offline with at least one university, for example offline with 3 selected.
   */
  val shouldShowAddPrompt: Boolean
    get() = !isOnline && universityList.isNotEmpty()
}
