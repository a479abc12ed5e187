package de.torvonia.common.core.android.paging.rx

import android.os.Parcelable
import de.torvonia.common.core.android.paging.ScrollPager

/**
 * Top-level object to house builder-like functions for constructing pagers and associated classes.
 */
object RxPagers {

    /**
     * Creates an [RxPager] using the specified configuration for a standard scroller.
     */
    fun <ItemType : Parcelable> createRxPager(
        initialPageKey: Int,
        pageSize: Int,
        prefetchDistance: Int,
        rxPagingDataSource: RxPagingDataSource<Int, ItemType>
    ): RxPager<ItemType> {
        // ScrollPager takes a coroutine PagingDataSource, so the Rx source is adapted first. Page
        // keys are fixed to Int here.
        val pagingDataSource = rxPagingDataSource.asPagingDataSource()
        val scrollPager = ScrollPager(
            initialPageKey = initialPageKey,
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            pagingDataSource = pagingDataSource
        )
        // Converts the coroutine pager back to the Rx interface.
        return RxPager.create(scrollPager)
    }
}
