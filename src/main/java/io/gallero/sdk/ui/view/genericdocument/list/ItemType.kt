/*
 * Row kinds whose ordinals serve as the adapter's RecyclerView view type ids.
 */
package io.gallero.sdk.ui.view.genericdocument.list

enum class ItemType {
    SECTION,
    FIELD
}
