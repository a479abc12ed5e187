/*
 * Turns one fetched model into a stored entity for a query, stamped with the supplied time.
 */
package de.torvonia.common.network.client.datasource

import de.torvonia.common.network.client.datasource.DataSource.Query
import data.entity.Entity

fun interface ModelToEntityMapper<QueryType : Query, ModelType, IdType, EntityType : Entity<ModelType, IdType>> {
    fun toEntity(model: ModelType, query: QueryType, currentTimeMillis: Long): EntityType
}
