package de.torvonia.common.core.android.paging.rx

import android.os.Parcelable
import de.torvonia.common.core.android.paging.Pager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface for retrieving pages of paged data and applying filters to them.
 *
 * @param ItemType: The type of item represented by this data.
 */
interface RxPager<ItemType : Parcelable> {

    /**
     * The [Pager.State] as an [Observable].
     */
    val state: Observable<Pager.State<ItemType>>

    /**
     * Applies an [ItemFilter] to the paged data.
     *
     * @param filter: An [ItemFilter] to apply
     */
    fun setFilter(filter: ItemFilter<ItemType>): Completable

    /**
     * Used to notify the [RxPager] of items which have been reached in the list.
     *
     * @param item: The item reached in the list
     */
    fun onItemReached(item: ItemType): Completable

    /**
     * Refreshes the set of paged data.
     */
    fun refresh(): Completable

    /**
     * Loads the initial page of data.
     */
    fun loadInitialPage(): Completable

    /**
     * Factory used to generate [RxPager] (e.g. [PagerRxWrapper]).
     */
    companion object {

        /**
         * Each call builds a new PagerRxWrapper. Separate results over the same pager share its
         * underlying state, but each wrapper converts that state into an Observable of its own.
         */
        fun <ItemType : Parcelable> create(pager: Pager<ItemType>): RxPager<ItemType> {
            // The wrapper is returned as the interface type, so callers depend only on RxPager.
            return PagerRxWrapper(pager)
        }
    }

    /**
     * A function which is applied to paged data.
     */
    fun interface ItemFilter<ItemType> {

        /**
         * Applies the filter.
         *
         * @param allItems: All items retrieved from paged data
         * @return A [Single] containing the items to display after the filter has been applied
         */
        fun filter(allItems: List<ItemType>): Single<List<ItemType>>

        /**
         * Factory for creating common filters.
         */
        companion object {

            /**
             * Creates a filter which passes through whatever is retrieved from paging without
             * mutating it.
             *
             * @return A paged data filter that doesn't filter at all
             */
            fun <ItemType> identityFilter(): ItemFilter<ItemType> = ItemFilter { items ->
                Single.just(items)
            }
        }
    }
}
