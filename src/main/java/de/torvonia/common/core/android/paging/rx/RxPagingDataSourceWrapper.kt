package de.torvonia.common.core.android.paging.rx

import de.torvonia.common.core.android.paging.PagingDataSource
import kotlinx.coroutines.rx2.await

/**
 * Wraps an [RxPagingDataSource] as a coroutine based [PagingDataSource].
 *
 * @property delegate: The [RxPagingDataSource] used for paged data using RxJava
 */
class RxPagingDataSourceWrapper<KeyType, ItemType> constructor(
    private val delegate: RxPagingDataSource<KeyType, ItemType>
) : PagingDataSource<KeyType, ItemType> {

    /**
     * @see PagingDataSource.loadPage
     */
    override suspend fun loadPage(pageKey: KeyType, pageSize: Int): List<ItemType> {
        // Suspends until the Single emits the page. A Single error is thrown from here, and
        // cancellation disposes the subscription.
        return delegate.load(pageKey, pageSize).await()
    }
}
