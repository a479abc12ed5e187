package de.torvonia.common.core.android.paging.rx

import de.torvonia.common.core.android.paging.PagingDataSource
import io.reactivex.Single

/**
 * RxJava counterpart of the coroutine based [PagingDataSource].
 */
interface RxPagingDataSource<KeyType, ItemType> {

    /**
     * @see PagingDataSource.load
     */
    fun load(pageKey: KeyType, pageSize: Int): Single<List<ItemType>>
}

/**
 * Converts a [RxPagingDataSource] into a [PagingDataSource] so we can convert to and from
 * [Single] and suspending functions.
 */
fun <KeyType, ItemType> RxPagingDataSource<KeyType, ItemType>.asPagingDataSource(): PagingDataSource<KeyType, ItemType> {
    // Builds a new wrapper on each call. The wrapper keeps this source and forwards every load to
    // it.
    return RxPagingDataSourceWrapper(delegate = this)
}
