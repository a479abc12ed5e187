/*
 * Room database whose only exposed accessor returns a QueryMetadataDao.
 */
package de.torvonia.common.data.dbsecure

import androidx.room.RoomDatabase
import query.cache.QueryMetadataDao

abstract class AppDatabase : RoomDatabase() {
  abstract fun dao(): QueryMetadataDao
}
