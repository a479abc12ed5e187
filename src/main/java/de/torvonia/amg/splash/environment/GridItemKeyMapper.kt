package de.torvonia.amg.splash.environment

/**
 * Maps a grid index to the key that [encode] gives the item at that index.
 */
class GridItemKeyMapper(
    private val items: List<String>,
    private val encode: (String) -> Any
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return itemAt(index)
    }

    /**
     * An index outside items throws IndexOutOfBoundsException; there is no bounds check here.
     */
    fun itemAt(index: Int): Any {
        return encode(items[index])
    }
}
