/*
 * Holds the loaded pages together with the loading, refreshing and bottom-reached flags.
 */
package de.torvonia.common.core.android.paging

data class PagesState<KeyType, ItemType>(
    val pages: List<Page<KeyType, ItemType>> = listOf(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val bottomReached: Boolean = false
)
