/*
 * List row that wraps one recognized document field, tagged as a FIELD item.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import io.gallero.genericdocument.entity.Field

class FieldItem(val field: Field) : ListItem(ItemType.FIELD)
