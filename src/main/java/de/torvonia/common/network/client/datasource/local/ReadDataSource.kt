/*
 * Read-only contract returning the entities that match a query as a single list.
 */
package de.torvonia.common.network.client.datasource.local

import de.torvonia.common.network.client.datasource.DataSource
import data.entity.Entity
import io.reactivex.Single

interface ReadDataSource<QueryType : DataSource.Query, ModelType, IdType, EntityType : Entity<ModelType, IdType>> {
    fun queryEntities(query: QueryType): Single<List<EntityType>>
}
