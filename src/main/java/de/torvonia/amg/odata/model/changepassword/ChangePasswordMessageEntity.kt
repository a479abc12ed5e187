/*
 * Holds one backend status message and its region ID, read from and written to JSON under the
 * names shown.
 */
package de.torvonia.amg.odata.model.changepassword

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordMessageEntity(
    @Json(name = "statusmeldung")
    val statusMessage: StatusEntity?,
    @Json(name = "regionId")
    val regionId: String?,
)
