/*
 * Turns loaded pages into the pager's public state by flattening them in page order and applying
 * the filter.
 */
@file:JvmName("ScrollPagerKt")

package de.torvonia.common.core.android.paging

import android.os.Parcelable

suspend fun <ItemType : Parcelable> PagesState<Int, ItemType>.toPagerState(
    filter: Pager.ItemFilter<ItemType>
): Pager.State<ItemType> {
    val allItems = pages.flatMap { it.content }

    val filteredItems = filter.filter(allItems)

    // The loading flags pass through unchanged.
    return Pager.State(
        filteredItems = filteredItems,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        bottomReached = bottomReached,
    )
}
