/*
 * Sealed row base whose type tag lets the diff callback compare kinds first.
 */
package io.gallero.sdk.ui.view.genericdocument.list

sealed class ListItem(val type: ItemType)
