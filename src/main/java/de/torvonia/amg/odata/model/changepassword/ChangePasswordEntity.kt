package de.torvonia.amg.odata.model.changepassword

import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity model for changing a password.
 *
 * Also contains all the required annotations for compile time annotation processing.
 *
 * @param regionId ID that describes the region.
 * @param oldPassword Current password.
 * @param newPassword New password.
 * @param message Message entities containing status information from the backend service.
 */
@JsonClass(generateAdapter = true)
data class ChangePasswordEntity(
    @Json(name = "regionId")
    val regionId: String?,
    @Json(name = "altesPasswort")
    val oldPassword: String?,
    @Json(name = "neuesPasswort")
    val newPassword: String?,
    @Json(name = "PasswortAendernToPkMeldung")
    @ODataNavigation
    val message: List<ChangePasswordMessageEntity>?,
)
