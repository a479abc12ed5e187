/*
 * Builds a Pager keyed by Int page numbers. It always returns a ScrollPager, which receives the
 * initial key, page size, prefetch distance and data source unchanged.
 */
package de.torvonia.common.core.android.paging

import android.os.Parcelable

object PagerFactory {
    fun <ItemType : Parcelable> createPager(
        initialPageKey: Int,
        pageSize: Int,
        prefetchDistance: Int,
        pagingDataSource: PagingDataSource<Int, ItemType>
    ): Pager<ItemType> {
        return ScrollPager(
            initialPageKey = initialPageKey,
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            pagingDataSource = pagingDataSource
        )
    }
}
