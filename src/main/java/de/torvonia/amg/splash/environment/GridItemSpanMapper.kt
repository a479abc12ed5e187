package de.torvonia.amg.splash.environment

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Maps a grid index to the span that [spanFn] gives the item at that index.
 */
class GridItemSpanMapper(
    private val items: List<String>,
    private val spanFn: (LazyGridItemSpanScope, String) -> GridItemSpan
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return itemSize(scope, index)
    }

    /**
     * The scope is passed through unchanged, so spanFn can read values such as maxLineSpan. An
     * index outside items throws.
     */
    fun itemSize(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanFn(scope, items[index])
    }
}
