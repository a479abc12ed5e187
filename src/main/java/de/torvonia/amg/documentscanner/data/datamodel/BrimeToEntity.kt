/*
 * Pairs a claim id with its item set; both ClaimId and ItemSet are required.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrimeToEntity(
    @Json(name = "ClaimId")val claimId: String,
    @Json(name = "ItemSet")val itemSet: BrimeToItemSetEntity
)
