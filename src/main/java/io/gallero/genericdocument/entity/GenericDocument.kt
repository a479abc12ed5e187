package io.gallero.genericdocument.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericDocument(
    val type: Type,
    val fields: List<Field>,
    val children: List<GenericDocument>,
    val confidence: Float,
    val confidenceWeight: Float
) : Parcelable {
    /**
     * Find a [GenericDocument] child by a document [Type.name].
     * @return [GenericDocument] or null if this document doesn't have any child with the given type.
     */
    fun childByDocumentType(name: String): GenericDocument? {
        // Returns the first matching child in list order, or null when none matches.
        return children.firstOrNull { it.type.name == name }
    }

    /**
     * Returns [Field] by its type name, falling back to the name of its common type.
     * @return [Field] or null if this document doesn't have any field with the given name
     */
    fun fieldByTypeName(name: String): Field? {
        // An exact name match anywhere in the list wins over a common-type match, even one listed
        // earlier. Fields whose commonType is null never match the fallback.
        return fields.find { it.type.name == name }
            ?: fields.find { it.type.commonType?.name == name }
    }

    /**
     * Returns all fields with the given type name.
     * @param name type name of fields to look up
     * @return list of fields
     */
    fun fieldsByTypeName(name: String): List<Field> {
        // Unlike fieldByTypeName, there is no common-type fallback. Returns an empty list when
        // nothing matches.
        return fields.filter {
            it.type.name == name
        }
    }

    @Parcelize
    data class Type(
        val name: String,
        val fullName: String,
        val normalizedName: String
    ) : Parcelable

}
