/*
 * Contract for a paged, filterable item list. Callers start it with loadInitialPage, report items
 * through onItemReached, reload with refresh, and swap filters with applyFilter. Results and
 * loading flags arrive through state.
 */
package de.torvonia.common.core.android.paging

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize

interface Pager<ItemType : Parcelable> {
    val state: Flow<State<ItemType>>

    suspend fun loadInitialPage()
    suspend fun onItemReached(item: ItemType)
    suspend fun refresh()

    interface ItemFilter<ItemType> {
        companion object ItemFilterDefaults {
            fun <ItemType> defaultFilter(): ItemFilter<ItemType> {
                // The unchecked cast holds for any element type because the pass-through filter
                // returns its input list unchanged.
                return PassThroughItemFilter as ItemFilter<ItemType>
            }

            private object PassThroughItemFilter : ItemFilter<Any?> {
                override suspend fun filter(allItems: List<Any?>): List<Any?> {
                    return allItems
                }
            }
        }

        suspend fun filter(allItems: List<ItemType>): List<ItemType>
    }

    suspend fun applyFilter(filter: ItemFilter<ItemType>)

    /**
     * Its defaults describe an idle pager with no items that has not reached the bottom.
     */
    @Parcelize
    data class State<ItemType : Parcelable>(
        val filteredItems: List<ItemType> = emptyList(),
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val bottomReached: Boolean = false
    ) : Parcelable
}
