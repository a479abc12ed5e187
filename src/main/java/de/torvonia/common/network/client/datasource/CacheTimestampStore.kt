/*
 * Stores, per query id, the time a query's results were last saved and the model class they belong
 * to, in a database reached through the provider. Entries can be read back by query, or removed by
 * query or by model class.
 */
package de.torvonia.common.network.client.datasource

import de.torvonia.common.network.client.cache.AppDatabaseProvider
import de.torvonia.common.network.client.datasource.DataSource.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import query.cache.QueryMetadataDao
import query.cache.QueryMetadataEntity

class CacheTimestampStore(
    private val databaseProvider: AppDatabaseProvider,
) {

    /**
     * Looked up from the provider on every access rather than held in a field.
     */
    private val dao: QueryMetadataDao
        get() = databaseProvider.getDatabase().dao()

    /**
     * Uses only the simple name, so classes with equal simple names in different packages share
     * rows.
     */
    private fun <ModelType> entityName(modelClazz: Class<ModelType>) = modelClazz.simpleName

    fun <ModelType> deleteEntities(modelClazz: Class<ModelType>): Completable =
        dao.deleteByModelClazz(entityName(modelClazz))

    fun deleteByQuery(query: Query): Completable =
        dao.deleteByQueryId(query.id)

    /**
     * If the DAO yields no row, the Maybe stays empty.
     */
    fun getLastUpdateTimestamp(query: Query): Maybe<Long> =
        dao.getByQueryId(query.id)
            .map { it.lastUpdateTimestamp }

    fun <ModelType> saveTimestamp(query: Query, modelClazz: Class<ModelType>, timestamp: Long): Completable =
        dao.insert(QueryMetadataEntity(query.id, entityName(modelClazz), timestamp))
}
