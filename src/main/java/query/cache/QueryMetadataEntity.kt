/*
 * Row keyed by queryId, recording its model class and last update time.
 */
package query.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "query_metadata")
data class QueryMetadataEntity(
	@PrimaryKey val queryId: String,
	val modelClazz: String,
	val lastUpdateTimestamp: Long
)
