/*
 * A ListItem of type SECTION that carries only a header string.
 */
package io.gallero.sdk.ui.view.genericdocument.list

class SectionHeaderItem(
    val header: String,
) : ListItem(
    ItemType.SECTION
)
