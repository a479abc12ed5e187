/*
 * Extension that zips find with getLastUpdate for one query into a single pair.
 */
package de.torvonia.common.network.client.datasource.local

import de.torvonia.common.core.Option
import de.torvonia.common.network.client.datasource.DataSource
import data.entity.Entity
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

fun <QueryType : DataSource.Query, ModelType, IdType, EntityType : Entity<ModelType, IdType>> LocalDataSource<QueryType, ModelType, IdType, EntityType>.fetchWithLastUpdate(
    query: QueryType
): Single<Pair<List<EntityType>, Long?>> =
    Singles.zip(find(query), getLastUpdate(query).map<Option<Long>> { Option.Some(it) }.toSingle(Option.None)) { t, u -> t to u.orNull() }
