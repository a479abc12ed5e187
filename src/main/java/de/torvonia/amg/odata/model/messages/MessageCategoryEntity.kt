/*
 * An immutable message category record whose Json annotations map German wire keys to properties;
 * kategorieID and owner are required, while the other fields may be null.
 */
package de.torvonia.amg.odata.model.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageCategoryEntity(
    @Json(name = "bezeichnung")
    val description: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "geschaeftsvorfall")
    val geschaeftsvorfall: String?,
    @Json(name = "kategorieID")
    val categoryId: Int,
    @Json(name = "owner")
    val owner: String,
)
