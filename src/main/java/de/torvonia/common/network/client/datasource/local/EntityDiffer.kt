/*
 * Contract for comparing an old and a new entity list, splitting the outcome into entities to
 * delete and entities to save.
 */
package de.torvonia.common.network.client.datasource.local

import data.entity.Entity

interface EntityDiffer {
    data class Result<ModelType, IdType, EntityType : Entity<ModelType, IdType>>(
        val toDelete: List<EntityType>,
        val toSave: List<EntityType>
    )

    fun <ModelType, IdType, EntityType : Entity<ModelType, IdType>> diff(
        oldOnes: List<EntityType>,
        newOnes: List<EntityType>
    ): Result<ModelType, IdType, EntityType>
}
