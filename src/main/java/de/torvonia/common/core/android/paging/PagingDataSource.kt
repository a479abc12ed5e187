/*
 * Supplies the items of one page for a given key and page size.
 */
package de.torvonia.common.core.android.paging

interface PagingDataSource<KeyType, ItemType> {
    suspend fun loadPage(pageKey: KeyType, pageSize: Int): List<ItemType>
}
