/*
 * Holds the views of one field row, looked up once when the holder is created so that each bind
 * does not search the layout again.
 */
package io.gallero.sdk.ui.view.genericdocument.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import resources.R

class FieldViewHolder(view: View) : BaseViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.generic_document_field_image)
    val valueView: TextView = view.findViewById(R.id.generic_document_field_value)
    val typeView: TextView = view.findViewById(R.id.generic_document_field_type)
    val confidenceView: TextView = view.findViewById(R.id.generic_document_field_confidence)
    /**
     * Container whose background tint the adapter picks from the confidence band of the field.
     */
    val confidenceLayout: View = view.findViewById(R.id.generic_document_field_confidence_layout)
    val confidenceImage: ImageView = view.findViewById(R.id.generic_document_field_confidence_image)
}
