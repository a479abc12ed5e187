/*
 * Holds nine nullable properties bound to JSON keys that differ from the property names, among
 * them a Password, a ZonedDateTime birthday and a StatusEntity; with no defaults, any key absent
 * from the JSON simply leaves its property null.
 */
package de.torvonia.amg.odata.model.password

import de.torvonia.common.core.android.model.Password
import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ChangePasswordTanEntity(
    @Json(name = "regionId") val regionId: String?,
    @Json(name = "tanId") val tanId: String?,
    @Json(name = "passwort") val password: Password?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "rvNummer") val rvNumber: String?,
    @Json(name = "kvNummer") val welreniaNumber: String?,
    @Json(name = "geburtsdatum") val birthday: ZonedDateTime?,
    @Json(name = "email") val email: String?,
    @Json(name = "statusmeldung") val statusMessage: StatusEntity?
)
