/*
 * Contract for a query-keyed local entity store that is also a TypedRequest for its model type,
 * implemented by MediatingDataSource over two delegates.
 */
package de.torvonia.common.network.client.datasource.local

import de.torvonia.common.core.TypedRequest
import de.torvonia.common.network.client.datasource.DataSource
import data.entity.Entity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface LocalDataSource<QueryType : DataSource.Query, ModelType, IdType, EntityType : Entity<ModelType, IdType>> :
    TypedRequest<ModelType> {

    override fun completion(): Completable

    override fun valueType(): Class<ModelType>

    /**
     * Invalidates the specified query and removes all entities that match it
     */
    fun invalidateQuery(query: QueryType): Completable
    /**
     * Empty when no update time is recorded for the query; MediatingDataSource treats only a
     * present value as the query having been stored.
     */
    fun getLastUpdate(query: QueryType): Maybe<Long>
    fun updateQuery(query: QueryType, entities: List<EntityType>): Completable
    fun find(query: QueryType): Single<List<EntityType>>
}
