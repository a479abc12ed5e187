/*
 * Pairs an optional region id with an optional MailDeliveryType read from the key regprozess;
 * these entries fill the processList of the pre-validation entity.
 */
package de.torvonia.amg.odata.model.registration

import de.torvonia.amg.odatamodel.model.MailDeliveryType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationProcessEntity(
    @Json(name = "regionId")
    val regionId: String?,
    @Json(name = "regprozess")
    val method: MailDeliveryType?,
)
