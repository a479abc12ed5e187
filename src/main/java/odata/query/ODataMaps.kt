package odata.query

// OData system query options are sent with a leading '$'
fun Map<ODataParameter, String>.prefixKeysWithDollar(): Map<String, String> = this.map {
    "$" + it.key to it.value
}.toMap()
