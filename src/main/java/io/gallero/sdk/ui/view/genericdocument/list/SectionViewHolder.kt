/*
 * Holds the header text view of a section row, found once when the holder is created.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import android.view.View
import android.widget.TextView
import resources.R

class SectionViewHolder(view: View) : BaseViewHolder(view) {
    val valueView: TextView = view.findViewById(R.id.generic_document_field_value)
}
