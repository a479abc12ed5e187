/*
 * Room access to the query_metadata table through RxJava types. Lists and the count come back as
 * Single, and a queryId lookup that may find no row comes back as Maybe. Writes are Completable,
 * and insert overwrites a row with the same queryId.
 */
package query.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface QueryMetadataDao {
	@Query("SELECT * FROM query_metadata")
	fun getAll(): Single<List<QueryMetadataEntity>>

	@Query("SELECT * FROM query_metadata WHERE queryId = :queryId")
	fun getByQueryId(queryId: String): Maybe<QueryMetadataEntity>

	@Query("SELECT * FROM query_metadata WHERE modelClazz = :modelClazz")
	fun getByModelClazz(modelClazz: String): Single<List<QueryMetadataEntity>>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(entity: QueryMetadataEntity): Completable

	@Query("DELETE FROM query_metadata WHERE queryId = :queryId")
	fun deleteByQueryId(queryId: String): Completable

	@Query("DELETE FROM query_metadata WHERE modelClazz = :modelClazz")
	fun deleteByModelClazz(modelClazz: String): Completable

	/**
	 * Removes the count rows with the smallest lastUpdateTimestamp. For count 3 over five rows,
	 * the three oldest go, and a count above the row total empties the table.
	 */
	@Query(
		"""
        DELETE FROM query_metadata 
        WHERE queryId 
        IN 
        (
            SELECT queryId FROM query_metadata
            ORDER BY lastUpdateTimestamp
            LIMIT :count
        )
        """
	)
	fun deleteOldestQueries(count: Int): Completable

	@Query("SELECT COUNT(*) FROM query_metadata")
	fun count(): Single<Int>

	@Query("DELETE FROM query_metadata")
	fun deleteAll(): Completable
}
