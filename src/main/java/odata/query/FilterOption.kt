/*
 * Builds the filter entry by URL-encoding each fragment as UTF-8 and joining the results with no
 * separator.
 */
package odata.query

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class FilterOption(vararg filterParameters: String) : QueryOption {
    private val filterParameters: Array<out String>

    /**
     * An empty fragment fails construction with IllegalArgumentException; passing no fragments is
     * allowed and gives an empty filter value.
     */
    init {
        filterParameters.forEach {
            require(it.isNotEmpty()) { "Filter parameter can not be empty" }
        }
        this.filterParameters = filterParameters
    }

    @Throws(UnsupportedEncodingException::class)
    private fun encodeFilters(): String =
        filterParameters.joinToString(separator = "") { URLEncoder.encode(it, "UTF-8") }


    @Throws(UnsupportedEncodingException::class)
    override fun toQueryMap() = mapOf(ODataParameter.filter to encodeFilters())
}
