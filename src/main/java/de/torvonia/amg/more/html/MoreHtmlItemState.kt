package de.torvonia.amg.more.html

import androidx.compose.runtime.Immutable

/**
 * Holds the toolbar title and the URLs of the pages to show.
 */
@Immutable
data class MoreHtmlItemState(
    val title: String = "",
    val filePaths: List<String> = listOf(),
)
