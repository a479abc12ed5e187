/*
 * Each option reports its query parameters as an ODataParameter-to-value map.
 */
package odata.query

import java.io.UnsupportedEncodingException

interface QueryOption {
    @Throws(UnsupportedEncodingException::class)
    fun toQueryMap(): Map<ODataParameter, String>
}
