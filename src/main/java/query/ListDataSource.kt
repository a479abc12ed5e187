/*
 * Contract for running a typed query and emitting the matching models as one list through an
 * RxJava Single.
 */
package query

import de.torvonia.common.network.client.datasource.DataSource
import io.reactivex.Single

interface ListDataSource<QueryType : DataSource.Query, ModelType> {
    fun query(query: QueryType): Single<List<ModelType>>
}
