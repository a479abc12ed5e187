package repository

import data.entity.Entity
import io.reactivex.Completable

/**
 * In saveAndDelete, deletion starts only after saveAll completes, so a failed save deletes
 * nothing.
 */
interface EntityRepository<ModelType, IdType, EntityType : Entity<ModelType, IdType>> {

    /**
     * Deletes all entities
     */
    fun clear(): Completable

    /**
     * Deletes entities by their ids
     */
    fun deleteByIds(entityIds: List<IdType>): Completable

    /**
     * Saves the given entities
     */
    fun saveAll(entities: List<EntityType>): Completable

    /**
     * Saves [toSave], then deletes [toDelete] by their entity ids
     */
    fun saveAndDelete(toSave: List<EntityType>, toDelete: List<EntityType>): Completable =
        saveAll(toSave).andThen(deleteByIds(toDelete.mapNotNull { it.getEntityId() }))

}
