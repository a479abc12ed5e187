/*
 * Enum names become the query keys after prefixKeysWithDollar adds '$'.
 */
package odata.query

enum class ODataParameter {
    expand, filter, format, orderby, select, skip, top
}
