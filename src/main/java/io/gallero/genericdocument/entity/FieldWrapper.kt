/*
 * Holds a field's type and image, taken once at construction.
 */
package io.gallero.genericdocument.entity

import android.graphics.Bitmap

public open class FieldWrapper(field: Field) {
    public val type: Field.Type = field.type
    public val image: Bitmap? = field.image
}
