/*
 * Bundles a Room database class, the resource whose full name names its file, and optional
 * migrations.
 */
package app.database

import androidx.room.migration.Migration
import de.torvonia.common.core.ResourceName
import de.torvonia.common.data.dbsecure.AppDatabase

data class AppDatabaseConfig<T : AppDatabase>(
    val databaseClass: Class<T>,
    val resource: ResourceName,
    val migrations: List<Migration> = emptyList()
)
