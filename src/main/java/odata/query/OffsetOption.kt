/*
 * Turns a start position and a count into top and skip entries.
 */
package odata.query

class OffsetOption(private val startPosition: Int, private val maxAmount: Int) : QueryOption {
    init {
        require(startPosition >= 0) { "Illegal page number. Needs to be >= 0 but was $startPosition" }
        require(maxAmount >= 1) { "Illegal page size. Needs to be >= 1 but was $maxAmount" }
    }

    override fun toQueryMap(): Map<ODataParameter, String> {
        // Skipping treats the position as one-based: position 0 sends only top, while position 5
        // with count 10 sends top=10 and skip=4.
        return if (startPosition > 0)
            mapOf(
                ODataParameter.top to maxAmount.toString(),
                ODataParameter.skip to (startPosition - 1).toString()
            )
        else mapOf(
            ODataParameter.top to maxAmount.toString()
        )
    }
}
