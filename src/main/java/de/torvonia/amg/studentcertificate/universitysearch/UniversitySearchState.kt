/*
 * Holds the flags, query and results that the search fragment renders; with all defaults it means
 * idle with no results.
 */
package de.torvonia.amg.studentcertificate.universitysearch

import de.torvonia.amg.odatamodel.model.University

data class UniversitySearchState(
    var isLoading: Boolean = false,

    var isSearching: Boolean = false,
    var searchQuery: String? = null,
    var resultList: List<University> = emptyList(),
    var universitiesLoaded: Boolean = false,
    var isSearchCompleted : Boolean = false
)
