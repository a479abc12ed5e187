/*
 * Defines a source that returns model lists for queries, with eviction per query and invalidation
 * of the whole source. A Query supplies a string id built from its class name and superclass name.
 */
package de.torvonia.common.network.client.datasource

import data.entity.Entity
import io.reactivex.Completable
import io.reactivex.Single

interface DataSource<QueryType: DataSource.Query, ModelType, IdType, EntityType: Entity<ModelType,IdType>> {
    interface Query {
        val id: String
            get() {
                // A query class with no public constructors uses its simple class name instead of
                // toString(). The superclass name, such as Object for a class with no declared
                // superclass, is then prefixed with a dot, giving for example Object.MyQuery.
                val string = if (isAnonymous) {
                    this.javaClass.simpleName
                } else {
                    this.toString()
                }

                val superClass = this.javaClass.superclass?.simpleName

                return StringBuilder().apply {
                    if (superClass != null) {
                        append(superClass)
                        append(".")
                    }

                    append(string)
                }.toString()
            }
    }

    fun query(query: QueryType): Single<List<ModelType>>
    fun getModelClass(): Class<ModelType>

    fun evict(query: QueryType): Completable
    fun invalidate(): Completable
}
