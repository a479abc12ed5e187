/*
 * Merges several query options into one map; a later option overwrites an earlier value for the
 * same parameter, and addQuery returns this for chaining.
 */
package odata.query

import java.io.UnsupportedEncodingException

class ComposedQuery : QueryOption {
    val options: HashMap<ODataParameter, String> = HashMap()

    @Throws(UnsupportedEncodingException::class)
    fun addQuery(query: QueryOption): ComposedQuery {
        options.putAll(query.toQueryMap())
        return this
    }

    override fun toQueryMap(): HashMap<ODataParameter, String> {
        return options
    }
}
