/*
 * Pages an integer-keyed list from a PagingDataSource as the user scrolls, keeping loaded pages
 * and busy flags in pagesState and the active filter in filter. loadInitialPage and refresh each
 * replace all pages with the page at initialPageKey. onItemReached appends the next page once a
 * shown item nears the end of the filtered list. Every load first emits a busy flag, and calls
 * made while one is set return without loading.
 */
package de.torvonia.common.core.android.paging

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ScrollPager<ItemType : Parcelable>(
    private val initialPageKey: Int,
    private val pageSize: Int,
    private val prefetchDistance: Int,
    private val pagingDataSource: PagingDataSource<Int, ItemType>,
) : Pager<ItemType> {

    @VisibleForTesting
    val pagesState = MutableStateFlow(PagesState<Int, ItemType>())

    @VisibleForTesting
    val filter = MutableStateFlow<Pager.ItemFilter<ItemType>>(Pager.ItemFilter.defaultFilter())

    /**
     * Filtering reruns whenever either flow emits, so a new filter reshapes the visible items
     * without any reload.
     */
    override val state: Flow<Pager.State<ItemType>> = combine(pagesState, filter) { pagesState, filter
        ->
        pagesState.toPagerState(filter)
    }

    override suspend fun refresh() {
        val currentPages = pagesState.value

        // A call while a load or refresh is still running returns at once instead of starting a
        // parallel load.
        if (currentPages.isLoading || currentPages.isRefreshing) return

        pagesState.emit(currentPages.copy(isRefreshing = true))

        val newItemsCalculation = loadPage(key = initialPageKey, stateBefore = currentPages)

        // Earlier pages are dropped, and bottomReached is set again from the freshly loaded page.
        pagesState.emit(
            currentPages.copy(
                pages = listOf(Page(key = initialPageKey, content = newItemsCalculation)),
                isRefreshing = false,
                bottomReached = newItemsCalculation.isEmpty(),
            )
        )
    }

    override suspend fun applyFilter(newFilter: Pager.ItemFilter<ItemType>) {
        filter.emit(newFilter)
    }

    override suspend fun loadInitialPage() {
        val pagesState = pagesState.value

        if (pagesState.isLoading || pagesState.isRefreshing) return

        this.pagesState.emit(pagesState.copy(isLoading = true))

        val loadedItems = loadPage(initialPageKey, stateBefore = pagesState)

        this.pagesState.emit(
            (pagesState.copy(
                pages = listOf(Page(key = initialPageKey, content = loadedItems)),
                isLoading = false,
                bottomReached = loadedItems.isEmpty(),
            ))
        )
    }

    override suspend fun onItemReached(item: ItemType) {
        val pagesState = pagesState.value

        if (
            pagesState.isLoading ||
                pagesState.isRefreshing ||
                pagesState.bottomReached
        )
            return

        val currentFilter = filter.value
        val pagerState = pagesState.toPagerState(currentFilter)

        if (!isWithinPrefetchDistance(pagerState, item)) return

        loadNextPage(pagesState, item)
    }

    private fun isWithinPrefetchDistance(pagerState: Pager.State<ItemType>, item: ItemType): Boolean {
        if (pagerState.filteredItems.contains(item).not()) return false

        val lastIndex = pagerState.filteredItems.lastIndex
        // indexOfLast picks the later position when equal items appear more than once.
        val currentIndex = pagerState.filteredItems.indexOfLast { it == item }

        // Example: with prefetchDistance 3 and ten filtered items (lastIndex 9), an item at index
        // 6 gives 3 and loads, while one at index 5 gives 4 and does not.
        return (lastIndex - currentIndex) <= prefetchDistance
    }

    private suspend fun loadNextPage(currentState: PagesState<Int, ItemType>, item: ItemType) {
        // The next key follows the last page containing the item, or the last page if none holds
        // it, so an item in page 2 requests page 3.
        val matchingPage =
            currentState.pages.findLast { it.content.contains(item) }
                ?: currentState.pages.last()

        val nextPageKey = matchingPage.key + 1

        // This flag blocks further onItemReached calls until the page arrives.
        pagesState.emit(currentState.copy(isLoading = true))

        val newItems = loadPage(key = nextPageKey, stateBefore = currentState)

        // The new page is appended to the snapshot read before loading, and an empty page sets
        // bottomReached, which stops further paging.
        val pages = currentState.pages.plus(Page(key = nextPageKey, content = newItems))

        pagesState.emit(
            currentState.copy(pages = pages, isLoading = false, bottomReached = newItems.isEmpty())
        )
    }

    /** A load that throws puts [stateBefore] back, so the list is not left refreshing or loading. */
    private suspend fun loadPage(key: Int, stateBefore: PagesState<Int, ItemType>): List<ItemType> {
        return try {
            pagingDataSource.loadPage(key, pageSize)
        } catch (e: Exception) {
            pagesState.emit(stateBefore)
            // After the rollback the exception still reaches the caller of refresh,
            // loadInitialPage or onItemReached.
            throw e
        }
    }
}
