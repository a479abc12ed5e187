/*
 * Builds the orderby entry, URL-encoding the property name as UTF-8 and optionally appending a
 * descending suffix.
 */
package odata.query

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class OrderByOption(
    private val orderByParameter: String,
    private val inDescendingOrder: Boolean = false
) : QueryOption {

    init {
        require(orderByParameter.isNotEmpty()) { "orderByParameter can not be empty" }
    }

    companion object {
        private const val DESC_SUFFIX = " desc"
    }

    /**
     * The suffix is encoded together with the name, so ("name", true) becomes name+desc, because
     * URLEncoder turns the space into '+'.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun encodeOrderBy(): String = if (inDescendingOrder)
        URLEncoder.encode(orderByParameter + DESC_SUFFIX, "UTF-8")
    else
        URLEncoder.encode(orderByParameter, "UTF-8")


    @Throws(UnsupportedEncodingException::class)
    override fun toQueryMap() = mapOf(ODataParameter.orderby to encodeOrderBy())
}
