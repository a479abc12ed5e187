/*
 * Combines an in-memory and a persistent local data source behind one LocalDataSource, with the
 * cache controller's persistence state deciding whether the persistent side takes part. The write
 * operations (completion, invalidateQuery and updateQuery) go through doInBothDataSources, which
 * runs the in-memory source first and the persistent one only while persisting. Reads go through
 * find, which answers from memory when memory holds a last-update time for the query. Otherwise it
 * falls back to the persistent source and copies a hit from there into memory. DataSourceFactory
 * builds both delegates from one factory function over two database providers.
 */
package de.torvonia.common.network.client.datasource.local

import androidx.annotation.VisibleForTesting
import de.torvonia.common.core.ext.flatMapCompletableThenSingle
import de.torvonia.common.network.client.cache.AppDatabaseProvider
import de.torvonia.common.network.client.cache.CacheController
import de.torvonia.common.network.client.cache.PersistenceState
import de.torvonia.common.network.client.datasource.DataSource
import data.entity.Entity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber

class MediatingDataSource<QueryType : DataSource.Query, ModelType, IdType, EntityType : Entity<ModelType, IdType>>(
    private val inMemoryDataSource: LocalDataSource<QueryType, ModelType, IdType, EntityType>,
    private val persistentDataSource: LocalDataSource<QueryType, ModelType, IdType, EntityType>,
    private val persistenceStateManager: CacheController
) : LocalDataSource<QueryType, ModelType, IdType, EntityType> {

    companion object {
        private const val LOG_TAG = "LocalMediator"

        private const val IN_MEMORY_SOURCE_NAME = "InMemoryDataSource"
        private const val PERSISTENT_SOURCE_NAME = "PersistentDataSource"
    }

    /**
     * Clears both sources through the same in-memory-then-persistent sequence as the other writes.
     */
    override fun completion(): Completable = doInBothDataSources { dataSource, dataSourceName ->
        Timber.tag(LOG_TAG)
            .d(
                "%s (%s) invalidating all entities", dataSourceName, dataSource::class.simpleName
            )
        dataSource.completion()
    }

    /**
     * Read once at construction from the in-memory delegate; the persistent delegate's valueType
     * is never consulted.
     */
    private val modelClass = inMemoryDataSource.valueType()

    override fun valueType(): Class<ModelType> = modelClass

    override fun invalidateQuery(query: QueryType): Completable =
        doInBothDataSources { dataSource, dataSourceName ->
            logQuery(query, "%s Invalidating query and matching entities", dataSourceName)
            dataSource.invalidateQuery(query)
        }

    /**
     * Only the in-memory source is asked, so a time held only by the persistent source is not
     * reported here.
     */
    override fun getLastUpdate(query: QueryType): Maybe<Long> = inMemoryDataSource.getLastUpdate(query)

    override fun updateQuery(query: QueryType, entities: List<EntityType>): Completable =
        doInBothDataSources { dataSource, dataSourceName ->
            logQuery(
                query, "%s Updating query with %d entities", dataSourceName, entities.size
            )
            dataSource.updateQuery(query, entities)
        }

    /**
     * A non-null last-update time from memory counts as a hit, so an empty list with a timestamp
     * is returned without touching persistence.
     */
    override fun find(query: QueryType): Single<List<EntityType>> {
        return queryMemory(query).flatMap { (entitiesFromMemory, wasQueryFoundInMemory) ->
            fillMemoryIfNeeded(entitiesFromMemory, wasQueryFoundInMemory != null, query)
        }
    }

    private fun fillMemoryIfNeeded(
        entitiesFromMemory: List<EntityType>,
        wasQueryFoundInMemory: Boolean,
        query: QueryType,
    ): Single<List<EntityType>> {
        return if (wasQueryFoundInMemory) {
            logQuery(query, "Query found in memory. Returning ${entitiesFromMemory.size} entities")
            Single.just(entitiesFromMemory)
        } else {
            logQuery(query, "Query NOT found in memory. Checking persistence state.")

            // The persistence state is read anew on each memory miss.
            persistenceStateManager.getStateOnce()
                .flatMap { persistenceState ->
                    fillFromPersistence(persistenceState, entitiesFromMemory, query)
                }
        }
    }

    private fun fillFromPersistence(
        persistenceState: PersistenceState,
        entitiesFromMemory: List<EntityType>,
        query: QueryType,
    ): Single<List<EntityType>> {
        return if (persistenceState.isNotPersisting) {
            logQuery(
                query,
                "Persistence is OFF. Returning ${entitiesFromMemory.size} entities from memory."
            )
            Single.just(entitiesFromMemory)
        } else {
            logQuery(query, "Persistence is ON. Executing persistence query")
            return persistentDataSource.fetchWithLastUpdate(query)
                .flatMapCompletableThenSingle { (entities, wasQueryFound) ->
                    if (wasQueryFound != null) {
                        logQuery(
                            query,
                            "Query found in persistence. Updating in-memory cache with ${entities.size} persisted entities."
                        )
                        inMemoryDataSource.updateQuery(query, entities)
                    } else {
                        logQuery(query, "Query NOT found in persistence.")
                        Completable.complete()
                    }
                }
                .map { (entities, _) -> entities }
        }
    }

    private fun queryMemory(query: QueryType): Single<Pair<List<EntityType>, Long?>> {
        logQuery(query, "Executing memory query")
        return inMemoryDataSource.fetchWithLastUpdate(query)
    }

    /**
     * message is a Timber format string prefixed with query.id, so args fill its %s and %d
     * placeholders.
     */
    private fun logQuery(query: QueryType, message: String, vararg args: Any) {
        Timber.tag(LOG_TAG)
            .d(query.id + " > " + message, *args)
    }

    /**
     * The in-memory action is invoked as soon as this is called, so its logging runs then. The
     * persistent action runs only after the in-memory Completable completes and the state has been
     * read. If the in-memory step fails, andThen stops and the persistent source is left
     * untouched.
     */
    @VisibleForTesting
    fun doInBothDataSources(
        action: (LocalDataSource<QueryType, ModelType, IdType, EntityType>, name: String) -> Completable,
    ): Completable =
        action(inMemoryDataSource, IN_MEMORY_SOURCE_NAME)
            .andThen(persistenceStateManager.getStateOnce().flatMapCompletable { persistenceState ->
                if (persistenceState.isPersisting) {
                    action(persistentDataSource, PERSISTENT_SOURCE_NAME)
                } else {
                    Completable.complete()
                }
            })

    class DataSourceFactory(
        private val inMemoryDbProvider: AppDatabaseProvider,
        private val persistentDbProvider: AppDatabaseProvider,
        private val persistenceStateManager: CacheController,
    ) {
        // Calls delegateFactory twice, once per provider, so both delegates are built the same way
        // over different databases.
        fun <QueryType : DataSource.Query, ModelType, IdType, EntityType : Entity<ModelType, IdType>> create(
            delegateFactory: (provider: AppDatabaseProvider) -> LocalDataSource<QueryType, ModelType, IdType, EntityType>
        ): LocalDataSource<QueryType, ModelType, IdType, EntityType> {
            val inMemory = delegateFactory(inMemoryDbProvider)
            val persistent = delegateFactory(persistentDbProvider)
            return MediatingDataSource(inMemory, persistent, persistenceStateManager)
        }
    }
}
