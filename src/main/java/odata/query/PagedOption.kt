/*
 * Represents a one-based page and converts it to top and skip entries; nextPage and previousPage
 * return new instances.
 */
package odata.query

class PagedOption(private val pageNumber: Int, private val pageSize: Int) : QueryOption {
    init {
        require(pageNumber >= 1) { "Illegal page number. Needs to be >= 1 but was $pageNumber" }
        require(pageSize >= 1) { "Illegal page size. Needs to be >= 1 but was $pageSize" }
    }

    /**
     * Skip counts the rows of all earlier pages: page 3 of size 20 gives top=20 and skip=40.
     */
    override fun toQueryMap() = mapOf(
        ODataParameter.top to pageSize.toString(),
        ODataParameter.skip to ((pageNumber - 1) * pageSize).toString()
    )

    fun nextPage() = PagedOption(pageNumber + 1, pageSize)
    fun previousPage(): PagedOption {
        check(!isFirstPage()) { "This page is already the first page" }
        return PagedOption(pageNumber - 1, pageSize)
    }

    fun isFirstPage() = pageNumber == 1
}
