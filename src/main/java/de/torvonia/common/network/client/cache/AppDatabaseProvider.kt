package de.torvonia.common.network.client.cache

import de.torvonia.common.data.dbsecure.AppDatabase

/**
 * provider for the app database
 */
interface AppDatabaseProvider {
  fun getDatabase(): AppDatabase
}
