/*
 * Loads bank connections, mandates and usages with three self-service calls and joins them into
 * one BankConnection list. fetchAll clears the cache, merges the three calls and folds their
 * answers into a single List<Any>. mapResponse sorts the items of that list by type into three
 * entity buffers. When the Completable completes, assembleConnections builds one BankConnection
 * per connection entity and attaches each mandate and usage to the connections with the same
 * bankConnectionId. It then stores and publishes the result and empties the buffers, so the
 * buffers hold data only between a response and the next assembly or clear.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import de.torvonia.amg.odata.model.bank.BankConnectionEntity
import de.torvonia.amg.odata.model.bank.BankConnectionUsageEntity
import de.torvonia.amg.odata.model.bank.MandateEntity
import de.torvonia.amg.repositories.BaseRepository
import javax.inject.Singleton
import javax.inject.Inject
import banking.BankConnection
import banking.BankConnectionUsage
import banking.Mandate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional

@Singleton
class BankConnectionRepository @Inject constructor() : BaseRepository<List<BankConnection>, List<Any>>(true, true, true) {
    /**
     * Buffers filled by mapResponse and emptied by clearCachedValues or at the end of
     * assembleConnections.
     */
    private val connections = mutableListOf<BankConnectionEntity>()
    private val mandates = mutableListOf<MandateEntity>()
    private val usages = mutableListOf<BankConnectionUsageEntity>()

    override fun clearCachedValues() {
        connections.clear()
        mandates.clear()
        usages.clear()
        super.clearCachedValues()
    }

    // Collects the partial responses; the connections are assembled once all requests have completed
    override fun mapResponse(response: List<Any>): Single<List<BankConnection>> {
        // Only non-empty groups are added, and items of any other type are ignored. The empty list
        // returned here is later replaced in cachedValues by the joined list.
        response.filterIsInstance<BankConnectionEntity>().takeIf { it.isNotEmpty() }?.let { connections.addAll(it) }
        response.filterIsInstance<BankConnectionUsageEntity>().takeIf { it.isNotEmpty() }?.let { usages.addAll(it) }
        response.filterIsInstance<MandateEntity>().takeIf { it.isNotEmpty() }?.let { mandates.addAll(it) }
        return Single.just(emptyList())
    }

    fun fetchAll(): Completable {
        clearCache()
        // mergeArray emits the answers in arrival order, and sorting by type makes the buffers
        // independent of which call finishes first.
        return fetchFromObservable(
                Observable.mergeArray<List<Any>>(
                        selfServiceApi.get().getBankConnections().toObservable(),
                        selfServiceApi.get().getMandates().toObservable(),
                        selfServiceApi.get().getBankConnectionUsages().toObservable()
                // the three answers as one list: the fetch takes a single answer and fails on a second
                ).reduce { all, next -> all + next }.toObservable()
        ).ignoreElement()
                .doOnComplete {
                    assembleConnections()
                }
    }

    private fun assembleConnections() {
        val finalConnections = mutableListOf<BankConnection>()
        connections.forEach {
            finalConnections += BankConnection(
                    it.id,
                    it.bankName,
                    it.account,
                    it.bankIdentifier,
                    it.owner,
                    it.iban,
                    it.bic,
                    it.validFrom,
                    it.validTo
            )
        }

        // A mandate whose bankConnectionId matches no connection is dropped, and one that matches
        // two connections is added to both. Example: mandates for ids 7, 7 and 9 with only
        // connection 7 present give that connection two mandates.
        mandates.forEach {
            finalConnections.filter { item ->
                item.bankConnectionId == it.bankConnectionId
            }
                    .forEach { item ->
                        item.mandates += Mandate(
                                it.id,
                                it.referenceNumber,
                                it.description
                        )
                    }
        }

        // Usages are matched the same way, with one BankConnectionUsage per usage entity.
        usages.forEach {
            finalConnections.filter { item ->
                item.bankConnectionId == it.bankConnectionId
            }
                    .forEach { item ->
                        item.usages += BankConnectionUsage(it.usage)
                    }
        }
        // Replaces the cache with the joined list and publishes it. Nothing is published while
        // observableCache is null.
        cachedValues = Optional.ofNullable(finalConnections)
        observableCache?.onNext(cachedValues)

        // Emptied after publishing so the next fetch starts from empty buffers.
        connections.clear()
        mandates.clear()
        usages.clear()
    }
}
