/*
 * Caches query results locally. Reads go straight to the query executor. Updates diff the cached
 * entities against the fresh list and persist only the resulting saves and deletes. Invalidation
 * flags entities invalid instead of removing them. Each write chain ends in andThen, so a failed
 * entity write leaves the query's stored timestamp as it was.
 */
package de.torvonia.common.network.client.datasource.local

import de.torvonia.common.core.Clock
import de.torvonia.common.network.client.datasource.CacheTimestampStore
import de.torvonia.common.network.client.datasource.DataSource
import data.entity.Entity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe
import repository.EntityRepository

internal class CachedQueryDataSource<
        QueryType : DataSource.Query,
        ModelType,
        IdType : Any,
        EntityType : Entity<ModelType, IdType>>
(private val modelClazz: Class<ModelType>,
 private val queryExecutor: ReadDataSource<QueryType, ModelType, IdType, EntityType>,
 private val provideDao: () -> EntityRepository<ModelType, IdType, EntityType>,
 private val queryMetadataSource: CacheTimestampStore,
 private val diffUseCase: EntityDiffer,
 private val timeProvider: Clock): LocalDataSource<QueryType, ModelType, IdType, EntityType> {

    /**
     * A getter, not a stored value: each access calls provideDao again, so every operation uses
     * whatever repository the provider returns at that moment.
     */
    private val dao: EntityRepository<ModelType, IdType, EntityType> get() = provideDao()
    override fun valueType(): Class<ModelType> = modelClazz

    override fun find(query: QueryType): Single<List<EntityType>> =
        queryExecutor.queryEntities(query)

    /**
     * Clears the repository first, then removes the stored timestamps for this model class; if
     * clearing fails, the timestamps stay.
     */
    override fun completion(): Completable =
        provideDao().clear().andThen(queryMetadataSource.deleteEntities(valueType()))

    override fun invalidateQuery(query: QueryType): Completable =
        find(query)
            .flatMapCompletable { entities ->
                entities.forEach { entity ->
                    entity.setValid(false)
                }
                // Entities are kept but saved with the invalid flag; an empty find result still
                // reaches saveAll with an empty list before the timestamp is deleted.
                dao.saveAll(entities)
            }.andThen(queryMetadataSource.deleteByQuery(query))

    override fun getLastUpdate(query: QueryType): Maybe<Long> =
        queryMetadataSource.getLastUpdateTimestamp(query)

    override fun updateQuery(query: QueryType, entities: List<EntityType>): Completable =
        find(query)
            .map { oldEntities -> diffUseCase.diff(oldEntities, entities) }
            .flatMapCompletable { result ->
                dao.saveAndDelete(result.toSave, result.toDelete)
            }
            .andThen(queryMetadataSource.saveTimestamp(query, valueType(), timeProvider.currentMillis()))

    /**
     * Holds the differ and clock shared by every created source, so create needs only the
     * per-model parts.
     */
    class Factory(private val diffUseCase: EntityDiffer,
                  private val timeProvider: Clock) {
        fun <
                QueryType : DataSource.Query,
                ModelType : Any,
                IdType : Any,
                EntityType : Entity<ModelType, IdType>> create(
            modelClazz: Class<ModelType>,
            queryExecutor: ReadDataSource<QueryType, ModelType, IdType, EntityType>,
            queryMetadataSource: CacheTimestampStore,
            provideDao: () -> EntityRepository<ModelType, IdType, EntityType> ): LocalDataSource<QueryType, ModelType, IdType, EntityType> =
            CachedQueryDataSource(
                modelClazz,
                queryExecutor,
                provideDao,
                queryMetadataSource,
                diffUseCase,
                timeProvider
            )
    }
}
