/*
 * Adapts a lazy list item to SnapperItemInfo by reading index, offset and size from the wrapped
 * item on every access, never caching them.
 */
package dev.chrisbanes.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

private class LazyListSnapperItemInfo(
    private val lazyListItem: LazyListItemInfo,
) : SnapperItemInfo() {
    override val index: Int get() = lazyListItem.index
    override val offset: Int get() = lazyListItem.offset
    override val size: Int get() = lazyListItem.size
}
