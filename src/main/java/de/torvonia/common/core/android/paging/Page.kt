/*
 * Pairs a page key with the items loaded for that key.
 */
package de.torvonia.common.core.android.paging

data class Page<KeyType, ItemType>(
    val key: KeyType,
    val content: List<ItemType>
) {
    override fun toString(): String {
        return "Page(key=$key, content=$content)"
    }
}
