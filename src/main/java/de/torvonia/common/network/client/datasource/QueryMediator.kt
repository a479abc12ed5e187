/*
 * Serves a list query from the local cache and refreshes it from the remote source when needed.
 * loadModels reads the cached entities, and loadEntities then chooses what to return. When
 * offline, the cache is returned as it is. A stale or flagged entity, or a stale or missing query
 * timestamp, starts a server fetch. Otherwise the cache is returned. A fetch is shared through the
 * runningUpdates map, which is keyed by query, so callers for the same query join one request.
 */
package de.torvonia.common.network.client.datasource

import androidx.annotation.VisibleForTesting
import de.torvonia.common.core.Clock
import de.torvonia.common.core.ext.toOptional
import de.torvonia.common.network.client.datasource.DataSource.Query
import de.torvonia.common.network.client.datasource.local.LocalDataSource
import data.entity.Entity
import data.entity.isEntityInvalid
import data.entity.lastUpdateInstant
import io.reactivex.Single
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import app.network3.NetworkStatus
import query.ListDataSource
import timber.log.Timber

@VisibleForTesting
class QueryMediator<QueryType : Query, ModelType : Any, IdType, EntityType : Entity<ModelType, IdType>>(
    private val query: QueryType,
    private val localDataSource: LocalDataSource<QueryType, ModelType, IdType, EntityType>,
    private val remoteDataSource: ListDataSource<QueryType, ModelType>,
    private val modelToEntityMapper: ModelToEntityMapper<QueryType, ModelType, IdType, EntityType>,
    private val runningUpdates: ConcurrentHashMap<Query, Any>,
    private val timeProvider: Clock,
    private val cacheLifetimeProvider: CacheLifetimeProvider,
    private val networkManager: NetworkStatus,
) {
    companion object {
        private const val TAG = "MediatorRequest"
    }

    /**
     * True while the entity's age (now minus its last update) is below the lifetime for its
     * payload class. For example, now 10000, updated 4000 and lifetime 5000 give 6000 < 5000,
     * which is false, so the entity counts as stale.
     */
    private fun isEntityExpired(roomEntity: Entity<ModelType, *>): Boolean {
        return timeProvider.currentMillis() - roomEntity.lastEntityUpdateTimestamp < cacheLifetimeProvider.getLifetime(roomEntity.getPayload()::class.java)
    }

    /**
     * Same test for the query timestamp, using the lifetime of the data source's value type. True
     * means the query is still within its lifetime.
     */
    private fun isQueryExpired(lastServerRequestMillis: Long): Boolean {
        return timeProvider.currentMillis() - lastServerRequestMillis < cacheLifetimeProvider.getLifetime(localDataSource.valueType())
    }

    private fun log(query: QueryType, message: String, vararg args: Any?) {
        Timber.tag(TAG).d(query.id + " > " + message, *args)
    }

    /**
     * Deferred until subscription, and each entity is stamped with the clock reading taken at its
     * own mapping.
     */
    private fun mapToEntities(models: List<ModelType>): Single<List<EntityType>> = Single.fromCallable<List<EntityType>> {
        log(query, "Mapping server " + models.size + " server results to entities")
        models.map { modelToEntityMapper.toEntity(it, query, timeProvider.currentMillis()) }
    }

    private fun fetchOrJoinUpdate(cachedEntities: List<EntityType>): Single<List<EntityType>> {
        log(query, "Executing server request to update " + cachedEntities.size + " cached results")
        // The cast is unchecked because the map holds Any. An entry found here was put there by
        // startServerUpdate for an equal query.
        val runningUpdate = runningUpdates[query] as? Single<List<EntityType>>
        return if (runningUpdate == null) {
            log(query, "Server request to update " + cachedEntities.size + " cached results is started")
            startServerUpdate(cachedEntities)
        } else {
            log(query, "Server request to update " + cachedEntities.size + " cached results is already in progress")
            runningUpdate
        }
    }

    private fun loadEntities(cachedEntities: List<EntityType>): Single<List<EntityType>> {
        return when {
            // Offline is checked first, so a stale or empty cache is still returned without a
            // network attempt.
            networkManager.isOffline() -> {
                // offline: return cache entities as they are
                Single.just(cachedEntities)
            }
            !cachedEntities.allEntitiesValid() -> {
                // fetch or join running updates for this query
                fetchOrJoinUpdate(cachedEntities)
            }
            else -> {
                // check if cached query is still valid
                checkQueryMetadata(cachedEntities)
            }
        }
    }

    private fun checkQueryMetadata(cachedEntities: List<EntityType>): Single<List<EntityType>> {
        return localDataSource.getLastUpdate(query).toOptional()
            .flatMap { optionalLastUpdateTimestamp ->
                val lastUpdateTimestamp = optionalLastUpdateTimestamp.orNull()

                when {
                    lastUpdateTimestamp == null -> {
                        // cached query is not found
                        log(query, "Cached query NOT FOUND. Updating cache...")
                        fetchOrJoinUpdate(cachedEntities)
                    }
                    // Refreshes when the stored time is at or past the lifetime, because
                    // isQueryExpired is true only within it.
                    !isQueryExpired(lastUpdateTimestamp) -> {
                        // cached query is outdated
                        log(query, "Cached query is TOO OLD (last update: %s). Updating cache...", Instant.ofEpochMilli(lastUpdateTimestamp).toString())
                        fetchOrJoinUpdate(cachedEntities)
                    }
                    else -> {
                        log(query, "Cached query is VALID. Returning %d entities as valid cache results.", cachedEntities.size)
                        // return valid cache entities
                        Single.just(cachedEntities)
                    }
                }
            }
    }

    private fun startServerUpdate(cachedEntities: List<EntityType>): Single<List<EntityType>> {
        // cache() makes every subscriber, joiners included, share one remote request and its
        // outcome, errors included.
        val singleResult = remoteDataSource.query(query)
            .flatMap { models -> mapToEntities(models) }
            .flatMap { newEntities ->
                log(query, "Updating " + cachedEntities.size + " entities. New size: " + newEntities.size)
                // Writes first and then re-reads the store, so callers get what was persisted
                // rather than the mapped list.
                localDataSource.updateQuery(query, newEntities).andThen(queryLocal())
            }
            .cache()

        log(query, "Adding update task to " + runningUpdates.size + " other running updates")
        // Stored without the doFinally below, so only the starter's chain clears the entry.
        runningUpdates[query] = singleResult
        return singleResult
            .doFinally {
                // Runs when the starter's subscription succeeds, fails or is disposed, so a later
                // call can start a new request.
                runningUpdates.remove(query)
                log(query, "Removed update task from " + runningUpdates.size + " other running updates")
            }
    }

    /**
     * Returns false at the first entity that isEntityInvalid flags or that is past its lifetime.
     * An empty list yields true and falls through to the query timestamp check.
     */
    private fun List<EntityType>.allEntitiesValid(): Boolean {
        return firstOrNull { roomEntity ->
            roomEntity.isEntityInvalid() || !isEntityExpired(roomEntity)
        }?.let { invalidEntity ->
            log(query, "Invalid entity found (lastUpdate=%s, manuallyInvalidated=%b)", invalidEntity.lastUpdateInstant().toString(), invalidEntity.isEntityInvalid())
            false
        } ?: true
    }

    private fun queryLocal(): Single<List<EntityType>> = localDataSource.find(query)

    /**
     * Reads the cache, lets loadEntities decide, then unwraps each entity's payload.
     */
    fun loadModels(): Single<List<ModelType>> {
        log(query, "Executing cache query")
        return queryLocal()
            .flatMap { cachedEntities -> loadEntities(cachedEntities) }
            .map { entities ->
                log(query, "Mapping " + entities.size + " entities to OData model classes")
                entities.map { entity -> entity.getPayload() }
            }
    }
}
