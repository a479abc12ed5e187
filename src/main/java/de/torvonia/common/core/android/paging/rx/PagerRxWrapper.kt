package de.torvonia.common.core.android.paging.rx

import android.os.Parcelable
import de.torvonia.common.core.android.paging.Pager
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable

/**
 * [Pager] is a coroutine interface.  This is a wrapper which exposes an RxJava interface with a
 * constructor which takes in a real [Pager].
 */
class PagerRxWrapper<ItemType : Parcelable> constructor(
    private val delegate: Pager<ItemType>
) : RxPager<ItemType> {

    /**
     * @see RxPager.state
     */
    override val state: Observable<Pager.State<ItemType>> = delegate.state.asObservable()

    /**
     * @param filter: An [RxPager.ItemFilter] to apply
     * @see RxPager.setFilter
     */
    override fun setFilter(filter: RxPager.ItemFilter<ItemType>): Completable {
        // One SuspendingFilter is made per call and shared by every subscription to the returned
        // Completable.
        return SuspendingFilter(filter).let {
            // rxCompletable is cold: applyFilter runs only on subscribe, runs again for each
            // subscription, and disposing the result cancels it.
            rxCompletable { delegate.applyFilter(it) }
        }
    }

    /**
     * @param item the item which was reached
     * @see RxPager.onItemReached
     */
    override fun onItemReached(item: ItemType): Completable {
        return rxCompletable { delegate.onItemReached(item) }
    }

    /**
     * @see RxPager.refresh
     */
    override fun refresh(): Completable {
        return rxCompletable { delegate.refresh() }
    }

    /**
     * @see RxPager.loadInitialPage
     */
    override fun loadInitialPage(): Completable {
        return rxCompletable { delegate.loadInitialPage() }
    }

    /**
     * A wrapper which allows us to convert a [Single]-based [RxPager.ItemFilter] into a
     * coroutine-based [Pager.ItemFilter].
     *
     * @param itemFilter: The [RxPager.ItemFilter] to wrap
     */
    private inner class SuspendingFilter(
        private val itemFilter: RxPager.ItemFilter<ItemType>
    ) : Pager.ItemFilter<ItemType> {

        /**
         * @see Pager.ItemFilter.filter
         */
        override suspend fun filter(list: List<ItemType>): List<ItemType> {
            // Suspends until the Single emits. An error from the Single is thrown here, and
            // cancelling the coroutine disposes the subscription.
            return itemFilter.filter(list).await()
        }
    }
}
