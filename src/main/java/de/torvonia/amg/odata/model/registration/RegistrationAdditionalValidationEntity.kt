/*
 * Holds five required flags, and some JSON names differ from the property names (checkGeb,
 * checkuserId), so the Json annotations must be kept.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationAdditionalValidationEntity(
  @param:Json(name = "checkEmail") val checkEmail: Boolean,
  @param:Json(name = "checkGeb") val checkBirthday: Boolean,
  @param:Json(name = "checkKv") val checkKv: Boolean,
  @param:Json(name = "checkRv") val checkRv: Boolean,
  @param:Json(name = "checkuserId") val checkUserId: Boolean,
)
