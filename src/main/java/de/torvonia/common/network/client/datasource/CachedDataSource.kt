/*
 * Implements DataSource by passing each query to a new QueryMediator. The mediator combines a
 * local store, a remote list source, an entity mapper, a clock, cache lifetimes and network
 * status. Eviction and invalidation go straight to the local source. The Factory owns one
 * concurrent map of running updates and passes that same map to every data source it creates, so
 * they all share it.
 */
package de.torvonia.common.network.client.datasource

import de.torvonia.common.core.Clock
import de.torvonia.common.network.client.datasource.local.LocalDataSource
import data.entity.Entity
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import app.network3.NetworkStatus
import query.ListDataSource

internal class CachedDataSource<QueryType: DataSource.Query, ModelType : Any, IdType, EntityType: Entity<ModelType, IdType>>(
    private val localDataSource: LocalDataSource<QueryType, ModelType, IdType, EntityType>,
    private val remoteDataSource: ListDataSource<QueryType, ModelType>,
    private val modelToEntityMapper: ModelToEntityMapper<QueryType, ModelType, IdType, EntityType>,
    private val timeProvider: Clock,
    private val cacheLifetimeProvider: CacheLifetimeProvider,
    private val runningUpdates: ConcurrentHashMap<DataSource.Query, Any>,
    private val networkManager: NetworkStatus
) : DataSource<QueryType, ModelType, IdType, EntityType> {
    /**
     * Read once at construction from the local source and returned as is by getModelClass.
     */
    private val modelClass: Class<ModelType> = localDataSource.valueType()

    override fun getModelClass(): Class<ModelType> = modelClass

    /**
     * A new mediator is built for each call, so only runningUpdates and the injected collaborators
     * carry state between queries.
     */
    override fun query(query: QueryType): Single<List<ModelType>> =
        QueryMediator(
            query,
            localDataSource,
            remoteDataSource,
            modelToEntityMapper,
            runningUpdates,
            timeProvider,
            cacheLifetimeProvider,
            networkManager
        ).loadModels()

    /**
     * Removes only this query's cached data from the local source. The remote source is not
     * touched.
     */
    override fun evict(query: QueryType): Completable = localDataSource.invalidateQuery(query)

    override fun invalidate(): Completable = localDataSource.completion()

    class Factory(
        private val timeProvider: Clock,
        private val cacheLifetimeProvider: CacheLifetimeProvider,
        private val networkManager: NetworkStatus
    ) {
        // One map per factory, shared by every CachedDataSource it creates and keyed by query.
        val runningUpdates = ConcurrentHashMap<DataSource.Query, Any>()

        fun<QueryType: DataSource.Query, ModelType : Any, IdType, EntityType: Entity<ModelType,IdType>> create(
            localDataSource: LocalDataSource<QueryType, ModelType, IdType, EntityType>,
            remoteDataSource: ListDataSource<QueryType, ModelType>,
            modelToEntityMapper: ModelToEntityMapper<QueryType, ModelType, IdType, EntityType>
        ): CachedDataSource<QueryType, ModelType, IdType, EntityType> {
            return CachedDataSource(
                    localDataSource,
                    remoteDataSource,
                    modelToEntityMapper,
                    timeProvider,
                    cacheLifetimeProvider,
                    runningUpdates,
                    networkManager
            )
        }
    }
}
